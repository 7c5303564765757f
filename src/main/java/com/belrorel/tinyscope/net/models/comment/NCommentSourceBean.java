/*
 * Response model that resolves which item a comment belongs to. The data object carries a type
 * selector and ids for both kinds of owner, and only one kind applies for a given type.
 */
package com.belrorel.tinyscope.net.models.comment;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Where a comment belongs: type 0 a tweet (tweet_id), 1 a work (content_id, content_type).
 */
public class NCommentSourceBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent type keeps the int default 0, which reads the same as a tweet.
         */
        private int type;
        private String tweet_id;
        private String content_id;
        /**
         * Meaningful only when type selects a work. Like type, it defaults to 0 when unset.
         */
        private int content_type;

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
    }

}
