/*
 * Response bean whose data groups four lists: selections, featured videos, recommended users, and
 * selected nodes typed as the community package's NWorkBean.
 */
package com.belrorel.tinyscope.net.models.home;

import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;

import java.util.List;

public class NHomeDataBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holder with no logic; each list stays null until its setter runs, so callers must check for
     * null before iterating.
     */
    public static class DataBean {
        private List<NSelectionBean> selections;
        /**
         * The fields and their accessors share underscore names, so renaming a field means
         * renaming its getter and setter as well.
         */
        private List<NFeaturedVideoBean> featured_videos;
        private List<NRecommendUserBean> recommend_users;
        /**
         * Unlike the other three lists, this one reuses the community model type rather than a
         * bean from the home package.
         */
        private List<NWorkBean> selected_nodes;

        public List<NSelectionBean> getSelections() {
            return selections;
        }

        public void setSelections(List<NSelectionBean> selections) {
            this.selections = selections;
        }

        public List<NFeaturedVideoBean> getFeatured_videos() {
            return featured_videos;
        }

        public void setFeatured_videos(List<NFeaturedVideoBean> featured_videos) {
            this.featured_videos = featured_videos;
        }

        public List<NRecommendUserBean> getRecommend_users() {
            return recommend_users;
        }

        public void setRecommend_users(List<NRecommendUserBean> recommend_users) {
            this.recommend_users = recommend_users;
        }

        public List<NWorkBean> getSelected_nodes() {
            return selected_nodes;
        }

        public void setSelected_nodes(List<NWorkBean> selected_nodes) {
            this.selected_nodes = selected_nodes;
        }
    }

}
