/*
 * Runs the camera screen. It injects a presenter and helper managers and binds the layout's views.
 * It then wires those views into an icon controller and a camera controller builder, which it
 * hands to the presenter, and turns clicks, dialog answers and lifecycle calls into presenter
 * calls. initView reads actionSelect, which initDataFromBundle stores, and initData reads the
 * availability flags that initView sets, so these methods depend on being called in that order.
 * Several buttons check the presenter's state first, and while recording they refuse album, ratio,
 * mode switching and opening the ruler with a message. Taking a photo first requests storage
 * permissions, and recording also requests audio.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.standard.CameraExpansionWindow;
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
import com.belrorel.tinyscope.ui.dialog.CalibrationCourseDialog;
import com.belrorel.tinyscope.ui.dialog.CalibrationTipDialog;
import com.belrorel.tinyscope.utils.ChangeStatusBarUtil;
import com.permissionx.guolindev.PermissionX;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the presenter's view through CameraContract.View and as the listener for the ratio and
 * settings items of the expansion popup.
 */
public class CameraMainAct extends BaseMvpAct
        implements CameraContract.View, CameraExpansionWindow.OnItemClickListener {
    /**
     * Every camera operation and state query goes through this presenter. The activity never
     * touches the camera controller directly after handing over the builder.
     */
    @Inject
    CameraContract.Presenter cameraPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    StatisticsManager statisticsManager;
    @BindView(R.id.view_camera_activity_camera_main)
    CameraView viewCameraActivityCameraMain;
    @BindView(R.id.item_header_activity_camera_main)
    LinearLayout itemHeaderActivityCameraMain;
    @BindView(R.id.iv_close_activity_camera_main)
    ImageView ivCloseActivityCameraMain;
    @BindView(R.id.iv_flashlight_activity_camera_main)
    ImageView ivFlashlightActivityCameraMain;
    @BindView(R.id.iv_ruler_activity_camera_main)
    ImageView ivRulerActivityCameraMain;
    @BindView(R.id.iv_expansion_activity_camera_main)
    ImageView ivExpansionActivityCameraMain;
    @BindView(R.id.item_center_activity_camera_main)
    RelativeLayout itemCenterActivityCameraMain;
    @BindView(R.id.tv_record_time_activity_camera_main)
    TextView tvRecordTimeActivityCameraMain;
    @BindView(R.id.sb_zoom_activity_camera_main)
    CameraSeekBar sbZoomActivityCameraMain;
    @BindView(R.id.sb_brightness_activity_camera_main)
    CameraSeekBar sbBrightnessActivityCameraMain;
    @BindView(R.id.ruler_activity_camera_main)
    RulerView rulerActivityCameraMain;
    @BindView(R.id.item_measure_distance_activity_camera_main)
    RelativeLayout itemMeasureDistanceActivityCameraMain;
    @BindView(R.id.tv_cancel_calibration_activity_camera_main)
    TextView tvCancelCalibrationActivityCameraMain;
    @BindView(R.id.tv_reset_calibration_activity_camera_main)
    TextView tvResetCalibrationActivityCameraMain;
    @BindView(R.id.tv_save_calibration_activity_camera_main)
    TextView tvSaveCalibrationActivityCameraMain;
    @BindView(R.id.iv_save_calibration_activity_camera_main)
    ImageView ivSaveCalibrationActivityCameraMain;
    @BindView(R.id.iv_action_activity_camera_main)
    ImageView ivActionActivityCameraMain;
    @BindView(R.id.item_bottom_activity_camera_main)
    RelativeLayout itemBottomActivityCameraMain;
    @BindView(R.id.iv_album_activity_camera_main)
    ImageView ivAlbumActivityCameraMain;
    @BindView(R.id.iv_mode_change_activity_camera_main)
    ImageView ivModeChangeActivityCameraMain;
    @BindView(R.id.tv_current_mode_activity_camera_main)
    TextView tvCurrentModeActivityCameraMain;
    @BindView(R.id.tv_alternative_mode_activity_camera_main)
    TextView tvAlternativeModeActivityCameraMain;
    @BindView(R.id.iv_selected_mode_bar_activity_camera_main)
    ImageView ivSelectedModeBarActivityCameraMain;

    /**
     * Created once in initView and reused on each tap of the expansion icon, with its selection
     * refreshed before each showing.
     */
    private CameraExpansionWindow expansionWindow;
    /**
     * Launch mode from the bundle key actionSelect: 0 enables album and recording, 1 enables
     * recording only, and any other value enables neither.
     */
    private int actionSelect;
    /**
     * Both flags start false and are set by the switch in initView. initData then passes them to
     * the IconController builder.
     */
    private boolean isRecordAvailable = false;
    private boolean isAlbumAvailable = false;

    @Override
    protected void initInject() {
        // Builds a new component from the app-wide component plus this activity's modules and
        // fills the four @Inject fields. It must run before any of those fields is used.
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
        // A missing key yields 0, which later enables both album and recording.
        actionSelect = bundle.getInt("actionSelect", 0);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_camera_main;
    }

    @Override
    protected void doWhenEmptyBundle() {
        // Passes finish as the error dialog's callback, so acting on the dialog closes this
        // screen.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), this::finish);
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
    protected void initView() {
        int statusBarHeight = IApp.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the header icons below the status bar,
        // which initStatusBar makes immersive.
        itemHeaderActivityCameraMain.setPadding(0, statusBarHeight, 0, 0);

        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Inflating with a null root is fine here because the view becomes the content of a popup
        // and has no parent. The annotation only silences the lint warning about it.
        @SuppressLint("InflateParams")
        View expansionView = LayoutInflater.from(this).inflate(R.layout.window_camera_expansion, null);
        expansionWindow = new CameraExpansionWindow(expansionView, this);
        expansionWindow.setFocusable(true);
        expansionWindow.setOutsideTouchable(true);
        // A background drawable, together with focusable and outside-touchable, lets a touch
        // outside the popup dismiss it.
        expansionWindow.setBackgroundDrawable(new BitmapDrawable());

        // For example, actionSelect 1 gives album false and record true, while actionSelect 5
        // falls to default and disables both.
        switch (actionSelect) {
            case 0:
                isAlbumAvailable = true;
                isRecordAvailable = true;
                break;
            case 1:
                isAlbumAvailable = false;
                isRecordAvailable = true;
                break;
            default:
                isAlbumAvailable = false;
                isRecordAvailable = false;
                break;
        }
    }

    @Override
    protected void initData() {
        // Groups the header, bottom and mode-switch views so the icon controller can update them
        // as a unit.
        IconController.HeadLayout headLayout = new IconController.HeadLayout(ivCloseActivityCameraMain,
                ivFlashlightActivityCameraMain, ivRulerActivityCameraMain, ivExpansionActivityCameraMain);
        IconController.BottomLayout bottomLayout = new IconController.BottomLayout(ivAlbumActivityCameraMain,
                ivActionActivityCameraMain, ivModeChangeActivityCameraMain);
        IconController.SwitchModeLayout switchModeLayout = new IconController.SwitchModeLayout(
                tvCurrentModeActivityCameraMain, tvAlternativeModeActivityCameraMain, ivSelectedModeBarActivityCameraMain);
        // The availability flags decided in initView go in here, so the icon controller knows
        // whether the album and recording controls are usable.
        IconController iconController = new IconController.Builder(this)
                .bindHeadLayout(headLayout)
                .bindBottomLayout(bottomLayout)
                .bindSwitchModeLayout(switchModeLayout)
                .setRecordAvailable(isRecordAvailable)
                .setAlbumAvailable(isAlbumAvailable)
                .build();

        // Collects the preview, the three control layouts, the measurement layout, both seek bars,
        // the ruler and the record timer. The builder is passed to the presenter as is, not built
        // here.
        CameraController.Builder cameraBuilder = new CameraController.Builder(this, viewCameraActivityCameraMain)
                .bindIconController(iconController)
                .controlLayout(itemHeaderActivityCameraMain, itemCenterActivityCameraMain, itemBottomActivityCameraMain)
                .bindMeasureDistanceLayout(itemMeasureDistanceActivityCameraMain, ivSaveCalibrationActivityCameraMain)
                .bindZoomSeekBar(sbZoomActivityCameraMain)
                .bindBrightnessSeekBar(sbBrightnessActivityCameraMain)
                .bindRulerView(rulerActivityCameraMain)
                .bindRecordTimeText(tvRecordTimeActivityCameraMain);
        cameraPresenter.bindCameraController(cameraBuilder);

        // Reports an opening of the "camera" module to the statistics manager each time initData
        // runs.
        statisticsManager.notifyOpenAppModule("camera");
    }

    @Override
    protected void initStatusBar() {
        ChangeStatusBarUtil.immersive(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter resumes after the base activity and pauses before it, so its camera work
        // sits inside the activity's resumed span.
        cameraPresenter.onResume();
    }

    @Override
    protected void onPause() {
        cameraPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 116 together with result code 207 is handled, and every other result
        // goes to the base class alone. On a match, the chosen cameraId is switched to and the
        // ruler is hidden.
        if (requestCode == 116 && resultCode == 207) {
            String cameraId = data.getStringExtra("cameraId");
            cameraPresenter.switchCamera(cameraId);
            cameraPresenter.switchRulerShow(false);
        }
    }

    /**
     * 显示校准提示弹窗, 引导用户校准或弹出校准指导弹窗
     */
    private void showCalibrationTipDialog() {
        // Without an available camera setting the ruler flow does nothing at all.
        CameraSetting cameraSetting = CameraSetting.getInstance();
        if (!cameraSetting.isAvailable()) {
            return;
        }

        // With a stored calibration, the tip dialog offers to show the ruler right away (positive)
        // or to start the calibration course (negative).
        if (cameraSetting.hasCameraCalibration()) {
            dialogManager.showCalibrationTipDialog(new CalibrationTipDialog.OnClickListener() {
                @Override
                public void onPositive() {
                    cameraPresenter.switchRulerShow(true);
                }

                @Override
                public void onNegative() {
                    showCalibrationCourseDialog();
                }
            });
        } else {
            // Without a calibration, the user is told to calibrate first and is sent straight to
            // the course dialog.
            showMessage(IApp.getResString(R.string.text_ruler_first));
            showCalibrationCourseDialog();
        }
    }

    /**
     * 校准指导弹窗
     */
    private void showCalibrationCourseDialog() {
        // Cancel and confirm both switch to MeasureDistance, so closing the course either way
        // still starts calibration.
        dialogManager.showCalibrationCourseDialog(new CalibrationCourseDialog.OnClickListener() {
            @Override
            public void onCancel() {
                cameraPresenter.switchState(CameraController.State.MeasureDistance);
            }

            @Override
            public void onConfirm() {
                cameraPresenter.switchState(CameraController.State.MeasureDistance);
            }
        });
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The photo is taken only when every requested permission is granted. A partial grant
        // counts as denied and only shows a message.
        PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        cameraPresenter.takePhoto();
                    } else {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    }
                });
    }

    /**
     * 录像
     */
    private void startRecord() {
        // Same as takePhoto but also needs RECORD_AUDIO, and recording starts only when all three
        // permissions are granted.
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        cameraPresenter.startRecord();
                    } else {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    }
                });
    }

    @OnClick({R.id.iv_close_activity_camera_main, R.id.iv_flashlight_activity_camera_main,
            R.id.iv_ruler_activity_camera_main, R.id.iv_expansion_activity_camera_main,
            R.id.tv_save_calibration_activity_camera_main, R.id.tv_cancel_calibration_activity_camera_main,
            R.id.iv_action_activity_camera_main, R.id.iv_album_activity_camera_main,
            R.id.tv_reset_calibration_activity_camera_main, R.id.iv_save_calibration_activity_camera_main,
            R.id.tv_alternative_mode_activity_camera_main, R.id.iv_mode_change_activity_camera_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_action_activity_camera_main:
                // The action button's meaning depends on the state: TakePhoto shoots, Record
                // starts recording, Recording stops it. Any other state, such as MeasureDistance,
                // ignores the tap.
                switch (cameraPresenter.getCurState()) {
                    case TakePhoto:
                        takePhoto();
                        break;
                    case Record:
                        startRecord();
                        break;
                    case Recording:
                        cameraPresenter.stopRecord();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_album_activity_camera_main:
                // The album cannot open while recording is in progress.
                if (cameraPresenter.isRecording()) {
                    showMessage(IApp.getResString(R.string.error_recording));
                } else {
                    intentManager.startAlbumAct();
                }
                break;
            case R.id.iv_close_activity_camera_main:
                onBackPressed();
                break;
            case R.id.iv_expansion_activity_camera_main:
                if (cameraPresenter.isRecording()) {
                    showMessage(IApp.getResString(R.string.error_recording));
                } else {
                    // Preselects the current ratio's tag in the popup, falling back to "16 : 9"
                    // when no ratio entity is set. The popup then drops down below the header.
                    if (CameraSetting.getInstance().getCurRatioEntity() != null) {
                        expansionWindow.updateSelection(CameraSetting.getInstance().getCurRatioEntity().getTag());
                    } else {
                        expansionWindow.updateSelection("16 : 9");
                    }
                    expansionWindow.showAsDropDown(itemHeaderActivityCameraMain);
                }
                break;
            case R.id.iv_flashlight_activity_camera_main:
                cameraPresenter.switchFlashlight();
                break;
            case R.id.iv_save_calibration_activity_camera_main:
            // Both the save icon and the save text trigger the same calibration save.
            case R.id.tv_save_calibration_activity_camera_main:
                cameraPresenter.saveCalibration();
                break;
            case R.id.tv_cancel_calibration_activity_camera_main:
                cameraPresenter.cancelCalibration();
                break;
            case R.id.tv_reset_calibration_activity_camera_main:
                cameraPresenter.resetCalibration();
                break;
            case R.id.iv_mode_change_activity_camera_main:
            case R.id.tv_alternative_mode_activity_camera_main:
                // The mode icon and the alternative-mode text toggle between TakePhoto and Record.
                // Recording refuses with a message, and any other state ignores the tap.
                switch (cameraPresenter.getCurState()) {
                    case TakePhoto:
                        cameraPresenter.switchState(CameraController.State.Record);
                        break;
                    case Record:
                        cameraPresenter.switchState(CameraController.State.TakePhoto);
                        break;
                    case Recording:
                        showMessage(IApp.getResString(R.string.error_recording));
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_ruler_activity_camera_main:
                // Hiding the ruler is always allowed. Showing it is refused while recording and
                // otherwise goes through the calibration tip flow rather than turning on directly.
                if (cameraPresenter.isRulerShow()) {
                    cameraPresenter.switchRulerShow(false);
                } else {
                    if (cameraPresenter.isRecording()) {
                        showMessage(IApp.getResString(R.string.error_recording));
                    } else {
                        showCalibrationTipDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTakePhotoSuccess(String photoPath) {
    }

    @Override
    public void onRecordSuccess(String recordPath) {
    }

    @Override
    public void onCameraPreviewResize(Size size) {
        // The early return on an unavailable setting comes before getCurRatioEntity is read.
        CameraSetting cameraSetting = CameraSetting.getInstance();
        if (!cameraSetting.isAvailable()) {
            return;
        }
        // Chooses the status bar style from the current ratio tag: "1 : 1" sets dark mode true, "4
        // : 3" and "16 : 9" set it false, and any other tag leaves it as it is.
        switch (cameraSetting.getCurRatioEntity().getTag()) {
            case "1 : 1":
                ChangeStatusBarUtil.darkMode(this, true);
                break;
            case "4 : 3":
            case "16 : 9":
                ChangeStatusBarUtil.darkMode(this, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRatioItemClick(String ratioTag) {
        // Forwards the tag chosen in the expansion popup to the presenter, which applies the new
        // ratio.
        cameraPresenter.switchRatio(ratioTag);
    }

    @Override
    public void onSettingClick() {
        // The settings item of the popup opens the camera settings screen.
        intentManager.startCameraSettingAct();
    }
}
