package com.belrorel.tinyscope.net.models.upload;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Where and with which one-time auth the video file is sent, and its video id.
 */
public class NGenerateUploadVideoBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String videoId;
        private String uploadAuth;
        private String uploadAddress;

        public String getVideoId() {
            return videoId;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }
    }

}
