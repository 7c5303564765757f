/*
 * Shows a three-column grid of device media, led by a camera tile, and lets the user switch
 * folders through a drop-down AlbumWindow, preview an item, or open the camera. The launch
 * bundle's actionSelect value decides whether the presenter loads all media or photos only, and
 * which state number a preview gets. A missing value shows an error dialog that closes the page.
 * When the presenter reports back through loadMediaSuccess, the folder map, the folder key list
 * and the grid list are refilled in place, because the adapter, the window and this class share
 * those same list and map objects.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.AlbumSelectRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerAlbumComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.AlbumModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.album.AlbumContract;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.view.AlbumWindow;
import com.belrorel.tinyscope.utils.AnimUtils;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Page: Album Select
 */
public class AlbumSelectAct extends BaseMvpAct implements AlbumContract.View, BaseQuickAdapter.OnItemClickListener, AlbumWindow.OnItemSelectListener {

    //*********************************************************************************************************************************//
    //*****************************************************      Part Dagger2       ***************************************************//
    //*********************************************************************************************************************************//
    @Inject
    Activity activity;
    /**
     * Like the other injected fields, this stays null until initInject runs.
     */
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    StatisticsManager statisticsManager;
    @Inject
    AlbumContract.Presenter albumPresenter;
    /**
     * The Named qualifier picks which List of Media binding is injected here. The adapter displays
     * this same list object.
     */
    @Inject
    @Named("mediaList")
    List<StorageMedia.Media> mediaList;
    @Inject
    Map<String, List<StorageMedia.Media>> mediaMap;
    /**
     * This list is handed to AlbumWindow, so it must be refilled in place and never reassigned.
     */
    @Inject
    List<StorageMedia.KeyItem> keyItemList;


    //*********************************************************************************************************************************//
    //*****************************************************      Part Widget       ****************************************************//
    //*********************************************************************************************************************************//
    ImageView ivBackActivityAlbumSelect;        //返回
    TextView tvKeySelectActivityAlbumSelect;    //当前文件夹关键字
    ImageView ivNavigationActivityAlbumSelect;  //导航图标
    LinearLayout itemSelectAlbumActivityAlbumSelect;//选择文件夹
    RecyclerView rvActivityAlbumSelect;         //图片列表

    private AlbumSelectRvAdapter albumSelectRvAdapter;
    private AlbumWindow albumWindow;

