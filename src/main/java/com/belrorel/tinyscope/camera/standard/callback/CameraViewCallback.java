/*
 * Listener contract for the camera view, with one method per preview, photo, recording, zoom,
 * focus, message or error event. BackgroundCallback calls a subset of these methods from its
 * message handler.
 */
package com.belrorel.tinyscope.camera.standard.callback;

import android.net.Uri;
import android.util.Size;

public interface CameraViewCallback {
    void onPreviewPrepared();
    void onPreviewFail();
    void onPreviewResize(Size size);
    void onTakePhotoSuccess(String path, Uri uri, float watermarkRatio);
    void onTakePhotoFail();
    void onPhotographCountingDown(int time);
    void onStartRecordSuccess();
    void onStartRecordFail();
    void onZoomChanged(float zoom);
    void onRecordSuccess(String path, boolean isReachMax);
    void onRecordFail();
    void onRecordTimer(int second);
    void onFocusSuccess();
    void onShowMessage(String information);
    void onCameraError(String msg, Exception e);
    void onLoadConfigError(String msg, Exception e);
    void onRatioUnavailable(String msg);
}
