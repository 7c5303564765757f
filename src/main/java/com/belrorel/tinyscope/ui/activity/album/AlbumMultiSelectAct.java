/*
 * Lets the user pick several media items from the device in a three-column grid, switch albums
 * through a drop-down window, preview the selection and hand it to another screen. Setup runs
 * through initInject, initDataFromBundle, initView and initData, and initData asks the presenter
 * to load photos. The presenter answers through loadMediaSuccess, which refills the shared map,
 * album key list and grid list in place. Taps on grid items toggle entries in selectedMediaList up
 * to maxCount, and the first grid item opens the camera. actionSelect, read from the bundle,
 * decides whether the artwork-master toggle is shown and which event and screen receive the
 * selection on upload.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.AlbumMultiSelectRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerAlbumComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.AlbumModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.ActivityManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.album.AlbumContract;
import com.belrorel.tinyscope.ui.activity.message.PrivateMessageAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackWriteAct;
import com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.view.AlbumWindow;
import com.belrorel.tinyscope.utils.AnimUtils;
import com.belrorel.tinyscope.utils.LanguageUtils;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class AlbumMultiSelectAct extends BaseMvpAct implements AlbumContract.View, AlbumWindow.OnItemSelectListener,
        BaseQuickAdapter.OnItemClickListener {

    // General
    @Inject
    Activity activity;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    SharePreferenceManager sharePreferenceManager;
    @Inject
    StatisticsManager statisticsManager;

    // Presenter
    @Inject
    AlbumContract.Presenter albumPresenter;

    // Data
    @Inject
    Map<String, List<StorageMedia.Media>> mediaMap;
    @Inject
    @Named("mediaList")
    List<StorageMedia.Media> mediaList;
    @Inject
    @Named("selectedMediaList")
    List<StorageMedia.Media> selectedMediaList;
    @Inject
    List<StorageMedia.KeyItem> keyItemList;

    // UI
    @BindView(R.id.iv_back_activity_album_select_multi)
    ImageView ivBackActivityAlbumSelectMulti;
    @BindView(R.id.tv_key_select_activity_album_select_multi)
    TextView tvKeySelectActivityAlbumSelectMulti;
    @BindView(R.id.iv_navigation_activity_album_select_multi)
    ImageView ivNavigationActivityAlbumSelectMulti;
    @BindView(R.id.item_select_album_activity_album_select_multi)
    LinearLayout itemSelectAlbumActivityAlbumSelectMulti;
    @BindView(R.id.tv_preview_activity_album_select_multi)
    TextView tvPreviewActivityAlbumSelectMulti;
    @BindView(R.id.rv_activity_album_select_multi)
    RecyclerView rvActivityAlbumSelectMulti;
    @BindView(R.id.iv_upload_activity_album_select_multi)
    ImageView ivUploadActivityAlbumSelectMulti;
    @BindView(R.id.iv_select_artwork_master_activity_album_select_multi)
    ImageView ivSelectArtworkMasterActivityAlbumSelectMulti;
    @BindView(R.id.item_artwork_master_activity_album_select_multi)
    LinearLayout itemArtworkMasterActivityAlbumSelectMulti;

    // Adapter
    private AlbumMultiSelectRvAdapter albumSelectMultiRvAdapter;

    // Popup Window
    private AlbumWindow albumWindow;

    // Value
    private int actionSelect;
    /**
     * Flipped by changeArtworkMaster and read only when actionSelect is 5, both for the preview
     * and for the upload.
     */
    private boolean isArtworkMaster = false;
    /**
     * Upper bound on the number of selected items, taken from the bundle with a default of 9. It
     * is enforced when grid items are tapped and checked again before upload.
     */
    private int maxCount;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_album_select_multi;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initInject() {
        DaggerAlbumComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .albumModule(new AlbumModule())
                .build()
                .inject(this);
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        // A missing actionSelect key yields -1, which shows an error dialog whose confirm button
        // finishes the activity; maxCount still falls back to 9. Example: a bundle holding only
        // maxCount 4 shows the error.
        actionSelect = bundle.getInt("actionSelect", -1);
        maxCount = bundle.getInt("maxCount", 9);

        if (actionSelect == -1) {
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The recycler view and the album window are built before anything is loaded, so
        // loadMediaSuccess only has to refill their lists.
        this.initRecyclerView();
        this.initAlbumWindow();

        // Values other than 5 and 6 leave the artwork-master item as the layout declares it.
        switch (actionSelect){
            case 6: {
                // Hide 'Artwork Master' button
                itemArtworkMasterActivityAlbumSelectMulti.setVisibility(View.GONE);
                break;
            }
            case 5:{
                // Show 'Artwork Master' button
                itemArtworkMasterActivityAlbumSelectMulti.setVisibility(View.VISIBLE);
                break;
            }
        }

        statisticsManager.notifyOpenAppModule("album");
    }

    @Override
    protected void initData() {
        // The presenter replies through loadMediaSuccess or loadMediaError.
        albumPresenter.loadPhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair triggers a reload, and only when actionSelect is
        // 5 or 6. The reload passes through loadMediaSuccess, which also clears the current
        // selection.
        if (requestCode == 109 && resultCode == 205) {
            switch (actionSelect){
                case 6: {
                    // Reload photos
                    albumPresenter.loadPhoto();
                    break;
                }
                case 5:{
                    // Reload photos
                    albumPresenter.loadPhoto();
                    break;
                }
            }
        }
    }

    /*
    Init UI Part
     */
    private void initRecyclerView() {
        // The adapter is given the injected mediaList object, and refreshRecyclerView refills that
        // same object and then notifies the adapter instead of supplying a new list.
        albumSelectMultiRvAdapter = new AlbumMultiSelectRvAdapter(mediaList);
        rvActivityAlbumSelectMulti.setAdapter(albumSelectMultiRvAdapter);
        rvActivityAlbumSelectMulti.setLayoutManager(new GridLayoutManager(this, 3));

        albumSelectMultiRvAdapter.setOnItemClickListener(this);
        albumSelectMultiRvAdapter.openLoadAnimation();
    }

    private void initAlbumWindow() {
        albumWindow = new AlbumWindow(
                LayoutInflater.from(this).inflate(R.layout.window_album_phone, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                this,
                keyItemList,
                this);
        albumWindow.setFocusable(true);
        albumWindow.setOutsideTouchable(true);
        // The window is made focusable and outside-touchable and given a background. Whenever it
        // is dismissed, the listener runs the second rotation on the navigation arrow, which pairs
        // with the first rotation started when the window opens.
        albumWindow.setBackgroundDrawable(new BitmapDrawable());
        albumWindow.setOnDismissListener(() ->
                AnimUtils.addRotate180Anim_2(activity, ivNavigationActivityAlbumSelectMulti, 200));
    }

    /*
    Refresh
     */
    private void refreshRecyclerView(List<StorageMedia.Media> medias) {

        // The list is cleared and refilled in place, with a camera placeholder of item type 2 at
        // index 0, so grid position n maps to medias index n minus 1. Example: 12 album items give
        // 13 grid items, and tapping position 5 selects medias.get(4).
        mediaList.clear();
        mediaList.add(new StorageMedia.Media(StorageMedia.Type.Camera) {
            @Override
            public int getItemType() {
                return 2;
            }
        });
        mediaList.addAll(medias);

        // Each refresh drops the previous selection, including on album switches, so a selection
        // never spans two albums.
        clearSelectedMediaList();

        albumSelectMultiRvAdapter.notifyDataSetChanged();
        // Scrolls back to the top so the new list starts at the camera item.
        rvActivityAlbumSelectMulti.scrollToPosition(0);
    }

    private void refreshAlbumWindow(List<StorageMedia.KeyItem> keyItems) {
        // Refilled in place for the same reason as mediaList: the window was built with this list
        // object, and refresh tells it to redraw.
        keyItemList.clear();
        keyItemList.addAll(keyItems);
        albumWindow.refresh();
    }

    /*
    Other methods
     */
    private void clearSelectedMediaList() {
        // Clear select data
        if (selectedMediaList.size() > 0) {
            // Each selected item's flag is reset before the list is emptied, so no media object
            // keeps its selected flag after leaving selectedMediaList.
            for (int i = 0; i < selectedMediaList.size(); i++) {
                selectedMediaList.get(i).setSelected(false);
            }
            selectedMediaList.clear();
        }
    }

    private void mediaSelect(StorageMedia.Media media, int position) {
        // Toggles the flag and keeps the list in step with it: selecting appends, so the list
        // follows the order of taps, and deselecting removes the item. Only the tapped grid
        // position is redrawn.
        media.setSelected(!media.isSelected());
        if (media.isSelected()) {
            selectedMediaList.add(media);
        } else {
            selectedMediaList.remove(media);
        }
        albumSelectMultiRvAdapter.notifyItemChanged(position);
    }

    private void changeArtworkMaster() {
        if (isArtworkMaster) {
            isArtworkMaster = false;
            ivSelectArtworkMasterActivityAlbumSelectMulti.setImageDrawable(IApp.getResDrawable(R.drawable.ic_unselected_circle_black));
        } else {
            isArtworkMaster = true;
            ivSelectArtworkMasterActivityAlbumSelectMulti.setImageDrawable(IApp.getResDrawable(R.drawable.ic_selected_circle));
        }
    }

    private ArrayList<StorageMedia.Media> getSelectMediaList() {
        // Copies into a new ArrayList, so the list passed on is a separate snapshot that later
        // taps do not change.
        ArrayList<StorageMedia.Media> selectedMediaList = new ArrayList<>();
        for (int i = 0; i < this.selectedMediaList.size(); i++) {
            StorageMedia.Media media = this.selectedMediaList.get(i);
            selectedMediaList.add(media);
        }
        return selectedMediaList;
    }

    private void showSelectMax() {
        StringBuilder toastString = new StringBuilder();
        // Builds a message around maxCount in the device language; in English with the default of
        // 9 it reads "You can select up to 9 pictures".
        if(LanguageUtils.isChinese(this)){
            toastString.append("\u6700\u591a\u9009\u62e9")
                    .append(maxCount)
                    .append("\u5f20\u56fe\u7247");
        }else{
            toastString.append("You can select up to ")
                    .append(maxCount)
                    .append(" pictures");
        }
        showMessage(toastString.toString());
    }

    private void openCamera(){
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // Only a denied camera permission blocks the camera screen: if storage access
                    // is refused but the camera is granted, the camera screen still starts.
                    if (allGranted || !deniedList.contains(Manifest.permission.CAMERA)) {
                        intentManager.startCameraPostAct(actionSelect);
                    } else {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    }
                });
    }

    /*
    Click events
     */
    @OnClick({R.id.iv_back_activity_album_select_multi, R.id.item_select_album_activity_album_select_multi,
            R.id.tv_preview_activity_album_select_multi, R.id.iv_upload_activity_album_select_multi,
            R.id.item_artwork_master_activity_album_select_multi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_album_select_multi:
                onBackPressed();
                break;

            case R.id.item_select_album_activity_album_select_multi:
                // Opens the album list below the selector and rotates the arrow; the dismiss
                // listener set in initAlbumWindow rotates it back.
                albumWindow.showAsDropDown(itemSelectAlbumActivityAlbumSelectMulti);
                AnimUtils.addRotate180Anim_1(activity, ivNavigationActivityAlbumSelectMulti, 200);
                break;

            case R.id.item_artwork_master_activity_album_select_multi:
                changeArtworkMaster();
                break;

            case R.id.tv_preview_activity_album_select_multi:
                // An empty selection shows an error instead of opening the preview. Otherwise the
                // preview opens at index 0 of a copy of the selection, and for actionSelect 6 the
                // artwork-master flag is always sent as false.
                if (selectedMediaList.size() == 0){
                    showMessage(IApp.getResString(R.string.error_none_photo_or_video_selected));
                }else{
                    switch (actionSelect){
                        case 6: {
                            ArrayList<StorageMedia.Media> selectedMediaList = getSelectMediaList();
                            intentManager.startPhotoMultiPreviewAct(selectedMediaList, 0, 6, false);
                            break;
                        }
                        case 5:{
                            ArrayList<StorageMedia.Media> selectedMediaList = getSelectMediaList();
                            intentManager.startPhotoMultiPreviewAct(selectedMediaList, 0, 5, isArtworkMaster);
                            break;
                        }
                    }
                }
                break;

            case R.id.iv_upload_activity_album_select_multi:
                // Checks run in order: empty selection, then more than maxCount, then the
                // guidelines agreement. Upload runs at once if agreement is already stored;
                // otherwise it runs only after the user agrees in the dialog, and denying does
                // nothing.
                if (selectedMediaList.size() == 0){
                    showMessage(IApp.getResString(R.string.error_none_photo_or_video_selected));
                }else if(selectedMediaList.size() > maxCount){
                    showSelectMax();
                } else {
                    if(sharePreferenceManager.isCommunityGuidelinesAgreed()){
                        upload();
                    }else{
                        dialogManager.showCommunityGuidelinesDialog(new CommunityGuidelinesDialog.OnClickListener() {

                            @Override
                            public void onCommunityGuidelinesClicked() {
                                String url = "https://www.vendor.example/community_guidelines";
                                String title = IApp.getResString(R.string.text_title_dialog_community_guidelines);
                                intentManager.startComWebAct(url, title);
                            }

                            @Override
                            public void onAgree() {
                                upload();
                            }

                            @Override
                            public void onDenied() {
                                // Do no thing
                            }

                        });
                    }
                }

                break;
        }
    }

    public void upload() {
        // Posts a copy of the selection as an event, then calls killAllActivityUntil with the
        // screen class paired with that event; for 5 the event also carries the artwork-master
        // flag. Any actionSelect other than 5 or 6 does nothing.
        switch (actionSelect) {
            case 6: {
                ArrayList<StorageMedia.Media> selectedMediaList = getSelectMediaList();
                EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_FEEDBACK_SELECT_IMAGES,
                        "feedback select images",
                        new DataEvent.FeedbackImages(selectedMediaList)));
                ActivityManager.getInstance().killAllActivityUntil(FeedbackWriteAct.class);
                break;
            }
            case 5:{
                ArrayList<StorageMedia.Media> selectedMediaList = getSelectMediaList();
                EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_PRIVATE_MESSAGE_SELECT_IMAGES,
                        "private message select images",
                        new DataEvent.PrivateMessageImages(selectedMediaList, isArtworkMaster)));
                ActivityManager.getInstance().killAllActivityUntil(PrivateMessageAct.class);
                break;
            }
        }
    }

    /*
    Album Presenter Part
     */
    @Override
    public void loadMediaSuccess(
            Map<String, List<StorageMedia.Media>> mediaMap,
            List<StorageMedia.Media> mediaList,
            List<StorageMedia.KeyItem> keyItemList){
        // The injected map is cleared and refilled rather than replaced, so onWindowItemSelected
        // reads the latest albums. The window is refreshed before the grid.
        this.mediaMap.clear();
        this.mediaMap.putAll(mediaMap);

        refreshAlbumWindow(keyItemList);
        refreshRecyclerView(mediaList);
    }

    @Override
    public void loadMediaError(String message) {
        showMessage(message);
    }

    /*
    Album Window Listener Part
     */
    @Override
    public void onWindowItemSelected(int position, String key) {
        // Ignored until media has been loaded into the map. Otherwise it closes the window, shows
        // the chosen key and refills the grid from that key's list, which also clears the
        // selection.
        if (mediaMap != null && mediaMap.size() > 0) {
            albumWindow.dismiss();
            tvKeySelectActivityAlbumSelectMulti.setText(key);
            refreshRecyclerView(mediaMap.get(key));
        }
    }

    /*
    Adapter Listener Part
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Get media data item
        StorageMedia.Media media = mediaList.get(position);

        // Position 0 is the camera placeholder added in refreshRecyclerView, so tapping it opens
        // the camera instead of selecting an item.
        switch (position) {
            case 0:
                openCamera();
                break;

            default:
                // Deselecting is always allowed, only new selections are limited
                if (!media.isSelected() && selectedMediaList.size() >= maxCount) {
                    showSelectMax();
                } else {
                    mediaSelect(media, position);
                }
                break;
        }
    }

    /*
    Presenter Part
    */
    @Override
    public void changeModeToSelect(int selectCount) {

    }

    @Override
    public void changeModeToNormal() {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void deleteError(String message) {

    }

}
