/*
 * Holds one user's profile, counts and relation flags. Only fans, black and follower have setters,
 * so these are the only fields a caller can change locally. setFollower is the one setter that
 * also updates another field, followStatus.
 */
package com.belrorel.tinyscope.net.models.user;

import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;

/**
 * A user as the backend returns it (data.user). followStatus, follower and black are relative to
 * the caller; token is only filled on login and register.
 */
public class NUserBean {

    private int uid;
    private String username;
    private String nickname;
    private String avatar;
    private String cover;
    private String birthday;
    private int gender;
    private int profession;
    private String autograph;
    private int fans;
    private int followers;
    private int num;
    /**
     * Starts at NotFollowed, so a user whose answer has no status reads as not followed.
     */
    private FollowContract.FollowStatus followStatus = FollowContract.FollowStatus.NotFollowed;
    private boolean follower;
    private boolean black;
    private String token;

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public int getProfession() {
        return profession;
    }

    public String getAutograph() {
        return autograph;
    }

    public int getFans() {
        return fans;
    }

    /**
     * Stores the value as given, with no check against negative numbers.
     */
    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollowers() {
        return followers;
    }

    public int getNum() {
        return num;
    }

    public FollowContract.FollowStatus getFollowStatus() {
        return followStatus;
    }

    public boolean isFollower() {
        return follower;
    }

    public boolean isBlack() {
        return black;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public String getToken() {
        return token;
    }

    /**
     * Also moves followStatus, which the lists and cards render from.
     */
    public void setFollower(boolean follower) {
        this.follower = follower;
        // Unfollowing always drops to NotFollowed, even from MutualFollowed, and follower becomes
        // false.
        if (!follower) {
            followStatus = FollowContract.FollowStatus.NotFollowed;
        } else if (followStatus != FollowContract.FollowStatus.MutualFollowed) {
            followStatus = FollowContract.FollowStatus.Followed;
        }
    }

}
