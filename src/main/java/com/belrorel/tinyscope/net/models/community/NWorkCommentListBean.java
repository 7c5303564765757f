/*
 * Response model for a work's comments. It wraps a list of NWorkCommentBean under data, next to
 * the inherited code and message.
 */
package com.belrorel.tinyscope.net.models.community;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a work.
 */
public class NWorkCommentListBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Initialised empty, so a DataBean without a list yields an empty list.
         */
        private List<NWorkCommentBean> list = new ArrayList<>();

        public List<NWorkCommentBean> getList() {
            return list;
        }
    }

}
