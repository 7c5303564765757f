/*
 * Detail of one photo work from a get-detail answer. Besides the work itself, it carries the
 * author, counters and the viewer's like and follow flags. NWorkBean.update(NPhotoContentBean)
 * reads it to refresh a matching list item, taking url and the shared display fields. The class is
 * read-only.
 */
package com.belrorel.tinyscope.net.models.community;

import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;

/**
 * The photo work of a get-detail answer; selection marks a featured work.
 */
public class NPhotoContentBean {

    private String contentId;
    private int contentType;
    private String userId;
    private String nickname;
    private String avatar;
    private String title;
    /**
     * Empty rather than null by default, which matches NWorkBean. Its copy step also turns a null
     * tag into empty.
     */
    private String tag = "";
    /**
     * The image address that NWorkBean.update copies into the list item's url.
     */
    private String url;
    private String createdAt;
    private int readings;
    private int likes;
    private int comments;
    /**
     * Starts as NotFollowed when the answer carries no status. NWorkBean copies it as is,
     * alongside follower, without reconciling the two.
     */
    private FollowContract.FollowStatus followStatus = FollowContract.FollowStatus.NotFollowed;
    private boolean like;
    private boolean follower;
    private boolean black;
    /**
     * Read by callers only. NWorkBean.update does not copy it.
     */
    private boolean selection;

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

    public String getUrl() {
        return url;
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

    public boolean isSelection() {
        return selection;
    }

}
