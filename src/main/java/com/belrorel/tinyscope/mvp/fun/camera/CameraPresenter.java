/*
 * Connects the camera screen to a CameraController: the view's actions are forwarded to the
 * controller, and the controller's events come back here and become messages and view callbacks.
 * No controller exists until bindCameraController is called, so each forwarding method first
 * checks for null and then does nothing or returns a default (TakePhoto state, ruler hidden, not
 * recording). The presenter registers itself as the controller's listener for preview resizes,
 * photos, recording, ratio errors and distance measuring, so those events reach the view through
 * the callbacks below.
 */
package com.belrorel.tinyscope.mvp.fun.camera;

import android.app.Activity;
import android.util.Size;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.standard.core.CameraController;
import com.belrorel.tinyscope.camera.standard.entity.CameraEntity;
import com.belrorel.tinyscope.camera.standard.entity.CameraSetting;
import com.belrorel.tinyscope.camera.utils.WatermarkTool;
import com.belrorel.tinyscope.utils.LanguageUtils;

import java.util.Objects;

public class CameraPresenter implements CameraContract.Presenter, CameraController.OnPreviewResizeListener, CameraController.OnTakePhotoListener, CameraController.OnRecordListener, CameraController.OnSwitchRatioErrorListener, CameraController.OnMeasureDistanceListener {

    private CameraContract.View cameraView;
    private CameraContract.Model cameraModel;
    private CameraController cameraController;
    /**
     * The view doubles as the Activity used to check the display language for ratio errors; the
     * constructor cast fails if the view is not an Activity.
     */
    private Activity activity;

    public CameraPresenter(CameraContract.View cameraView, CameraContract.Model cameraModel) {
        this.cameraView = cameraView;
        this.cameraModel = cameraModel;
        this.activity = (Activity) cameraView;
    }

    /**
     * Registers this presenter for all five listener interfaces before building, so the controller
     * created here reports its events back through this class. Calling it again replaces the
     * previous controller reference.
     */
    @Override
    public void bindCameraController(CameraController.Builder builder) {
        this.cameraController = builder.setOnPreviewResizeListener(this)
                .setOnTakePhotoListener(this)
                .setOnRecordListener(this)
                .setOnSwitchRatioErrorListener(this)
                .setOnMeasureDistanceListener(this)
                .build();
    }


    /**
     * Lifecycle calls have no effect while no controller is bound.
     */
    @Override
    public void onResume() {
        if (cameraController == null) return;
        cameraController.onResume();
    }

    @Override
    public void onPause() {
        if (cameraController == null) return;
        cameraController.onPause();
    }


    @Override
    public void switchFlashlight() {
        if (cameraController == null) return;
        cameraController.switchFlashlight();
    }

    @Override
    public void switchRulerShow(boolean isChecked) {
        if (cameraController == null) return;
        cameraController.switchRuler(isChecked);
    }

    /**
     * Looks up the requested id in the global camera list and switches to each entity whose id
     * matches; an id that is not in the list leaves the current camera unchanged.
     */
    @Override
    public void switchCamera(String cameraId) {
        if (cameraController == null) return;
        for (CameraEntity entity : CameraSetting.getInstance().getCameraList()) {
            if (Objects.equals(entity.getCameraId(), cameraId)) {
                cameraController.switchCamera(entity);
            }
        }
    }

    @Override
    public void switchRatio(String ratio) {
        if (cameraController == null) return;
        cameraController.switchRatio(ratio);
    }

    /**
     * Without a controller the screen is treated as being in photo mode.
     */
    @Override
    public CameraController.State getCurState() {
        if (cameraController == null) return CameraController.State.TakePhoto;
        return cameraController.getCurState();
    }

    @Override
    public void switchState(CameraController.State state) {
        if (cameraController == null) return;
        cameraController.switchState(state);
    }

    @Override
    public boolean isRulerShow() {
        if (cameraController == null) return false;
        return cameraController.isRulerShow();
    }

