/*
 * Shows the device's photos and videos in a three-column grid, with an album drop-down, preview,
 * multi-select, upload and delete. The presenter loads media and reports through loadMediaSuccess,
 * which refills the injected lists and map in place; the adapter and the window hold those same
 * list objects and see new data after a refresh. The presenter also tracks the Normal/Select mode:
 * a long press asks it to switch, it calls back changeModeToSelect or changeModeToNormal, and taps
 * and back presses branch on its current mode.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.AlbumRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerAlbumComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.AlbumModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.album.AlbumContract;
import com.belrorel.tinyscope.ui.view.AlbumWindow;
import com.belrorel.tinyscope.utils.AnimUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class AlbumAct extends BaseMvpAct implements AlbumContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, AlbumWindow.OnItemSelectListener {

    @Inject
    ActivityIntentManager intentManager;
    /**
     * Album keys for the drop-down. AlbumWindow receives this same list, so refreshAlbumWindow
     * edits it in place rather than replacing it.
     */
    @Inject
    List<StorageMedia.KeyItem> keyItemList;
    /**
     * The items shown in the grid. The adapter holds this same list, so refreshRecyclerView clears
     * and refills it instead of assigning a new one.
     */
    @Inject
    @Named("mediaList")
    List<StorageMedia.Media> mediaList;
    /**
     * Items ticked in Select mode, each also flagged with setSelected(true).
     * clearSelectedMediaList resets both the flags and the list.
     */
    @Inject
    @Named("selectedMediaList")
    List<StorageMedia.Media> selectedMediaList;
    /**
     * Maps an album key to its media. It is refilled on each load and read when an album is picked
     * in the window.
     */
    @Inject
    Map<String, List<StorageMedia.Media>> mediaMap;
    @Inject
    AlbumContract.Presenter albumPresenter;
    @Inject
    Activity activity;
    @Inject
    StatisticsManager statisticsManager;

    /**
     * URIs of the selection, captured just before a delete and passed to the presenter when the
     * request-122 result arrives.
     */
    List<Uri> deleteMediaList;

    private AlbumRvAdapter albumRvAdapter;
    private AlbumWindow albumWindow;

    RecyclerView rvActivityAlbum;
    ImageView ivBackActivityAlbum;
    TextView tvCancelActivityAlbum;
    TextView tvChooseCountActivityAlbum;
    TextView tvKeySelectActivityAlbum;
    ImageView ivNavigationActivityAlbum;
    LinearLayout itemUploadActivityAlbum;
    LinearLayout itemSelectAlbumActivityAlbum;
    LinearLayout itemBottomSelectActivityAlbum;
    LinearLayout itemDeleteActivityAlbum;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_album;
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
    protected void initView() {
        initRecyclerView();
        initAlbumWindow();
        //打开模块的统计
        statisticsManager.notifyOpenAppModule("album");
    }

    @Override
    protected void initData() {
        albumPresenter.loadMedia();
        deleteMediaList = new ArrayList<>();
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // In Select mode, back first returns to Normal mode; only in Normal mode does it close the
        // screen.
        if (albumPresenter.getCurrentActionMode() == AlbumContract.ActionMode.Select) {
            albumPresenter.changeModeToNormal();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 106 and 107 reload only when the result is 202 or 203; any other result leaves
        // the grid as it is.
        switch (requestCode) {
            case 106:
            case 107:
                //数据有返回
                if (resultCode == 202 || resultCode == 203) {
                    albumPresenter.loadMedia();
                }
                break;
            case 122:
                // A result of 0 (RESULT_CANCELED) drops the delete; any other result deletes by
                // the URIs saved in refreshDeleteMediaList.
                if (resultCode == 0) return;
                Log.e("AlbumAct", "onActivityResult: " + deleteMediaList.size());
                albumPresenter.deleteMediaListByUri(deleteMediaList);
                break;
        }
    }

    private void initRecyclerView() {
        albumRvAdapter = new AlbumRvAdapter(mediaList);
        rvActivityAlbum.setAdapter(albumRvAdapter);
        rvActivityAlbum.setLayoutManager(new GridLayoutManager(this, 3));
        //设置item点击事件
        albumRvAdapter.setOnItemClickListener(this);
        albumRvAdapter.setOnItemLongClickListener(this);
        albumRvAdapter.openLoadAnimation();
    }

    private void initAlbumWindow() {
        // Inflated without a parent; the window itself sets full width and content height.
        View layout = LayoutInflater.from(this).inflate(R.layout.window_album_phone, null);
        albumWindow = new AlbumWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this, keyItemList, this);
        // Focusable and outside-touchable, with a background set, so a tap outside dismisses the
        // window.
        albumWindow.setFocusable(true);
        albumWindow.setOutsideTouchable(true);
        albumWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dismissal rotates the arrow back, undoing the rotation added when the window opened.
        albumWindow.setOnDismissListener(() -> {
            AnimUtils.addRotate180Anim_2(activity, ivNavigationActivityAlbum, 200L);
        });
    }

    private void refreshRecyclerView(List<StorageMedia.Media> newData) {
        // Edited in place because the adapter holds this list. The selection is cleared because
        // the new items replace the ones that were picked, and the grid scrolls back to the top.
        mediaList.clear();
        mediaList.addAll(newData);
        clearSelectedMediaList();
        albumRvAdapter.notifyDataSetChanged();
        rvActivityAlbum.scrollToPosition(0);
    }

    private void refreshAlbumWindow(List<StorageMedia.KeyItem> newData) {
        keyItemList.clear();
        keyItemList.addAll(newData);
        //刷新菜单
        albumWindow.refresh();
    }

    private void clearSelectedMediaList() {
        Log.e("AlbumAct", "clearSelectedMediaList: ");
        // Each selected item's flag is reset before the list is emptied so cells stop drawing it
        // as selected. The count text is refreshed even when nothing was selected.
        if (selectedMediaList.size() > 0) {
            for (int i = 0; i < selectedMediaList.size(); i++) {
                selectedMediaList.get(i).setSelected(false);
            }
            selectedMediaList.clear();
        }
        changeSelectedMediaCountText();
    }

    private void changeSelectedMediaCountText() {
        try {
            // With 3 items selected, the label is the selected text followed by （3）, using
            // full-width parentheses.
            tvChooseCountActivityAlbum.setText(
                    IApp.getResString(R.string.text_selected) +
                            "（" + selectedMediaList.size() + "）");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 媒体预览
     */
    private void mediaPreview(StorageMedia.Media media, int position) {
        switch (media.getType()) {
            case Photo:
                // Above 1500 items only the tapped photo is opened, by its path. Otherwise every
                // item of the grid is copied into a new list and opened at the tapped position.
                if (mediaList.size() > 1500) {
                    intentManager.startPhotoShowAct(media.getPath(),
                            media,
                            IApp.getResString(R.string.text_local_photo),
                            1);
                } else {
                    ArrayList<String> imageUrlList = new ArrayList<>();
                    // This local list shadows the field, so the loop reads the field through
                    // this.mediaList.
                    ArrayList<StorageMedia.Media> mediaList = new ArrayList<>();
                    for (int i = 0; i < this.mediaList.size(); i++) {
                        mediaList.add(this.mediaList.get(i));
                        imageUrlList.add(this.mediaList.get(i).getPath());
                    }
                    intentManager.startPhotoMultiShowAct(mediaList, position, 1);
                }
                break;
            case Video:
                intentManager.startVideoShowAct(media.getPath(),
                        media,
                        IApp.getResString(R.string.text_local_video),
                        1);
                break;
        }
    }

    /**
     * 媒体选择
     */
    private void mediaSelect(StorageMedia.Media media, int position) {
        // Toggles the item's flag and keeps selectedMediaList in step with it; only the tapped
        // cell is redrawn.
        media.setSelected(!media.isSelected());
        if (media.isSelected()) {
            //增加
            selectedMediaList.add(media);
        } else {
            //减少
            selectedMediaList.remove(media);
        }
        changeSelectedMediaCountText();
        albumRvAdapter.notifyItemChanged(position);
    }

    @Override
    public void changeModeToNormal() {
        // Clears the selection before turning off the adapter's select mode, then redraws every
        // cell so the check marks disappear.
        clearSelectedMediaList();
        albumRvAdapter.setSelectMode(false);
        albumRvAdapter.notifyDataSetChanged();
        try {
            tvCancelActivityAlbum.setVisibility(View.GONE);
            tvChooseCountActivityAlbum.setVisibility(View.GONE);
            itemBottomSelectActivityAlbum.setVisibility(View.GONE);
            ivBackActivityAlbum.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeModeToSelect(int position) {
        tvCancelActivityAlbum.setVisibility(View.VISIBLE);
        tvChooseCountActivityAlbum.setVisibility(View.VISIBLE);
        itemBottomSelectActivityAlbum.setVisibility(View.VISIBLE);
        ivBackActivityAlbum.setVisibility(View.GONE);
        albumRvAdapter.setSelectMode(true);
        // The long-pressed item is toggled into the selection and the count text is updated.
        mediaSelect(mediaList.get(position), position);
    }

    @Override
    public void loadMediaSuccess(Map<String, List<StorageMedia.Media>> mediaMap, List<StorageMedia.Media> mediaList, List<StorageMedia.KeyItem> keyList) {
        // The map is refilled first, then the window and the grid. Refreshing the grid also clears
        // any selection.
        this.mediaMap.clear();
        this.mediaMap.putAll(mediaMap);
        refreshAlbumWindow(keyList);
        refreshRecyclerView(mediaList);
    }

    @Override
    public void loadMediaError(String errorString) {
        showMessage(errorString);
    }

    @Override
    public void deleteSuccess() {
        showMessage(IApp.getResString(R.string.text_delete_success));
        // Returns to Normal mode and reloads; the album label is then set to the first key in
        // keyItemList.
        albumPresenter.changeModeToNormal();
        albumPresenter.loadMedia();
        tvKeySelectActivityAlbum.setText(keyItemList.get(0).getKey());
    }

    @Override
    public void deleteError(String errorString) {
        showMessage(errorString);
    }

    public void refreshDeleteMediaList() {
        // Copies the URIs of the current selection into a separate list, so the request-122 result
        // still holds them after the selection is cleared.
        deleteMediaList.clear();
        if (selectedMediaList != null && selectedMediaList.size() > 0) {
            for (int i = 0; i < selectedMediaList.size(); i++) {
                deleteMediaList.add(selectedMediaList.get(i).getUri());
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_upload_activity_album:
                // Upload takes exactly one item; a selection of zero or of several shows an error
                // and stops.
                if (selectedMediaList.size() == 0) {
                    showMessage(IApp.getResString(R.string.error_none_photo_or_video_selected));
                    return;
                }
                if (selectedMediaList.size() > 1) {
                    showMessage(IApp.getResString(R.string.error_upload_multi_photo_or_video));
                    return;
                }

                StorageMedia.Media media = selectedMediaList.get(0);
                // The type code is 0 for photos, 1 for videos and -1 for any other type. The
                // switch has a default case, so the initial 1 is always overwritten.
                int fileType = 1;
                switch (media.getType()) {
                    case Photo:
                        fileType = 0;
                        break;
                    case Video:
                        fileType = 1;
                        break;
                    default:
                        fileType = -1;
                        break;
                }

                //检测是否登录
                if (MUser.getInstance().isLoggedIn()) {
                    //上传
                    intentManager.startMediaUploadAct(media, fileType);
                } else {
                    // Without a login the upload is not started, and the login screen is opened
                    // instead.
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                    //去登录
                    intentManager.startLoginAct();
                }
                break;
            case R.id.item_delete_activity_album:
                // The URIs are captured before the presenter receives the selected list.
                refreshDeleteMediaList();
                albumPresenter.deleteMediaList(selectedMediaList);
                break;
            case R.id.item_select_album_activity_album:
                //展开下拉框
                albumWindow.showAsDropDown(itemSelectAlbumActivityAlbum);
                AnimUtils.addRotate180Anim_1(activity, ivNavigationActivityAlbum, 200L);
                break;
            case R.id.iv_back_activity_album:
                onBackPressed();
                break;
            case R.id.tv_cancel_activity_album:
                albumPresenter.changeModeToNormal();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In Normal mode a tap previews the item; in Select mode it toggles the item's selection.
        StorageMedia.Media media = mediaList.get(position);
        switch (albumPresenter.getCurrentActionMode()) {
            case Normal:
                //预览图片或者视频
                mediaPreview(media, position);
                break;
            case Select:
                //多选
                mediaSelect(media, position);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        //如果长按并且在正常状态中，修改为多选状态
        if (albumPresenter.getCurrentActionMode() == AlbumContract.ActionMode.Normal) {
            albumPresenter.changeModeToSelect(position);
            return true;
        }
        return false;
    }

    @Override
    public void onWindowItemSelected(int position, String key) {
        // Does nothing until a load has filled mediaMap, and the window stays open in that case.
        if (mediaMap != null && mediaMap.size()>0) {
            albumWindow.dismiss();
            tvKeySelectActivityAlbum.setText(key);
            //改变数据，刷新界面
            refreshRecyclerView(mediaMap.get(key));
        }
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }
}
