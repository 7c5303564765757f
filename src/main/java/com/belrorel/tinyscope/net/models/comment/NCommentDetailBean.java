/*
 * Response model for a comment thread. It adds a data object to the inherited code and message,
 * holding the head comment and every reply.
 */
package com.belrorel.tinyscope.net.models.comment;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment (content) with all its replies (list).
 */
public class NCommentDetailBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private NCommentDetailContentBean content;
        /**
         * Initialised empty, so a DataBean built without a list returns an empty list instead of
         * null.
         */
        private List<NCommentDetailChildBean> list = new ArrayList<>();

        public NCommentDetailContentBean getContent() {
            return content;
        }

        public List<NCommentDetailChildBean> getList() {
            return list;
        }
    }

}
