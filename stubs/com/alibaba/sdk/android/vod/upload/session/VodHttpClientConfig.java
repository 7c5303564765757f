package com.alibaba.sdk.android.vod.upload.session;

/** Stands in for the Alibaba VOD SDK's HTTP settings; compile-only (UploadManager's unused STS path). */
public class VodHttpClientConfig {
    public static class Builder {
        public Builder setMaxRetryCount(int count) {
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            return this;
        }

        public VodHttpClientConfig build() {
            return new VodHttpClientConfig();
        }
    }
}
