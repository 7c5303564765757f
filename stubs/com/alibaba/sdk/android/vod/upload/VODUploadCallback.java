package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

/**
 * Stands in for the Alibaba VOD upload SDK's callback: a class whose methods do nothing until overridden.
 * {@link VODUploadClientImpl} calls them on the main thread.
 */
public class VODUploadCallback {
    public void onUploadSucceed(UploadFileInfo info) {
    }

    public void onUploadFailed(UploadFileInfo info, String code, String message) {
    }

    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    public void onUploadStarted(UploadFileInfo info) {
    }
}
