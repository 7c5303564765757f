/*
 * Holds three unread counts in data, each an int that reads 0 when its key is missing.
 */
package com.belrorel.tinyscope.net.models.message;

import com.google.gson.annotations.SerializedName;
import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Unread counts per message group.
 */
public class NMessageUnreadDataBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The key is the Java keyword private, which cannot name a field, so Gson maps it onto
         * privateX.
         */
        @SerializedName("private")
        private int privateX;
        private int like;
        private int comment;

        public int getPrivateX() {
            return privateX;
        }

        public int getLike() {
            return like;
        }

        public int getComment() {
            return comment;
        }
    }

}
