package com.alibaba.sdk.android.vod.upload;

/** Stands in for the Alibaba VOD SDK's STS upload callback (UploadManager's unused path). */
public interface VODSVideoUploadCallback {
    void onUploadSucceed(String videoId, String imageUrl);

    void onUploadFailed(String code, String message);

    void onUploadProgress(long uploadedSize, long totalSize);

    void onSTSTokenExpried();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();
}
