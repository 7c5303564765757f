/*
 * Wraps one unread flag in data; getData is null without data, and isUnread reads false when the
 * flag is missing.
 */
package com.belrorel.tinyscope.net.models.message;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Whether any message is unread.
 */
public class NMessageUnreadBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean unread;

        public boolean isUnread() {
            return unread;
        }
    }

}
