/*
 * Holds the id, nickname and avatar of one blocked user, read through getters; these rows fill
 * NGetBlacklistBean's list.
 */
package com.belrorel.tinyscope.net.models.user;

/**
 * One blocked user.
 */
public class NBlacklistBean {

    private String userId;
    private String nickname;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

}
