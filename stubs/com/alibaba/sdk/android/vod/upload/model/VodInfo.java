package com.alibaba.sdk.android.vod.upload.model;

/** Stands in for the Alibaba VOD upload SDK's media description (the app sets only the title, which this stand-in does not send). */
public class VodInfo {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
