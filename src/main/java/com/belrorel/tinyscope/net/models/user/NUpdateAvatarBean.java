/*
 * Wraps the new avatar address in data; data and avatar both stay null when the answer leaves them
 * out.
 */
package com.belrorel.tinyscope.net.models.user;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Address of the uploaded avatar.
 */
public class NUpdateAvatarBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }

}
