/*
 * Video recording: start succeeds, fails plainly, or fails with a RecordErrorType. Progress
 * follows, ending in success with a path or in fail.
 */
package com.belrorel.cvgccamera.sdk.common.callback;

import com.belrorel.cvgccamera.sdk.common.BaseExCamController;

/**
 * 录像回调（主线程），进度单位为秒
 */
public interface OnCameraRecordListener {
    void onRecordStartSuccess();

    void onRecordStartFail();

    void onRecordStartError(BaseExCamController.RecordErrorType errorType);

    void onRecordProgress(int seconds);

    void onRecordSuccess(String path);

    void onRecordFail();
}
