/*
 * Runs a camera screen that takes a photo or records a video for a flow chosen by the
 * "actionSelect" extra, then passes the result on. After Dagger injection, initDataFromBundle
 * reads the action. initView sets the header padding and whether recording is allowed, and
 * initData builds an IconController and a CameraController.Builder from the bound views and gives
 * them to the presenter. Taps go to onViewClicked, which reads the presenter's current state to
 * choose between photo, record, stop or mode switch. The presenter answers through
 * onCameraPreviewResize, onTakePhotoSuccess and onRecordSuccess, which choose the next step from
 * the action.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import android.Manifest;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.standard.core.CameraController;
import com.belrorel.tinyscope.camera.standard.core.IconController;
import com.belrorel.tinyscope.camera.standard.entity.CameraSetting;
import com.belrorel.tinyscope.camera.view.common.CameraSeekBar;
import com.belrorel.tinyscope.camera.view.standard.CameraView;
import com.belrorel.tinyscope.dagger.component.fun.DaggerCameraComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.CameraModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.camera.CameraContract;
import com.belrorel.tinyscope.utils.ChangeStatusBarUtil;
import com.permissionx.guolindev.PermissionX;

import javax.inject.Inject;

public class CameraPostAct extends BaseMvpAct implements CameraContract.View {

    /**
     * These view fields are set by CameraPostAct_ViewBinding and nulled by its unbind, so they
     * must stay non-private.
     */
    CameraView viewCameraActivityCameraPost;
    ImageView ivCloseActivityCameraPost;
    ImageView ivFlashlightActivityCameraPost;
    LinearLayout itemHeaderActivityCameraPost;
    CameraSeekBar sbZoomActivityCameraPost;
    CameraSeekBar sbBrightnessActivityCameraPost;
    RelativeLayout itemCenterActivityCameraPost;
    TextView tvRecordTimeActivityCameraPost;
    ImageView ivActionActivityCameraPost;
    ImageView ivModeChangeActivityCameraPost;
    TextView tvCurrentModeActivityCameraPost;
    TextView tvAlternativeModeActivityCameraPost;
    ImageView ivSelectedModeBarActivityCameraPost;
    RelativeLayout itemBottomActivityCameraPost;

    /**
     * Filled by CameraPostAct_MembersInjector through direct field writes, so these fields must
     * also stay non-private.
     */
    @Inject
    CameraContract.Presenter cameraPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    StatisticsManager statisticsManager;

    /**
     * Flow selector: 0 (missing or invalid) ends the screen with an error, and 1 to 6 choose what
     * happens after a capture.
     */
    private int actionSelect;
    /**
     * Becomes true only when actionSelect is 1, and is handed to IconController in initData.
     */
    private boolean isRecordAvailable = false;

    @Override
    protected void initInject() {
        // The component is built from the app-wide component plus modules tied to this activity,
        // then injects the four @Inject fields.
        DaggerCameraComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .cameraModule(new CameraModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        // A missing key yields the default 0, which is handled as invalid data.
        actionSelect = bundle.getInt("actionSelect", 0);
        if (actionSelect == 0) {
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        // The dialog's callback finishes the activity, so the screen closes once the error is
        // dismissed.
        dialogManager.showErrorDialog(
                IApp.getResString(R.string.error_load_data),
                this::finish);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_camera_post;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        int statusBarHeight = IApp.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the header icons below the status bar.
        itemHeaderActivityCameraPost.setPadding(0, statusBarHeight, 0, 0);

        // Only the community work upload allows recording video
        isRecordAvailable = actionSelect == 1;
    }

    @Override
    protected void initData() {
        // Null is passed for two header slots and the first bottom slot, which this screen has no
        // view for.
        IconController iconController =
                new IconController.Builder(this)
                        .bindHeadLayout(
                                new IconController.HeadLayout(
                                        ivCloseActivityCameraPost,
                                        ivFlashlightActivityCameraPost,
                                        null,
                                        null
                                ))
                        .bindBottomLayout(
                                new IconController.BottomLayout(
                                        null,
                                        ivActionActivityCameraPost,
                                        ivModeChangeActivityCameraPost
                                ))
                        .bindSwitchModeLayout(
                                new IconController.SwitchModeLayout(
                                        tvCurrentModeActivityCameraPost,
                                        tvAlternativeModeActivityCameraPost,
                                        ivSelectedModeBarActivityCameraPost
                                ))
                        .setRecordAvailable(isRecordAvailable)
                        .build();
        // The builder is passed without build() being called here; the header, center and bottom
        // containers become its control layout.
        CameraController.Builder cameraBuilder =
                new CameraController.Builder(this, viewCameraActivityCameraPost)
                        .bindIconController(iconController)
                        .controlLayout(
                                itemHeaderActivityCameraPost,
                                itemCenterActivityCameraPost,
                                itemBottomActivityCameraPost)
                        .bindZoomSeekBar(sbZoomActivityCameraPost)
                        .bindBrightnessSeekBar(sbBrightnessActivityCameraPost)
                        .bindRecordTimeText(tvRecordTimeActivityCameraPost);
        cameraPresenter.bindCameraController(cameraBuilder);

        // Reports the "camera" module each time initData runs.
        statisticsManager.notifyOpenAppModule("camera");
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
    protected void onResume() {
        super.onResume();
        // The presenter resumes after super.onResume, and in onPause it is paused before
        // super.onPause, in mirrored order.
        cameraPresenter.onResume();
    }

    @Override
    protected void onPause() {
        cameraPresenter.onPause();
        super.onPause();
    }

    private void takePhoto() {
        // Both storage permissions are requested on every tap. The photo is taken only inside the
        // callback when all are granted; otherwise a message is shown and nothing is captured.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        cameraPresenter.takePhoto();
                    } else {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    }
                });
    }

    private void startRecord() {
        // Like takePhoto, but RECORD_AUDIO is also needed, and denying any one of the three
        // prevents recording from starting.
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        cameraPresenter.startRecord();
                    } else {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    }
                });
    }

    public void onViewClicked(View view) {
        // The cases use resource ids as labels, which requires R.id values to be compile-time
        // constants.
        switch (view.getId()) {
            case R.id.iv_action_activity_camera_post:
                // The state is read at tap time, so the same button starts and then stops a
                // recording: a tap in Record calls startRecord, and a later tap in Recording calls
                // stopRecord.
                CameraController.State curState = cameraPresenter.getCurState();
                switch (curState) {
                    case TakePhoto:
                        takePhoto();
                        break;
                    case Record:
                        startRecord();
                        break;
                    case Recording:
                        cameraPresenter.stopRecord();
                        break;
                }
                break;
            case R.id.iv_close_activity_camera_post:
                onBackPressed();
                break;
            case R.id.iv_flashlight_activity_camera_post:
                cameraPresenter.switchFlashlight();
                break;
            // The mode icon and the alternative mode text both toggle between TakePhoto and
            // Record; during Recording the switch is refused with a message.
            case R.id.iv_mode_change_activity_camera_post:
            case R.id.tv_alternative_mode_activity_camera_post:
                // curState is still in scope here because all cases share one switch block, so it
                // is reassigned rather than redeclared.
                curState = cameraPresenter.getCurState();
                switch (curState) {
                    case TakePhoto:
                        cameraPresenter.switchState(CameraController.State.Record);
                        break;
                    case Record:
                        cameraPresenter.switchState(CameraController.State.TakePhoto);
                        break;
                    case Recording:
                        showMessage(IApp.getResString(R.string.error_recording));
                        break;
                }
                break;
        }
    }

    @Override
    public void onCameraPreviewResize(Size size) {
        CameraSetting instance = CameraSetting.getInstance();
        // Returns early while the setting is not available, which leaves the status bar style
        // unchanged.
        if (!instance.isAvailable()) {
            return;
        }

        String tag = instance.getCurRatioEntity().getTag();
        // A "1 : 1" ratio switches status bar dark mode on, "4 : 3" and "16 : 9" switch it off,
        // and any other tag changes nothing.
        switch (tag) {
            case "1 : 1":
                ChangeStatusBarUtil.darkMode(this, true);
                break;
            case "4 : 3":
            case "16 : 9":
                ChangeStatusBarUtil.darkMode(this, false);
                break;
        }
    }

    @Override
    public void onTakePhotoSuccess(String photoPath) {
        // Actions 1 to 4 open the photo preview with a title for that flow and pass actionSelect
        // on; 5 and 6 return result code 205 to the caller and close; any other value does
        // nothing.
        switch (actionSelect) {
            case 1:
                intentManager.startPhotoShowAct(photoPath, IApp.getResString(R.string.text_title_upload_community_work), actionSelect);
                break;
            case 2:
                intentManager.startPhotoShowAct(photoPath, IApp.getResString(R.string.text_title_upload_skin_photo), actionSelect);
                break;
            case 3:
                intentManager.startPhotoShowAct(photoPath, IApp.getResString(R.string.text_title_update_avatar), actionSelect);
                break;
            case 4:
                intentManager.startPhotoShowAct(photoPath, IApp.getResString(R.string.text_title_update_cover), actionSelect);
                break;
            case 5:
            case 6:
                setResult(205);
                finish();
                break;
        }
    }

    @Override
    public void onRecordSuccess(String videoPath) {
        // Only action 1 handles a video, which matches isRecordAvailable being true only for
        // action 1; for any other action the path is not used here.
        switch (actionSelect) {
            case 1:
                intentManager.startVideoShowAct(videoPath, IApp.getResString(R.string.text_title_upload_community_work), actionSelect);
                break;
        }
    }
}
