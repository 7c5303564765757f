/*
 * Detail of one video work from a get-detail answer. It has the same author, counter and flag
 * fields as the photo detail, plus a cover and a list of play addresses instead of a single url.
 * NWorkBean.update(NVideoContentBean) reads it to refresh a matching list item, taking coverUrl
 * and the shared display fields but not the play list.
 */
package com.belrorel.tinyscope.net.models.community;

import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The video work of a get-detail answer; the first playUrlList entry is played.
 */
public class NVideoContentBean {

    private String contentId;
    private int contentType;
    private String userId;
    private String nickname;
    private String avatar;
    private String title;
    /**
     * Empty rather than null by default, the same as in the photo detail.
     */
    private String tag = "";
    private String createdAt;
    private int readings;
    private int likes;
    private int comments;
    /**
     * Starts as NotFollowed when the answer carries no status.
     */
    private FollowContract.FollowStatus followStatus = FollowContract.FollowStatus.NotFollowed;
    private boolean like;
    private boolean follower;
    private boolean black;
    /**
     * Copied by NWorkBean.update into the list item's coverUrl.
     */
    private String coverUrl;
    /**
     * Initialised empty, so it is non-null unless the answer explicitly sets it to null. A caller
     * taking the first entry must still check the list is not empty.
     */
    private List<PlayUrl> playUrlList = new ArrayList<>();

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getReadings() {
        return readings;
    }

    public int getLikes() {
        return likes;
    }

    public int getComments() {
        return comments;
    }

    public FollowContract.FollowStatus getFollowStatus() {
        return followStatus;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isFollower() {
        return follower;
    }

    public boolean isBlack() {
        return black;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<PlayUrl> getPlayUrlList() {
        return playUrlList;
    }

    /**
     * Wraps one address string, matching an object-per-entry shape in the answer.
     */
    public static class PlayUrl {
        private String playUrl;

        public String getPlayUrl() {
            return playUrl;
        }
    }

}
