/*
 * Wraps one page as a list of NTweetBean in data. data may be null; the list starts empty, so
 * getList does not return null unless replaced.
 */
package com.belrorel.tinyscope.net.models.tweet;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of official posts.
 */
public class NTweetListBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NTweetBean> list = new ArrayList<>();

        public List<NTweetBean> getList() {
            return list;
        }
    }

}
