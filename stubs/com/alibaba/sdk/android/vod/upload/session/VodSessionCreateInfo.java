/*
 * Every setter here ignores its argument and build() returns an empty info; the SDK's builder
 * keeps the settings given.
 */
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

/** Stands in for the Alibaba VOD SDK's STS session settings; compile-only (UploadManager's unused STS path). */
public class VodSessionCreateInfo {
    public static class Builder {
        public Builder setImagePath(String path) {
            return this;
        }

        public Builder setVideoPath(String path) {
            return this;
        }

        public Builder setAccessKeyId(String id) {
            return this;
        }

        public Builder setAccessKeySecret(String secret) {
            return this;
        }

        public Builder setSecurityToken(String token) {
            return this;
        }

        public Builder setExpriedTime(String time) {
            return this;
        }

        public Builder setRequestID(String id) {
            return this;
        }

        public Builder setTemplateGroupId(String id) {
            return this;
        }

        public Builder setStorageLocation(String location) {
            return this;
        }

        public Builder setIsTranscode(boolean transcode) {
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo info) {
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig config) {
            return this;
        }

        public VodSessionCreateInfo build() {
            return new VodSessionCreateInfo();
        }
    }
}
