/*
 * Wraps the answer that says what a message points to in a data object with getters and no
 * setters. data stays null when the answer has none, so getData callers must check it; the id
 * fields are strings, while type and content_type are ints that read 0 when missing.
 */
package com.belrorel.tinyscope.net.models.message;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Where a message points: type 0 a tweet, 1 a work, 2 a tweet comment, 3 a work comment.
 */
public class NMessageSourceBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String tweet_id;
        private String content_id;
        private int content_type;
        private String comment_id;

        public int getType() {
            return type;
        }

        public String getTweet_id() {
            return tweet_id;
        }

        public String getContent_id() {
            return content_id;
        }

        public int getContent_type() {
            return content_type;
        }

        public String getComment_id() {
            return comment_id;
        }
    }

}
