/*
 * Screen recording: a start failure carries no error type. Progress ends in success with a path or
 * in fail.
 */
package com.belrorel.cvgccamera.sdk.common.callback;

/**
 * 录屏回调（主线程），进度单位为秒
 */
public interface OnScreenRecordListener {
    void onScreenRecordStartSuccess();

    void onScreenRecordStartFail();

    void onScreenRecordProgress(int seconds);

    void onScreenRecordSuccess(String path);

    void onScreenRecordFail();
}