    /**
     * Holds the mode read from the launch bundle, where 0 means missing. Value 1 loads all media,
     * and 2, 3, 4 and 7 load photos only. Values 1 to 4 are also passed on as the preview state.
     */
    private int actionSelect;
    @Override
    protected int bindLayoutId() {
        return R.layout.activity_album_select;
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        // getInt falls back to 0 when the key is absent, so a bundle without actionSelect goes to
        // the error path.
        this.actionSelect = bundle.getInt("actionSelect", 0);
        if (this.actionSelect == 0) {
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        // dialogManager must already be injected when this runs, or this line throws
        // NullPointerException. Confirming the dialog finishes the page.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                AlbumSelectAct.this.finish();
            }
        });
    }

    @Override
    protected void initInject() {
        // Builds the component from the app-wide component and the three modules, then fills every
        // @Inject field of this activity. This must happen before any injected field is read.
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
        statisticsManager.notifyOpenAppModule("album");
    }

    @Override
    protected void initData() {
        // Any actionSelect value outside these cases, 0 included, starts no load, and the grid
        // stays empty.
        switch (this.actionSelect) {
            case 1:
                albumPresenter.loadMedia();
                break;
            case 2:
            case 3:
            case 4:
            case 7:
                albumPresenter.loadPhoto();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //对这些请求码和结果码重新加载媒体
        if ((requestCode == 106 || requestCode == 107)
                && (resultCode == 202 || resultCode == 203)) {
            // This always calls loadMedia, even when actionSelect made the first load use
            // loadPhoto.
            albumPresenter.loadMedia();
        }
    }

    //*********************************************************************************************************************************//
    //***************************************************      Part RecyclerView       ************************************************//
    //*********************************************************************************************************************************//
    private void initRecyclerView() {
        // The adapter keeps this list reference, so refreshRecyclerView can clear and refill
        // mediaList and then call notifyDataSetChanged to redraw the grid.
        albumSelectRvAdapter = new AlbumSelectRvAdapter(mediaList);
        rvActivityAlbumSelect.setAdapter(albumSelectRvAdapter);
        //布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvActivityAlbumSelect.setLayoutManager(manager);
        albumSelectRvAdapter.setOnItemClickListener(this);
        albumSelectRvAdapter.openLoadAnimation();
    }

    //*********************************************************************************************************************************//
    //**************************************************      Part AlbumSelectWindow       ********************************************//
    //*********************************************************************************************************************************//
    //初始化相册
    private void initAlbumWindow() {
        // The layout is inflated with no parent because the popup window, not this activity's view
        // tree, hosts it.
        View windowLayout = LayoutInflater.from(this).inflate(R.layout.window_album_phone, null);
        albumWindow = new AlbumWindow(windowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this, keyItemList,this);
        albumWindow.setFocusable(true);
        albumWindow.setOutsideTouchable(true);
        // Giving the popup a non-null background is what lets an outside touch dismiss it on older
        // Android versions.
        albumWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal rotates the arrow back, undoing the rotation that onViewClicked starts
        // when it opens the window.
        albumWindow.setOnDismissListener(() -> AnimUtils.addRotate180Anim_2(activity, ivNavigationActivityAlbumSelect, 200L));
    }

    //刷新相册列表
    private void refreshRecyclerView(List<StorageMedia.Media> data) {
        //添加拍摄按钮数据
        mediaList.clear();
        // The camera tile always sits at index 0 with item type 2. For example, refreshing with 5
        // photos gives a list of 6, with the tile at 0 and the photos at 1 to 5. getPreviewList
        // and onItemClick rely on this layout.
        mediaList.add(new StorageMedia.Media(StorageMedia.Type.Camera) {
            @Override
            public int getItemType() {
                return 2;
            }
        });
        // data must not be null, since addAll throws NullPointerException on a null collection,
        // and by then the list has already been cleared.
        mediaList.addAll(data);
        albumSelectRvAdapter.notifyDataSetChanged();
        // Jumps back to the top so a newly chosen folder starts at its first item rather than at
        // the previous scroll offset.
        rvActivityAlbumSelect.scrollToPosition(0);
    }

    //刷新相册地址选择
    private void refreshAlbumWindow(List<StorageMedia.KeyItem> data) {
        // Clears and refills the existing list, because AlbumWindow holds this same object.
        // refresh then redraws the window from it.
        keyItemList.clear();
        keyItemList.addAll(data);
        albumWindow.refresh();
    }

    //*********************************************************************************************************************************//
    //********************************************************      Action       ******************************************************//
    //*********************************************************************************************************************************//

    //媒体预览
    private void mediaPreview(StorageMedia.Media media, int index, int stateInt) {
        // Only Photo and Video open a viewer. Any other type, such as the Camera tile, does
        // nothing here.
        switch (media.getType()) {
            case Photo:
                intentManager.startPhotoShowAct(media.getPath(), media, IApp.getResString(R.string.text_local_photo), stateInt);
                break;
            case Video:
                intentManager.startVideoShowAct(media.getPath(), media, IApp.getResString(R.string.text_local_video), stateInt);
                break;
        }
    }

    //获取预览列表
    private ArrayList<String> getPreviewList() {
        // Collects the paths of every item except index 0, the camera tile. For example, a list of
        // camera, a and b gives the paths of a and b.
        ArrayList<String> previewList = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            //过滤相机按钮
            if (i != 0) {
                previewList.add(mediaList.get(i).getPath());
            }
        }
        return previewList;
    }

    //拍照或录像
    private void openCamera() {
        // Asks for camera and both storage permissions in one request, and the callback receives
        // the granted and denied lists.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    // The camera page opens unless the camera permission itself was denied. For
                    // example, if the camera is granted and write storage is denied, allGranted is
                    // false, but deniedList does not contain CAMERA, so the page still opens.
                    if (allGranted || !deniedList.contains(Manifest.permission.CAMERA)) {
                        intentManager.startCameraPostAct(this.actionSelect);
                    } else {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    }
                });
    }

    //*********************************************************************************************************************************//
    //****************************************************      Action Event       ****************************************************//
    //*********************************************************************************************************************************//
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_album_select:
                onBackPressed();
                break;
            case R.id.item_select_album_activity_album_select:
                // The window drops down under the folder selector while the arrow rotates 180
                // degrees over 200 ms. The dismiss listener turns it back.
                albumWindow.showAsDropDown(itemSelectAlbumActivityAlbumSelect);
                AnimUtils.addRotate180Anim_1(activity, ivNavigationActivityAlbumSelect, 200L);
                break;
        }
    }

    //*********************************************************************************************************************************//
    //****************************************************      Data Back       ******************************************************//
    //*********************************************************************************************************************************//
    @Override
    public void deleteSuccess() {

    }

    @Override
    public void deleteError(String msg) {

    }

    @Override
    public void loadMediaSuccess(Map<String, List<StorageMedia.Media>> mediaMap, List<StorageMedia.Media> data, List<StorageMedia.KeyItem> keyList) {
        // Copies the entries into the injected map instead of replacing the reference, so
        // onWindowItemSelected reads the freshly loaded folders. The window is refreshed before
        // the grid.
        this.mediaMap.clear();
        this.mediaMap.putAll(mediaMap);
        refreshAlbumWindow(keyList);
        refreshRecyclerView(data);
    }

    @Override
    public void loadMediaError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes mediaList directly because the adapter shows that same list, and
        // position 0 is the camera tile.
        StorageMedia.Media media = mediaList.get(position);
        if (media.getType() == StorageMedia.Type.Camera) {
            openCamera();
        } else {
            // With actionSelect 7, tapping a media item matches no case and does nothing, though
            // the camera tile still works.
            switch (this.actionSelect) {
                case 1:
                    mediaPreview(media, position, 1);
                    break;
                case 2:
                    mediaPreview(media, position, 2);
                    break;
                case 3:
                    mediaPreview(media, position, 3);
                    break;
                case 4:
                    mediaPreview(media, position, 4);
                    break;
            }
        }
    }

    @Override
    public void onWindowItemSelected(int position, String key) {
        // Before the first successful load the map is empty, so a selection is ignored and the
        // window stays open. The key is shown as the folder title, and its media list replaces the
        // grid content.
        if (mediaMap != null && mediaMap.size() > 0) {
            albumWindow.dismiss();
            tvKeySelectActivityAlbumSelect.setText(key);
            refreshRecyclerView(mediaMap.get(key));
        }
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    public void changeModeToNormal() {

    }

    @Override
    public void changeModeToSelect(int selectCount) {

    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }
}
