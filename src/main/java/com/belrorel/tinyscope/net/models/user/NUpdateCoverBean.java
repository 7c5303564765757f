/*
 * Wraps the new cover address in data; data and cover both stay null when the answer leaves them
 * out.
 */
package com.belrorel.tinyscope.net.models.user;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Address of the uploaded cover.
 */
public class NUpdateCoverBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cover;

        public String getCover() {
            return cover;
        }
    }

}
