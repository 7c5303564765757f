/*
 * Feeds every partial and completed camera2 capture result for a session into
 * CameraCore.processCaptureResult, together with the listener given at construction. If cameraCore
 * is null, results are dropped.
 */
package com.belrorel.tinyscope.camera.standard.callback;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.belrorel.tinyscope.camera.standard.core.CameraCore;

public class PreviewCaptureCallback extends CameraCaptureSession.CaptureCallback {
    private OnCaptureEventListener listener;
    private CameraCore cameraCore;

    public PreviewCaptureCallback(CameraCore cameraCore, OnCaptureEventListener listener) {
        this.cameraCore = cameraCore;
        this.listener = listener;
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        if (cameraCore != null) {
            cameraCore.processCaptureResult(partialResult, listener);
        }
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        if (cameraCore != null) {
            cameraCore.processCaptureResult(result, listener);
        }
    }

    /**
     * Passed to processCaptureResult with each result; which of these hooks fires is decided
     * there.
     */
    public interface OnCaptureEventListener {
        void onRunPreCapture();
        void onCaptureStillPicture();
        void onFixManualFocus();
    }
}
