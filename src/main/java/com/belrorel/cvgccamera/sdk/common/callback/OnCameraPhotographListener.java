/*
 * onTakePhotoSuccess carries the file path and its Uri; onTakePhotoFail carries no reason.
 */
package com.belrorel.cvgccamera.sdk.common.callback;

import android.net.Uri;

/**
 * 拍照回调，在主线程上依次为 start、success/fail、done
 */
public interface OnCameraPhotographListener {
    void onTakePhotoStart();

    void onTakePhotoSuccess(String path, Uri uri);

    void onTakePhotoFail();

    void onTakePhotoDone();
}
