/*
 * Shows and edits the camera settings kept in the shared CameraSetting instance. initView fetches
 * that instance, shows an error dialog that closes the screen when the instance is unavailable,
 * and registers this activity as the listener of six switches. onResume then copies the stored
 * values into the switches and text views. Toggling a switch writes straight back through
 * onCheckedChanged, while taps on the back image and four option rows, wired in
 * CameraSettingAct_ViewBinding, reach onViewClicked.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.CameraConstant;
import com.belrorel.tinyscope.camera.standard.entity.CameraSetting;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;

import javax.inject.Inject;

/**
 * desc: 相机设置Activity
 */

public class CameraSettingAct extends BaseMvpAct implements ComContract.View, CompoundButton.OnCheckedChangeListener {

    @Inject
    ComContract.Presenter comPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;

    /**
     * These view fields have no access modifier, so CameraSettingAct_ViewBinding in the same
     * package can assign them on bind and set them to null on unbind.
     */
    ImageView ivBackActivityCameraSetting;
    RelativeLayout itemSwitchCameraActivityCameraSetting;
    RelativeLayout itemSwitchPreviewResolutionActivityCameraSetting;
    RelativeLayout itemSwitchOutputResolutionActivityCameraSetting;
    RelativeLayout itemSwitchAwbModeActivityCameraSetting;
    Switch swReferenceLineActivityCameraSetting;
    Switch swSoundActivityCameraSetting;
    Switch swVibrationActivityCameraSetting;
    Switch swOpticalStabilizationActivityCameraSetting;
    Switch swNoiseReductionActivityCameraSetting;
    Switch swCalibrationWatermarkActivityCameraSetting;
    TextView tvOutputPathActivityCameraSetting;
    TextView tvCurrentCameraActivityCameraSetting;
    TextView tvCurrentPreviewResolutionActivityCameraSetting;
    TextView tvCurrentOutputResolutionActivityCameraSetting;
    TextView tvCurrentAwbModeActivityCameraSetting;

    /**
     * Set in initView; onResume and onCheckedChanged both use it, so they rely on initView having
     * run first.
     */
    private CameraSetting cameraSetting;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_camera_setting;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInject() {
        // Builds the component from the app-wide component plus modules made for this activity,
        // then fills comPresenter, intentManager and dialogManager.
        DaggerComComponent.builder()
                .appComponent(IApp.getAppComponent())
                .baseUiModule(new BaseUiModule(this))
                .apiModule(new ApiModule(this))
                .comModule(new ComModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        cameraSetting = CameraSetting.getInstance();
        // Listeners are still attached below when the settings are unavailable, but onResume then
        // skips loading values and leaves the dialog to close the screen.
        if (!cameraSetting.isAvailable()) showErrorDialog();
        // Listeners are attached before onResume sets the stored values, so any setChecked there
        // that changes a switch's state also calls onCheckedChanged, which writes that same value
        // back.
        swReferenceLineActivityCameraSetting.setOnCheckedChangeListener(this);
        swVibrationActivityCameraSetting.setOnCheckedChangeListener(this);
        swSoundActivityCameraSetting.setOnCheckedChangeListener(this);
        swOpticalStabilizationActivityCameraSetting.setOnCheckedChangeListener(this);
        swNoiseReductionActivityCameraSetting.setOnCheckedChangeListener(this);
        swCalibrationWatermarkActivityCameraSetting.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops before any getter is read while the settings are unavailable.
        if (!cameraSetting.isAvailable()) return;
        swReferenceLineActivityCameraSetting.setChecked(cameraSetting.isReferenceLineShow());
        swVibrationActivityCameraSetting.setChecked(cameraSetting.isVibrationOpen());
        swSoundActivityCameraSetting.setChecked(cameraSetting.isSoundOpen());
        swOpticalStabilizationActivityCameraSetting.setChecked(cameraSetting.isOpticalStabilizationOpen());
        swNoiseReductionActivityCameraSetting.setChecked(cameraSetting.isNoiseReductionOpen());
        swCalibrationWatermarkActivityCameraSetting.setChecked(cameraSetting.isAddRulerWaterMark());
        // The texts are refreshed on every resume, so changes stored in cameraSetting while this
        // screen was paused show when it returns. The AWB mode is shown through
        // CameraConstant.getAWBModeDes rather than as its raw value.
        tvCurrentCameraActivityCameraSetting.setText(cameraSetting.getCurCamera().getName());
        tvCurrentPreviewResolutionActivityCameraSetting.setText(cameraSetting.getCurPreviewResolution().toString());
        tvCurrentOutputResolutionActivityCameraSetting.setText(cameraSetting.getCurOutputResolution().toString());
        tvCurrentAwbModeActivityCameraSetting.setText(CameraConstant.getAWBModeDes(cameraSetting.getAwbMode()));
        tvOutputPathActivityCameraSetting.setText(cameraSetting.getCameraOutputRootPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 117 paired with result code 207 is handled. In that case the returned
        // cameraName extra is shown, the same code and Intent are passed to this activity's caller
        // through setResult, and finish delivers them.
        if (requestCode == 117 && resultCode == 207){
            String name = data.getStringExtra("cameraName");
            tvCurrentCameraActivityCameraSetting.setText(name);
            setResult(207,data);
            finish();
        }
    }

    private void showErrorDialog() {
        // finish is handed to the dialog as its callback, so the screen closes when the dialog
        // calls it.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), this::finish);
    }

    @Override
    public void actionSuccess(Object o, int action) {

    }

    @Override
    public void actionError(String errorType, int action) {

    }


    /**
     * Back defers to onBackPressed. Each option row opens the option screen through intentManager
     * with its own code: 1 for camera, 2 for preview resolution, 3 for output resolution and 4 for
     * AWB mode. Other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_camera_setting:
                onBackPressed();
                break;
            case R.id.item_switch_camera_activity_camera_setting:
                intentManager.startCameraOptionAct(1);
                break;
            case R.id.item_switch_preview_resolution_activity_camera_setting:
                intentManager.startCameraOptionAct(2);
                break;
            case R.id.item_switch_output_resolution_activity_camera_setting:
                intentManager.startCameraOptionAct(3);
                break;
            case R.id.item_switch_awb_mode_activity_camera_setting:
                intentManager.startCameraOptionAct(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch id maps to one setter, which receives the new state unchanged;
        // CompoundButton calls this only when the state actually changes.
        switch (buttonView.getId()) {
            case R.id.sw_reference_line_activity_camera_setting:
                cameraSetting.setIsReferenceLineShow(isChecked);
                break;
            case R.id.sw_vibration_activity_camera_setting:
                cameraSetting.setIsVibrationOpen(isChecked);
                break;
            case R.id.sw_sound_activity_camera_setting:
                cameraSetting.setIsSoundOpen(isChecked);
                break;
            case R.id.sw_optical_stabilization_activity_camera_setting:
                cameraSetting.setOpticalStabilizationOpen(isChecked);
                break;
            case R.id.sw_noise_reduction_activity_camera_setting:
                cameraSetting.setNoiseReductionOpen(isChecked);
                break;
            case R.id.sw_calibration_watermark_activity_camera_setting:
                cameraSetting.setIsAddRulerWaterMark(isChecked);
                break;
            default:
                break;
        }
    }
}
