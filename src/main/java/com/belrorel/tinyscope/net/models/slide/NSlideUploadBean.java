/*
 * Wraps the uploaded picture's url in data; data and url both stay null when the answer leaves
 * them out.
 */
package com.belrorel.tinyscope.net.models.slide;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Address of an uploaded slide picture.
 */
public class NSlideUploadBean extends NBaseBean {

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
