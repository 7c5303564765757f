/*
 * Outcomes of StackAvgOperator: success carries the averaged bitmap and its path; errors carry a
 * short reason.
 */
package com.belrorel.cvgccamera.sdk.common.callback;

import android.graphics.Bitmap;

/**
 * 堆栈平均回调（主线程）
 */
public interface OnCameraStackAvgListener {
    void onStackAvgStart();

    void onStackAvgCancel();

    void onStackAvgSuccess(Bitmap result, String path);

    void onStackAvgError(String error);
}
