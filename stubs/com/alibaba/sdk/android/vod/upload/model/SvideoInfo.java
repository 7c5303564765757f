package com.alibaba.sdk.android.vod.upload.model;

/** Stands in for the Alibaba VOD SDK's short-video description; compile-only (UploadManager's unused STS path). */
public class SvideoInfo {
    public void setTitle(String title) {
    }

    public void setDesc(String desc) {
    }

    public void setCateId(int cateId) {
    }
}
