/*
 * Plays one video in a full player view with an optional cover image, and lets the user upload or
 * delete that video depending on the launch mode. The Bundle supplies a path, an optional media
 * item, a title and an action code, and initView then sets up the player from them. The action
 * code decides which buttons show and whether the upload and delete clicks do anything. Upload
 * either hands the media to an open upload screen through an EventBus event or starts that screen,
 * and delete goes through the preview presenter, which calls deleteMediaComplete to close with a
 * result.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerPreviewComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.PreviewModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.ActivityManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;
import com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.ui.view.StandardVideoView;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * Receives the player's upload and delete clicks through OnVideoClickListener, and receives the
 * presenter's results through PreviewContract.View.
 */
public class VideoShowAct extends BaseMvpAct implements PreviewContract.View, StandardVideoView.OnVideoClickListener {

    @Inject
    PreviewContract.Presenter previewPresenter;

    @Inject
    Activity activity;

    @Inject
    ActivityIntentManager intentManager;

    @Inject
    DialogManager dialogManager;

    @Inject
    SharePreferenceManager sharePreferenceManager;

    private static final String TAG = "VideoShowAct";

    @BindView(R.id.video_activity_video_player)
    StandardVideoView videoActivityVideoPlayer;

    /**
     * Created in initView and then used by the fullscreen button, onBackPressed and onDestroy.
     */
    private OrientationUtils orientationUtils;

    private String videoPath;

    private StorageMedia.Media media;

    private String title;

    /**
     * Launch mode from the Bundle, 0 when absent: 1 shows upload and delete and allows both, 2
     * shows both but allows only delete, and any other value hides the upload button and ignores
     * delete.
     */
    private int action;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_video_show;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected void initInject() {
        // Builds the preview component on top of the app-wide component, and inject fills every
        // @Inject field of this activity.
        DaggerPreviewComponent
                .builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .previewModule(new PreviewModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        videoPath = bundle.getString("path", "");
        media = bundle.getParcelable("media");
        title = bundle.getString("title", "");
        action = bundle.getInt("action", 0);
        // Only an empty path counts as bad input, so a Bundle that carries media but no path still
        // shows the error dialog, which finishes the activity.
        if (TextUtils.isEmpty(videoPath)) {
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), this::finish);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        orientationUtils = new OrientationUtils(this, videoActivityVideoPlayer);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        // The title goes to the player only when it is non-empty and shorter than 15 characters,
        // otherwise an empty string goes: "Holiday" (7 characters) is passed, while a 20-character
        // title gives "".
        String url = "";
        if (!TextUtils.isEmpty(title)) {
            if (title.length() < 15) {
                url = title;
            }
        }

        if (action == 1 || action == 2) {
            videoActivityVideoPlayer.setUploadVisible(true);
        } else {
            videoActivityVideoPlayer.setUploadVisible(false);
        }
        videoActivityVideoPlayer.setOnVideoClickListener(this);
        if (media == null) {
            ImageLoader.loadPicFitXY(this, videoPath, imageView);
            videoActivityVideoPlayer.setUp(videoPath, true, url);
        } else {
            ImageLoader.loadPicFitXY(this, media.getUri(), imageView);
            videoActivityVideoPlayer.setUp("content://media" + media.getUri().getPath(), true, url);
        }
        videoActivityVideoPlayer.setThumbImageView(imageView);

        // The fullscreen button toggles the orientation through OrientationUtils, and
        // onBackPressed relies on that state.
        videoActivityVideoPlayer.getFullscreenButton().setOnClickListener(v -> orientationUtils.resolveByClick());

        videoActivityVideoPlayer.getBackButton().setOnClickListener(view -> onBackPressed());

        videoActivityVideoPlayer.startPlayLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the player in step with the activity lifecycle, resuming here and pausing in
        // onPause.
        videoActivityVideoPlayer.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoActivityVideoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player instance held by GSYVideoManager, not only this view's. The null
        // check covers a destroy that happens before initView has run.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void deleteMediaComplete() {
        // Hands result code 203 back to the caller before closing, so the caller can tell a
        // deletion from a plain back press.
        setResult(203);
        finish();
    }

    @Override
    public void onBackPressed() {
        // While the screen is landscape, back only clicks the fullscreen button to leave
        // fullscreen and keeps the activity open.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoActivityVideoPlayer.getFullscreenButton().performClick();
            return;
        }

        //释放所有
        videoActivityVideoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    public void selectBodyPartError(String error) {
    }

    @Override
    public void selectBodyPartComplete(String avatar) {
    }

    @Override
    public void onUpdateAvatarSuccess() {
    }

    @Override
    public void onUpdateAvatarError(String error) {
    }

    @Override
    public void onUpdateUserCoverSuccess() {

    }

    @Override
    public void onUpdateUserCoverError(String error) {

    }

    @Override
    public void onUploadClick() {
        // Only mode 1 uploads. Mode 2 shows the button, but clicking it does nothing.
        if (action == 1) {
            if (sharePreferenceManager.isCommunityGuidelinesAgreed()) {
                upload();
            } else {
                // On first use the guidelines dialog opens: its link shows the guidelines page in
                // a web activity, agreeing uploads, and denying leaves everything unchanged.
                dialogManager.showCommunityGuidelinesDialog(new CommunityGuidelinesDialog.OnClickListener() {
                    @Override
                    public void onCommunityGuidelinesClicked() {
                        intentManager.startComWebAct(
                                "https://www.app-vendor.example/community_guidelines",
                                IApp.getResString(R.string.text_title_dialog_community_guidelines)
                        );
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
        }
    }

    public void upload() {
        // When an upload screen is already in the stack, the media goes to it as an event tagged
        // 1, and the activities above it are closed to return there. Otherwise a new one is
        // started, but only for a logged-in user, and anyone else is sent to login with a message.
        if (ActivityManager.getInstance().contains(MediaUploadAct.class)) {
            EventBus.getDefault().post(new DataEvent<>(
                    ComEvent.FLAG_COMMUNITY_UPLOAD_SELECT_MEDIA,
                    "community upload select media",
                    new DataEvent.CommunityUploadMedia(media, 1)));
            ActivityManager.getInstance().killAllActivityUntil(MediaUploadAct.class);
        } else {
            if (MUser.getInstance().isLoggedIn()) {
                intentManager.startMediaUploadAct(media, 1);
            } else {
                showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                intentManager.startLoginAct();
            }
        }
    }

    @Override
    public void onDeleteClick() {
        if (action == 1 || action == 2) {
            // Asks for confirmation first, and only confirming passes the media to the presenter
            // for deletion.
            dialogManager.showTipDialog(
                    IApp.getResString(R.string.text_tip_delete_single_video),
                    new TipDialog.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            previewPresenter.deleteMedia(media);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }
            );
        }
    }
}
