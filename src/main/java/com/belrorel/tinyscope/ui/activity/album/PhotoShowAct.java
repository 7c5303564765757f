/*
 * Shows one photo full screen. What else the screen offers depends on an integer action read from
 * the launch bundle: 0 and 7 only view the photo, 1 and 2 add an upload button and a bottom bar,
 * and 3 and 4 upload the photo as the user's avatar or cover. Taps on the bound views all arrive
 * at onViewClicked, which routes them to changeFullScreen, upload, delete or edit. Upload and
 * delete go through the injected presenter, whose PreviewContract.View callbacks show a message
 * and then finish or unwind screens. Editing goes out to UCrop and comes back through
 * onActivityResult, which swaps the media's path and uri and reloads the image.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belrorel.tinyscope.R;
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
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;
import com.belrorel.tinyscope.ui.activity.user.CardMeAct;
import com.belrorel.tinyscope.ui.activity.user.MeInfoAct;
import com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.ui.view.photoview.PhotoView;
import com.belrorel.tinyscope.utils.ChangeStatusBarUtil;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.yalantis.ucrop.UCrop;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import java.io.File;

public class PhotoShowAct extends BaseMvpAct implements
        PreviewContract.View{

    private static final String TAG="PhotoShowAct";

    /**
     * The five injected fields are assigned during initInject. PhotoShowAct_MembersInjector sets
     * each one by direct field access, which is why they are package-private rather than private.
     */
    @Inject
    PreviewContract.Presenter previewPresenter;
    @Inject
    DialogManager dialogManager;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    UcropManager ucropManager;
    @Inject
    SharePreferenceManager sharePreferenceManager;

    /**
     * These views are assigned by PhotoShowAct_ViewBinding and set back to null by its unbind, so
     * they can only be used between those two points.
     */
    PhotoView ivPhotoActivityPhotoShow;
    ImageView ivBackActivityPhotoShow;
    ImageView ivUploadActivityPhotoShow;
    FrameLayout itemHeaderActivityPhotoShow;
    LinearLayout itemDeleteActivityPhotoShow;
    LinearLayout itemEditActivityPhotoShow;
    LinearLayout itemBottomActivityPhotoShow;
    TextView tvTitleActivityPhotoShow;

    /**
     * 图片地址
     */
    private String path;

    /**
     * 需要用到的图片
     */
    private StorageMedia.Media media;

    /**
     * 标题
     */
    private String title;

    /**
     * 当前的动作ID
     */
    private int action;

    //当前是否为全屏模式
    private boolean isFullScreen=false;

    @Override
    protected void initInject() {
        // Builds the preview component from the application-wide component plus the API, base-UI
        // and preview modules, then injects this activity. The dialog, intent, crop and preference
        // managers used below stay null until this has run.
        DaggerPreviewComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .previewModule(new PreviewModule())
                .build()
                .inject(this);
    }

    @Override
    protected boolean getFullScreen() {
        // Returning false keeps the window out of full-screen mode. The in-screen full-screen
        // state is tracked separately in isFullScreen and only hides views.
        return false;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_photo_show;
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        // Missing keys fall back to an empty path, an empty title and action 0. Media is null when
        // no parcelable was passed.
        path=bundle.getString("path","");
        media=bundle.getParcelable("media");
        title=bundle.getString("title","");
        action=bundle.getInt("action",0);
        // The camera hands on only the path of the photo it took; the upload, avatar and cover
        // actions work on a media entry.
        if(media==null&&action!=0&&new File(path).isFile()){
            // Wraps the file as a Photo built from its file URI, last-modified time, parent folder
            // path and folder name. This gives upload, delete and edit a media object to pass on.
            File file=new File(path);
            media=new StorageMedia.Photo(path,Uri.fromFile(file),file.lastModified(),file.getParent(),file.getParentFile().getName(),1);
        }
        // An empty path leaves nothing to show. An error dialog is raised instead, and confirming
        // it finishes the activity.
        if(TextUtils.isEmpty(path)){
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
        int statusBarHeight=IApp.getStatusBarHeight();
        // The header's top margin is set to the status bar height. With the immersive status bar
        // from initStatusBar, the header therefore starts below the status bar rather than under
        // it.
        FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) itemHeaderActivityPhotoShow.getLayoutParams();
        params.setMargins(0,statusBarHeight,0,0);

        //启用图片的缩放和旋转
        ivPhotoActivityPhotoShow.enable();
        ivPhotoActivityPhotoShow.enableRotate();

        Log.e(TAG, "initView action: "+ action);
        //加载图片，动作为7时使用Glide加载
        if(action!= 7){
            // In both branches the media's uri is preferred over the raw path whenever media
            // exists. For action 7 the request is sized to 500 by 500 pixels with every disk cache
            // strategy, and a thumbnail at 0.3 of that size is shown while the full image loads.
            if(media==null){
                ImageLoader.loadPicFitXY(this,path,ivPhotoActivityPhotoShow);
            }else {
                ImageLoader.loadPicFitXY(this,media.getUri(),ivPhotoActivityPhotoShow);
            }
        }else {
            if(media==null){
                Glide.with(this)
                        .load(path)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(500,500))
                        .thumbnail(0.3f)
                        .into(ivPhotoActivityPhotoShow);
            }else {
                Glide.with(this)
                        .load(media.getUri())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(500,500))
                        .thumbnail(0.3f)
                        .into(ivPhotoActivityPhotoShow);
            }
        }

        //设置标题
        if(!TextUtils.isEmpty(title)&&title.length()<12){
            // This branch is reached only for titles of 1 to 11 characters. "Holiday" (7
            // characters) is shown, while an empty or 12-character title hides the view. Actions 3
            // and 4 overwrite this below with a fixed title.
            tvTitleActivityPhotoShow.setVisibility(View.VISIBLE);
            tvTitleActivityPhotoShow.setText(title);
        }else {
            tvTitleActivityPhotoShow.setVisibility(View.GONE);
        }

        //设置相应的动作
        switch (action){
            // Actions 0 and 7 hide both the upload button and the bottom bar. Actions 1 and 2 show
            // both, and 3 and 4 show only the upload button. Any other value keeps the layout's
            // own visibility.
            case 0:
                ivUploadActivityPhotoShow.setVisibility(View.GONE);
                itemBottomActivityPhotoShow.setVisibility(View.GONE);
                break;

            case 1:
            case 2:
                ivUploadActivityPhotoShow.setVisibility(View.VISIBLE);
                itemBottomActivityPhotoShow.setVisibility(View.VISIBLE);
                break;

            case 3:
                tvTitleActivityPhotoShow.setVisibility(View.VISIBLE);
                tvTitleActivityPhotoShow.setText(IApp.getResString(R.string.text_update_avatar));
                ivUploadActivityPhotoShow.setVisibility(View.VISIBLE);
                itemBottomActivityPhotoShow.setVisibility(View.GONE);
                break;

            case 4:
                tvTitleActivityPhotoShow.setVisibility(View.VISIBLE);
                tvTitleActivityPhotoShow.setText(IApp.getResString(R.string.text_update_cover));
                ivUploadActivityPhotoShow.setVisibility(View.VISIBLE);
                itemBottomActivityPhotoShow.setVisibility(View.GONE);
                break;

            case 7:
                ivUploadActivityPhotoShow.setVisibility(View.GONE);
                itemBottomActivityPhotoShow.setVisibility(View.GONE);
                break;

            default:
                break;
        }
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
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){

            //删除照片
            case 122:
                Log.e(TAG, "onActivityResult: remove media:"+resultCode);
                // Any result except RESULT_CANCELED, custom codes included, leads to delete().
                // That method still asks for confirmation and only acts for actions 1 to 4.
                if(resultCode!=RESULT_CANCELED)
                    delete();
                break;

            //修改图片（UCrop裁剪结果）
            case UCrop.REQUEST_CROP:
                BuglyManager.LogD("ucrop result code","==>"+resultCode+"<==");
                // On RESULT_OK the media's path and uri are replaced with the cropped output and
                // the image is reloaded through ImageLoader, whatever the action. RESULT_ERROR
                // prints the crop error. Any other result changes nothing.
                if(resultCode==RESULT_OK){
                    showMessage(IApp.getResString(R.string.text_edit_photo_success));
                    //得到图片后更新路径
                    media.setPath(ucropManager.getPathFromResult(data));
                    media.setUri(ucropManager.getUriFromResult(data));
                    ImageLoader.loadPicFitXY(this,media.getUri(),ivPhotoActivityPhotoShow);
                }else if(resultCode== UCrop.RESULT_ERROR){
                    ucropManager.getError(data).printStackTrace();
                    showMessage(IApp.getResString(R.string.text_edit_photo_fail));
                }
                break;
        }
    }

    @Override
    public void selectBodyPartComplete(String bodyPart) {

    }

    @Override
    public void selectBodyPartError(String error) {

    }

    /**
     * 改变全屏幕模式
     */
    private void changeFullScreen() {
        // Each tap flips isFullScreen and the header's visibility together; starting from false,
        // the first tap hides the header and the second restores it. For actions 1 and 2 the
        // bottom bar flips too. For 0, 3, 4 and 7 the bottom bar is left alone because initView
        // already hid it.
        switch (action){

            case 1:
            case 2:
                if(isFullScreen){
                    itemHeaderActivityPhotoShow.setVisibility(View.VISIBLE);
                    itemBottomActivityPhotoShow.setVisibility(View.VISIBLE);
                    isFullScreen=false;
                }else {
                    itemHeaderActivityPhotoShow.setVisibility(View.GONE);
                    itemBottomActivityPhotoShow.setVisibility(View.GONE);
                    isFullScreen=true;
                }
                break;

            case 3:
            case 4:
            case 0:
            case 7:
                if(isFullScreen){
                    itemHeaderActivityPhotoShow.setVisibility(View.VISIBLE);
                    isFullScreen=false;
                }else {
                    itemHeaderActivityPhotoShow.setVisibility(View.GONE);
                    isFullScreen=true;
                }
                break;

                default:

        }
    }

    private void upload(){
        // Action 1 reuses an open MediaUploadAct: the media is posted with index 0 as a
        // community-upload event, and killAllActivityUntil is called with that class. Without one
        // open, a logged-in user starts MediaUploadAct with the same media and index, while a
        // guest gets a message and the login screen. Actions 3 and 4 hand the media to the
        // presenter, which answers through the avatar or cover callbacks below.
        switch (action){
            case 1:
                if(ActivityManager.getInstance().contains(MediaUploadAct.class)){
                    EventBus.getDefault()
                            .post(new DataEvent<>(ComEvent.FLAG_COMMUNITY_UPLOAD_SELECT_MEDIA,"community upload select media",
                                    new DataEvent.CommunityUploadMedia(media,0))
                            );
                    ActivityManager.getInstance().killAllActivityUntil(MediaUploadAct.class);
                }else {
                    if(MUser.getInstance().isLoggedIn()){
                        intentManager.startMediaUploadAct(media,0);
                    }else {
                        showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                        intentManager.startLoginAct();
                    }
                }
                break;

            case 3:
                previewPresenter.updateAvatar(media);
                break;

            case 4:
                previewPresenter.updateCover(media);
                break;

            default:
                break;
        }
    }

    private void delete(){
        switch (action){
            case 1:
            case 2:
            case 3:
            case 4:
                // Actions 1 to 4 ask for confirmation before the presenter deletes the media.
                // Cancel does nothing, and other actions show no dialog. Success comes back
                // through deleteMediaComplete.
                dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_delete_single_photo),
                        new TipDialog.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                previewPresenter.deleteMedia(media);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;

            default:
                break;
        }
    }

    private void edit(){
        // The crop result is handled in onActivityResult under UCrop.REQUEST_CROP, where the
        // media's path and uri are replaced.
        ucropManager.startUcrop(media);
    }

    @Override
    public void deleteMediaComplete() {
        showMessage(IApp.getResString(R.string.text_delete_success));

        // setResult has to come before finish for the caller to receive 202, which is set only
        // here after a successful delete.
        setResult(202);
        finish();
    }

    @Override
    public void onUpdateAvatarSuccess() {
        showMessage(IApp.getResString(R.string.text_update_avatar_success));
        // The FLAG_CHANGE_USER_INFO event is posted to EventBus subscribers before
        // killAllActivityUntil is called with MeInfoAct.
        EventBus.getDefault()
                .post(new ComEvent(ComEvent.FLAG_CHANGE_USER_INFO,"update user avatar"));
        ActivityManager.getInstance().killAllActivityUntil(MeInfoAct.class);
    }

    @Override
    public void onUpdateAvatarError(String error) {
        showMessage(error);
    }

    @Override
    public void onUpdateUserCoverSuccess() {
        showMessage(IApp.getResString(R.string.text_update_cover_success));
        // This mirrors the avatar case: the same event flag is posted, then killAllActivityUntil
        // is called with CardMeAct.
        EventBus.getDefault()
                .post(new ComEvent(ComEvent.FLAG_CHANGE_USER_INFO,"update user cover"));
        ActivityManager.getInstance().killAllActivityUntil(CardMeAct.class);
    }

    @Override
    public void onUpdateUserCoverError(String message) {
        showMessage(message);
    }

    /**
     * PhotoShowAct_ViewBinding calls this for the five clickable views. Tapping the photo toggles
     * full screen, and the back icon behaves like the system back key.
     */
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_photo_activity_photo_show:
                changeFullScreen();
                break;

            case R.id.iv_back_activity_photo_show:
                onBackPressed();
                break;

            case R.id.iv_upload_activity_photo_show:
                // Upload runs at once when the guidelines are already agreed. Otherwise the
                // guidelines dialog decides: agreeing uploads, its link opens the guidelines in a
                // web screen, and denying does nothing.
                if(sharePreferenceManager.isCommunityGuidelinesAgreed()){
                    upload();
                }else {
                    dialogManager.showCommunityGuidelinesDialog(new CommunityGuidelinesDialog.OnClickListener() {
                        @Override
                        public void onCommunityGuidelinesClicked() {
                            intentManager.startComWebAct("https://www.app.example/community_guidelines",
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

            case R.id.item_delete_activity_photo_show:
                delete();
                break;

            case R.id.item_edit_activity_photo_show:
                edit();
                break;

                default:
                    break;
        }
    }
}
