/*
 * Response model for the home page's featured videos. data wraps the list next to the inherited
 * code and message.
 */
package com.belrorel.tinyscope.net.models.home;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Featured videos.
 */
public class NGetFeaturedVideosBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Initialised empty, so a DataBean without this list returns an empty list.
         */
        private List<NFeaturedVideoBean> featured_videos = new ArrayList<>();

        public List<NFeaturedVideoBean> getFeatured_videos() {
            return featured_videos;
        }
    }

}
