/*
 * Response model for the home page's recommended users. data wraps the list next to the inherited
 * code and message.
 */
package com.belrorel.tinyscope.net.models.home;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended users.
 */
public class NGetRecommendUsersBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Initialised empty, so a DataBean without this list returns an empty list.
         */
        private List<NRecommendUserBean> recommend_users = new ArrayList<>();

        public List<NRecommendUserBean> getRecommend_users() {
            return recommend_users;
        }
    }

}
