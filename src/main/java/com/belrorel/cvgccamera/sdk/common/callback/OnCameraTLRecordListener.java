/*
 * Time-lapse recording: start succeeds, fails plainly, or fails with a RecordErrorType. Progress
 * follows, ending in success with a path or in fail.
 */
package com.belrorel.cvgccamera.sdk.common.callback;

import com.belrorel.cvgccamera.sdk.common.BaseExCamController;

/**
 * 延时摄影回调（主线程），进度单位为秒
 */
public interface OnCameraTLRecordListener {
    void onTLRecordStartSuccess();

    void onTLRecordStartFail();

    void onTLRecordStartError(BaseExCamController.RecordErrorType errorType);

    void onTLRecordProgress(int seconds);

    void onTLRecordSuccess(String path);

    void onTLRecordFail();
}
