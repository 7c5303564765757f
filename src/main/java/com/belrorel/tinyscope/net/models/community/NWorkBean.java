/*
 * Mutable list item for one community work, filled from a list response and later refreshed from a
 * get-detail answer. The two update overloads accept only a detail of the same kind and id, then
 * funnel into copy, which overwrites the shared display fields. copy sets like, follower and
 * followStatus exactly as given. setFollower, setLike and setLikes change the item in place after
 * an action. getItemType hands contentType to the multi-type list adapters.
 */
package com.belrorel.tinyscope.net.models.community;

import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One community work in a list. contentType 0 is a photo (url), 1 a video (coverUrl); status 4 is
 * in review, 5 rejected, anything else published. tag is a comma list.
 */
public class NWorkBean implements MultiItemEntity {

    /**
     * Both update overloads call contentId.equals, so this must be set before either is called; a
     * null id throws there.
     */
    private String contentId;
    private int contentType;
    private String title;
    /**
     * Empty rather than null by default. copy keeps that rule by turning a null tag into empty.
     */
    private String tag = "";
    private String url;
    private String coverUrl;
    private String userId;
    private String nickname;
    private String avatar;
    private int likes;
    private int comments;
    private int readings;
    private String createdAt;
    /**
     * Never touched by update, so the review state stays as the list answer gave it.
     */
    private int status;
    private boolean like;
    private boolean follower;
    /**
     * setFollower derives this from follower, while copy takes both values from the detail
     * unchanged.
     */
    private FollowContract.FollowStatus followStatus = FollowContract.FollowStatus.NotFollowed;

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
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

    public String getCoverUrl() {
        return coverUrl;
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

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public int getReadings() {
        return readings;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getStatus() {
        return status;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isFollower() {
        return follower;
    }

    public FollowContract.FollowStatus getFollowStatus() {
        return followStatus;
    }

    /**
     * Also moves followStatus, which the lists and cards render from.
     */
    public void setFollower(boolean follower) {
        this.follower = follower;
        // Unfollowing always drops to NotFollowed, even from MutualFollowed.
        if (!follower) {
            followStatus = FollowContract.FollowStatus.NotFollowed;
        } else if (followStatus != FollowContract.FollowStatus.MutualFollowed) {
            // Following keeps MutualFollowed and turns any other status into Followed. For
            // example, NotFollowed with true becomes Followed, and MutualFollowed with true stays
            // MutualFollowed.
            followStatus = FollowContract.FollowStatus.Followed;
        }
    }

    /**
     * Copies the detail of the same work (same id and type) into this list item. Returns false,
     * changing nothing, for another work.
     */
    public boolean update(NPhotoContentBean content) {
        // The contentType check runs first, so a video item never reaches equals. A null id in the
        // detail only makes equals return false.
        if (contentType != 0 || content == null || !contentId.equals(content.getContentId())) {
            return false;
        }
        // A photo detail brings the image address; coverUrl is left unchanged.
        url = content.getUrl();
        // contentType, userId, createdAt and status are not overwritten.
        copy(content.getTitle(), content.getTag(), content.getNickname(), content.getAvatar(), content.getLikes(),
                content.getComments(), content.getReadings(), content.isLike(), content.isFollower(), content.getFollowStatus());
        return true;
    }

    public boolean update(NVideoContentBean content) {
        // Same rules as the photo overload, but for type 1.
        if (contentType != 1 || content == null || !contentId.equals(content.getContentId())) {
            return false;
        }
        // A video detail brings the cover; url is left unchanged and the play list is not copied.
        coverUrl = content.getCoverUrl();
        copy(content.getTitle(), content.getTag(), content.getNickname(), content.getAvatar(), content.getLikes(),
                content.getComments(), content.getReadings(), content.isLike(), content.isFollower(), content.getFollowStatus());
        return true;
    }

    private void copy(String title, String tag, String nickname, String avatar, int likes, int comments, int readings,
                      boolean like, boolean follower, FollowContract.FollowStatus followStatus) {
        this.title = title;
        // Keeps getTag from ever returning null after an update.
        this.tag = tag == null ? "" : tag;
        this.nickname = nickname;
        this.avatar = avatar;
        this.likes = likes;
        this.comments = comments;
        this.readings = readings;
        this.like = like;
        this.follower = follower;
        // Taken as given, not recomputed from follower as setFollower would.
        this.followStatus = followStatus;
    }

    /**
     * 0 photo, 1 video: the keys the work adapters register.
     */
    @Override
    public int getItemType() {
        // Returns contentType as is, with no mapping or range check.
        return contentType;
    }

}