    @Override
    public boolean isRecording() {
        if (cameraController == null) return false;
        return cameraController.isRecording();
    }

    @Override
    public void takePhoto() {
        if (cameraController == null) return;
        cameraController.takePhoto();
    }

    @Override
    public void startRecord() {
        if (cameraController == null) return;
        cameraController.startRecord();
    }

    @Override
    public void stopRecord() {
        if (cameraController == null) return;
        cameraController.stopRecord();
    }

    /**
     * The three calibration methods act only while the controller is in MeasureDistance state and
     * do nothing otherwise; cancelling switches the controller back to TakePhoto.
     */
    @Override
    public void cancelCalibration() {
        if (cameraController == null) return;
        if (cameraController.getCurState() == CameraController.State.MeasureDistance) {
            cameraController.switchState(CameraController.State.TakePhoto);
        }
    }

    @Override
    public void saveCalibration() {
        if (cameraController == null) return;
        if (cameraController.getCurState() == CameraController.State.MeasureDistance) {
            cameraController.saveCalibration();
        }
    }

    @Override
    public void resetCalibration() {
        if (cameraController == null) return;
        if (cameraController.getCurState() == CameraController.State.MeasureDistance) {
            cameraController.resetCalibration();
        }
    }

    @Override
    public void onCameraPreviewResize(Size newSize) {
        cameraView.onCameraPreviewResize(newSize);
    }

    @Override
    public void onTakePhotoSuccess(String absolutePath) {
        cameraView.showMessage(IApp.getResString(R.string.text_take_photo_success));
        cameraView.onTakePhotoSuccess(absolutePath);
    }

    @Override
    public void onTakePhotoFail() {
        cameraView.showMessage(IApp.getResString(R.string.text_take_photo_fail));
    }

    @Override
    public void onWatermarkStart() {
        cameraView.showMessage(IApp.getResString(R.string.text_start_add_watermark));
    }

    /**
     * The view's photo-success callback receives the temporary relative path of the watermarked
     * file rather than an absolute path.
     */
    @Override
    public void onWatermarkDone(String tempRelativePath, WatermarkTool.Result result) {
        cameraView.showMessage(IApp.getResString(R.string.text_add_watermark_complete));
        cameraView.onTakePhotoSuccess(tempRelativePath);
    }

    @Override
    public void onRecordStart(boolean isSuccess) {
        if (isSuccess) {
            cameraView.showMessage(IApp.getResString(R.string.text_start_record));
        } else {
            cameraView.showMessage(IApp.getResString(R.string.error_start_record));
        }
    }

    /**
     * When restart is true the text_record_max message is shown instead of the normal success
     * message; in both cases the saved path is passed on.
     */
    @Override
    public void onRecordSuccess(String absolutePath, boolean restart) {
        if (restart) {
            cameraView.showMessage(IApp.getResString(R.string.text_record_max));
        } else {
            cameraView.showMessage(IApp.getResString(R.string.text_record_success));
        }
        cameraView.onRecordSuccess(absolutePath);
    }

    @Override
    public void onRecordFail() {
        cameraView.showMessage(IApp.getResString(R.string.error_record));
    }

    /**
     * This message is built in code rather than taken from resources, choosing Chinese or English
     * from the activity's language.
     */
    @Override
    public void onRatioUnavailable(String ratio) {
        String message = LanguageUtils.isChinese(activity) ? "当前摄像头 " + ratio + " 比例不可用" : "This ratio ( " + ratio + " ) is not support by current camera";
        cameraView.showMessage(message);
    }

    @Override
    public void onSaveCalibrationSuccess() {
        cameraView.showMessage(IApp.getResString(R.string.text_save_calibration));
    }

    /**
     * The controller's error text is shown unchanged.
     */
    @Override
    public void onSaveCalibrationError(String errorMessage) {
        cameraView.showMessage(errorMessage);
    }
}
