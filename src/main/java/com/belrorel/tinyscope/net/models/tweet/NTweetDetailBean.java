/*
 * Wraps the post head, its sections and its likes in data. tweet stays null when absent, while
 * sections and likes start as empty lists, so their getters return empty lists unless they are
 * replaced.
 */
package com.belrorel.tinyscope.net.models.tweet;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * An official post: its head, its sections and who liked it.
 */
public class NTweetDetailBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private NTweetDetailInfoBean tweet;
        private List<NTweetSectionsBean> sections = new ArrayList<>();
        private List<NTweetLikeBean> likes = new ArrayList<>();

        public NTweetDetailInfoBean getTweet() {
            return tweet;
        }

        public List<NTweetSectionsBean> getSections() {
            return sections;
        }

        public List<NTweetLikeBean> getLikes() {
            return likes;
        }
    }

}
