package com.belrorel.tinyscope.net.models.user;

import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;

/**
 * One row of a fan or follower list; followStatus is relative to the signed-in user.
 */
public class NFollowerBean {

    private String userId;
    private String nickname;
    private String avatar;
    private String autograph;
    private FollowContract.FollowStatus followStatus = FollowContract.FollowStatus.NotFollowed;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAutograph() {
        return autograph;
    }

    public FollowContract.FollowStatus getFollowStatus() {
        return followStatus;
    }

    /**
     * Local follow change from a FollowChange event; only followStatus is kept.
     */
    public void setFollower(boolean follower) {
        if (!follower) {
            followStatus = FollowContract.FollowStatus.NotFollowed;
        } else if (followStatus != FollowContract.FollowStatus.MutualFollowed) {
            followStatus = FollowContract.FollowStatus.Followed;
        }
    }

}
