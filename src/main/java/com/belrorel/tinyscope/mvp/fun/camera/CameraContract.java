/*
 * Declares the camera screen's MVP roles: the view receives preview size changes and saved file
 * paths, and the presenter exposes camera actions, state queries, calibration controls and
 * lifecycle hooks to be forwarded to a camera controller.
 */
package com.belrorel.tinyscope.mvp.fun.camera;

import android.util.Size;

import com.belrorel.tinyscope.camera.standard.core.CameraController;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;

public interface CameraContract {


    interface View extends BaseView {

        void onCameraPreviewResize(Size newSize);

        void onTakePhotoSuccess(String absolutePath);

        void onRecordSuccess(String absolutePath);
    }


    interface Presenter extends BasePresenter {

        /**
         * Reports the camera's current working state, such as taking photos or measuring distance.
         */
        CameraController.State getCurState();

        boolean isRulerShow();

        boolean isRecording();

        void bindCameraController(CameraController.Builder builder);

        void switchFlashlight();

        void switchRulerShow(boolean isChecked);

        void switchCamera(String cameraId);

        void switchRatio(String ratio);

        void switchState(CameraController.State state);

        void takePhoto();

        void startRecord();

        void stopRecord();

        void cancelCalibration();

        void saveCalibration();

        void resetCalibration();

        void onResume();

        void onPause();


    }


    /**
     * Declares no model operations beyond those of BaseModel.
     */
    interface Model extends BaseModel {


    }



}
