/*
 * Shows a pager over StorageMedia.Media items passed in through the launching Intent, with a
 * header and a bottom bar whose buttons depend on an integer action code. initDataFromIntent
 * copies the list and reads position and action. initView places the header below the status bar,
 * fills the pager and shows or hides the upload icon and bottom bar. Page changes keep position in
 * step with the visible page. Upload, crop and delete all act on mediaList.get(position). Their
 * results come back through onActivityResult and the PreviewContract.View callbacks, which report
 * with messages, EventBus posts and ActivityManager calls.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.pager.PhotoMultiShowVpAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerPreviewComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.PreviewModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.ActivityManager;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.UcropManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.base.BaseMvpFmAct;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;
import com.belrorel.tinyscope.ui.activity.user.CardMeAct;
import com.belrorel.tinyscope.ui.activity.user.MeInfoAct;
import com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.ui.view.NoScrollViewPager;
import com.belrorel.tinyscope.utils.ChangeStatusBarUtil;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PhotoMultiShowAct extends BaseMvpFmAct implements PreviewContract.View {
    /**
     * True while the header is hidden (for actions 1 to 4 the bottom bar too); changeFullScreen
     * flips it on each toggle event.
     */
    private boolean isFullScreen = false;
    /**
     * This activity's copy of the media from the Intent; stays null when none arrived, and
     * initView then stops before the pager is set up.
     */
    private List<StorageMedia.Media> mediaList;
    /**
     * Index of the shown page; it starts from the Intent bundle, onPageSelected updates it, and
     * every upload, crop and delete acts on this item.
     */
    private int position;
    private PhotoMultiShowVpAdapter vpAdapter;
    /**
     * Mode code from the Intent bundle, 0 when absent; initView, changeFullScreen, upload and
     * delete each switch on values 0 to 4.
     */
    private int action;

    @Inject
    PreviewContract.Presenter previewPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    UcropManager ucropManager;
    @Inject
    SharePreferenceManager sharePreferenceManager;

    @BindView(R.id.vp_activity_photo_multi_show)
    NoScrollViewPager vpActivityPhotoMultiShow;
    @BindView(R.id.iv_back_activity_photo_multi_show)
    ImageView ivBackActivityPhotoMultiShow;
    @BindView(R.id.tv_position_activity_photo_multi_show)
    TextView tvPositionActivityPhotoMultiShow;
    @BindView(R.id.tv_photo_count_activity_photo_multi_show)
    TextView tvPhotoCountActivityPhotoMultiShow;
    @BindView(R.id.iv_upload_activity_photo_multi_show)
    ImageView ivUploadActivityPhotoMultiShow;
    @BindView(R.id.item_header_activity_photo_multi_show)
    FrameLayout itemHeaderActivityPhotoMultiShow;

    @BindView(R.id.item_bottom_activity_photo_multi_show)
    LinearLayout itemBottomActivityPhotoMultiShow;
    @BindView(R.id.frame_bottom_activity_photo_multi_show)
    FrameLayout frameBottomActivityPhotoMultiShow;
    @BindView(R.id.item_edit_activity_photo_multi_show)
    LinearLayout itemEditActivityPhotoMultiShow;
    @BindView(R.id.item_delete_activity_photo_multi_show)
    LinearLayout itemDeleteActivityPhotoMultiShow;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_photo_multi_show;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    /**
     * Builds the preview component from the app component and per-activity modules, then injects
     * this activity; dialogManager, used in initDataFromIntent, is among the fields set here.
     */
    @Override
    protected void initInject() {
        DaggerPreviewComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .previewModule(new PreviewModule())
                .build()
                .inject(this);
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected void initStatusBar() {
        ChangeStatusBarUtil.immersive(this);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        intent.getStringArrayListExtra("imgPathList");
        // A null or empty list leads to the error dialog, and confirming it finishes the activity.
        ArrayList<StorageMedia.Media> mediaList = intent.getParcelableArrayListExtra("mediaList");
        if (mediaList != null && mediaList.size() > 0) {
            //解析intent的位置信息和种类
            Bundle bundle = intent.getBundleExtra("data");
            // position and action default to 0 when the bundle lacks them.
            position = bundle.getInt("position", 0);
            action = bundle.getInt("action", 0);
            // Copies the items into a list this activity owns; the crop handler later edits its
            // elements in place.
            this.mediaList = new ArrayList<>();
            this.mediaList.addAll(mediaList);
        } else {
            dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    PhotoMultiShowAct.this.finish();
                }
            });
        }
    }

    @Override
    protected void initView() {
        //header部分
        int statusBarHeight = IApp.getStatusBarHeight();
        // Top margin equal to the status bar height keeps the header below the status bar.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemHeaderActivityPhotoMultiShow.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);

        //viewpager部分
        if (mediaList == null) return;
        // initViewPager must run first so the pager has an adapter before setCurrentItem picks a
        // page.
        initViewPager();
        // Total count and one-based position: three items opened at position 1 read 2 and 3.
        tvPhotoCountActivityPhotoMultiShow.setText("" + mediaList.size());
        vpActivityPhotoMultiShow.setCurrentItem(position);
        tvPositionActivityPhotoMultiShow.setText("" + (position + 1));

        //根据action决定上传按钮和底部栏是否显示
        switch (action) {
            case 1:
            case 3:
            case 4:
                ivUploadActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                itemBottomActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivUploadActivityPhotoMultiShow.setVisibility(View.GONE);
                itemBottomActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                break;
            case 0:
                ivUploadActivityPhotoMultiShow.setVisibility(View.GONE);
                itemBottomActivityPhotoMultiShow.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 处理ucrop及删除的返回信息
     *
     * @param requestCode 跳转请求码
     * @param resultCode  返回码 ucrop中96代表出现异常 RESULT_OK代表成功 RESULT_CANCELED 代表取消
     * @param data        返回的附加信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the crop result and the result for request code 122.
        switch (requestCode) {
            //ucrop裁剪
            case UCrop.REQUEST_CROP:
                BuglyManager.LogD("ucrop result code", "==>" + resultCode + "<==");
                // The current item takes the cropped file's path and uri, and the event carries
                // the item with its index so subscribers can refresh that page.
                if (resultCode == RESULT_OK) {
                    showMessage(IApp.getResString(R.string.text_edit_photo_success));

                    final String path = ucropManager.getPathFromResult(data);
                    mediaList.get(position).setPath(path);
                    mediaList.get(position).setUri(ucropManager.getUriFromResult(data));

                    //路径改变信息传递
                    EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_UPDATE_VIEW_PAGER_IMAGE_PATH, "update fragment image path in viewpager",
                            new DataEvent.UpdateImage(mediaList.get(position), position)));
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    Throwable throwable = ucropManager.getError(data);
                    throwable.printStackTrace();
                    showMessage(IApp.getResString(R.string.text_edit_photo_fail));
                }
                break;
            case 122:
                // Any result other than RESULT_CANCELED goes on to the delete confirmation for the
                // current item.
                if (resultCode == RESULT_CANCELED) return;
                delete();
                break;
        }
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        super.onMessageEvent(event);
        // Only the preview-fullscreen flag is handled here; every other flag goes only to the base
        // class.
        switch (event.getFlag()) {
            case ComEvent.FLAG_PHOTO_PREVIEW_FULLSCREEN:
                //隐藏头部分
                changeFullScreen();
                break;
        }
    }

    /**
     * 初始化ViewPager 将已经选择的图片加载出来
     */
    private void initViewPager() {
        //初始化vpAdapter
        vpAdapter = new PhotoMultiShowVpAdapter(getSupportFragmentManager(), mediaList);
        // Adapter pages are built from mediaList in the same order, so pager index i maps to
        // mediaList.get(i).
        vpActivityPhotoMultiShow.setAdapter(vpAdapter);

        //vp选择照片预览监听
        vpActivityPhotoMultiShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //位置更新
                position = i;
                // Label is one-based: page index 0 shows 1.
                tvPositionActivityPhotoMultiShow.setText(String.valueOf(position + 1));

                String path = mediaList.get(i).getPath();
                // Edit frame appears only for paths ending in jpeg, jpg or png; endsWith is
                // case-sensitive, so a path ending in JPG hides it.
                if (path.endsWith("jpeg") || path.endsWith("jpg") || path.endsWith("png")) {
                    //变更ucrop的显示按钮
                    frameBottomActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                } else {
                    frameBottomActivityPhotoMultiShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Shows the one-based position of the starting page.
        tvPositionActivityPhotoMultiShow.setText(String.valueOf(position + 1));
    }

    /**
     * 当看大图时改变显示状态
     */
    private void changeFullScreen() {
        // Each toggle event flips the state. Actions 1 to 4 hide or show the header and bottom bar
        // together. Action 0 toggles only the header, since initView already hid its bottom bar.
        // Any other action ignores the event, and isFullScreen stays as it is.
        switch (action) {
            case 1:
            case 2:
            case 3:
            case 4:
                if (isFullScreen) {
                    itemHeaderActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                    itemBottomActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                    isFullScreen = false;
                } else {
                    itemHeaderActivityPhotoMultiShow.setVisibility(View.GONE);
                    itemBottomActivityPhotoMultiShow.setVisibility(View.GONE);
                    isFullScreen = true;
                }
                break;
            case 0:
                if (isFullScreen) {
                    itemHeaderActivityPhotoMultiShow.setVisibility(View.VISIBLE);
                    isFullScreen = false;
                } else {
                    itemHeaderActivityPhotoMultiShow.setVisibility(View.GONE);
                    isFullScreen = true;
                }
                break;
        }
    }

    private void upload() {
        // Action 1 sends the current item to MediaUploadAct: an open one receives it over
        // EventBus, otherwise a logged-in user starts a new one and others are sent to login.
        // Actions 3 and 4 pass the item to the presenter as new avatar or cover, with results
        // arriving through the update callbacks. Other actions do nothing.
        switch (action) {
            case 1:
                //发布帖子
                //判断APP是否存在MediaUploadAct
                if (ActivityManager
                        .getInstance()
                        .contains(MediaUploadAct.class)) {
                    //发送并关闭界面
                    EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_COMMUNITY_UPLOAD_SELECT_MEDIA,
                            "community upload select media",
                            new DataEvent.CommunityUploadMedia(mediaList.get(position), 0)));

                    //插队
                    ActivityManager.getInstance()
                            .killAllActivityUntil(MediaUploadAct.class);
                } else {
                    //检测用户登录信息
                    if (MUser.getInstance().isLoggedIn()) {
                        intentManager.startMediaUploadAct(mediaList.get(position), 0);
                    } else {
                        showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                        intentManager.startLoginAct();
                    }
                }
                break;
            case 3:
                //更换用户头像
                //将图片路径进行上传
                previewPresenter.updateAvatar(mediaList.get(position));
                break;
            case 4:
                previewPresenter.updateCover(mediaList.get(position));
        }
    }

    private void delete() {
        // Only actions 1 to 4 allow deletion, and only after the user confirms; position is read
        // at confirm time, not when the dialog opens, and the presenter reports back through
        // deleteMediaComplete.
        switch (action) {
            case 1:
            case 2:
            case 3:
            case 4:
                //删除文件
                dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_delete_single_photo), new TipDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        previewPresenter.deleteMedia(mediaList.get(position));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            default:
                //do nothing
                break;
        }
    }

    private void edit() {
        // The crop result is handled in onActivityResult under UCrop.REQUEST_CROP, which replaces
        // this item's path and uri.
        ucropManager.startUcrop(mediaList.get(position));
    }

    @OnClick({R.id.iv_back_activity_photo_multi_show, R.id.iv_upload_activity_photo_multi_show,
            R.id.item_edit_activity_photo_multi_show,
            R.id.item_delete_activity_photo_multi_show})
    public void onViewClicked(View view) {
        // Upload requires the community guidelines to be agreed. Otherwise the guidelines dialog
        // opens: only its agree button goes on to upload, the guidelines link opens a web page,
        // and deny does nothing.
        switch (view.getId()) {
            case R.id.iv_back_activity_photo_multi_show:
                onBackPressed();
                break;
            case R.id.iv_upload_activity_photo_multi_show:
                if (sharePreferenceManager.isCommunityGuidelinesAgreed()) {
                    upload();
                } else {
                    dialogManager.showCommunityGuidelinesDialog(new CommunityGuidelinesDialog.OnClickListener() {
                        @Override
                        public void onCommunityGuidelinesClicked() {
                            intentManager.startComWebAct("https://www.site.example/community_guidelines",
                                    IApp.getResString(R.string.text_title_dialog_community_guidelines));
                        }

                        @Override
                        public void onAgree() {
                            upload();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
            case R.id.item_edit_activity_photo_multi_show:
                edit();
                break;
            case R.id.item_delete_activity_photo_multi_show:
                delete();
                break;
        }
    }

    @Override
    public void deleteMediaComplete() {
        showMessage(IApp.getResString(R.string.text_delete_success));
        // The launching activity receives result code 202 in its onActivityResult after this
        // activity finishes.
        setResult(202);
        finish();
    }

    @Override
    public void onUpdateAvatarSuccess() {
        showMessage(IApp.getResString(R.string.text_update_avatar_success));
        // Subscribers to FLAG_CHANGE_USER_INFO can reload user data, and ActivityManager is then
        // given MeInfoAct to unwind to.
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_CHANGE_USER_INFO, "update user avatar"));
        ActivityManager.getInstance().killAllActivityUntil(MeInfoAct.class);
    }

    @Override
    public void onUpdateAvatarError(String message) {
        // Shows the presenter's error text as given.
        showMessage(message);
    }

    @Override
    public void onUpdateUserCoverSuccess() {
        showMessage(IApp.getResString(R.string.text_update_cover_success));
        // Same flow as the avatar case, but ActivityManager unwinds to CardMeAct.
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_CHANGE_USER_INFO, "update user cover"));
        ActivityManager.getInstance().killAllActivityUntil(CardMeAct.class);
    }

    @Override
    public void onUpdateUserCoverError(String message) {
        // Shows the presenter's error text as given.
        showMessage(message);
    }

    @Override
    public void selectBodyPartComplete(String token) {

    }

    @Override
    public void selectBodyPartError(String message) {
    }
}
