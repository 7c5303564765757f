/*
 * Wraps the comments as a list of NTweetCommentBean in data. data may be null; the list starts
 * empty, so getList does not return null unless replaced.
 */
package com.belrorel.tinyscope.net.models.tweet;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of an official post.
 */
public class NTweetCommentListBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NTweetCommentBean> list = new ArrayList<>();

        public List<NTweetCommentBean> getList() {
            return list;
        }
    }

}
