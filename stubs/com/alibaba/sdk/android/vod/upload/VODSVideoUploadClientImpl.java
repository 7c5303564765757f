package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

/**
 * Stands in for the Alibaba VOD SDK's STS upload client, so far as UploadManager compiles: nothing calls
 * UploadManager.upload, so these members do nothing (the live path is VODUploadClientImpl).
 */
public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
    }
}
