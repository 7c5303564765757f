package com.alibaba.sdk.android.vod.upload.model;

/** Stands in for the Alibaba VOD upload SDK's queued file: its path and the auth/address set for it. */
public class UploadFileInfo {
    private final String filePath;
    private String uploadAuth, uploadAddress;

    public UploadFileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAuthAndAddress(String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }
}
