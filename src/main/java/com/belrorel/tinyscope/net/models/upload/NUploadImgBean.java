/*
 * Wraps the uploaded image's url in data; data and url both stay null when the answer leaves them
 * out.
 */
package com.belrorel.tinyscope.net.models.upload;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Address of an uploaded image.
 */
public class NUploadImgBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

}
