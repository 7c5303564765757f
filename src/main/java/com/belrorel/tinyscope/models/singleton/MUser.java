/*
 * Keeps one shared current-user record, loaded from DbManager.refreshUser when the instance is
 * built and reloaded on every isLoggedIn and getData call. The other getters read the cached
 * record without reloading, and return "" or 0 when the record is null or a text field is empty,
 * so callers never get a null string. update copies network profile fields into the cached record
 * only in memory, so a later refresh replaces those edits with whatever refreshUser returns.
 */
package com.belrorel.tinyscope.models.singleton;

import android.text.TextUtils;

import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.net.models.user.NUserBean;

/**
 * 用户类
 */
public class MUser {

    private User data;

    /**
     * The holder class defers creating the instance until getInstance first touches it, and class
     * initialization builds it only once.
     */
    private static class SingletonHolder {
        private static final MUser instance = new MUser();
    }

    private MUser() {
        refresh();
    }

    public static MUser getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Requires a loaded record, since a null data field throws NullPointerException here;
     * autograph maps to description and followers maps to follows.
     */
    public void update(NUserBean bean) {
        data.setUsername(bean.getUsername());
        data.setNickname(bean.getNickname());
        data.setAvatar(bean.getAvatar());
        data.setBirthday(bean.getBirthday());
        data.setGender(bean.getGender());
        data.setProfession(bean.getProfession());
        data.setDescription(bean.getAutograph());
        data.setFollows(bean.getFollowers());
        data.setFans(bean.getFans());
    }

    public boolean isLoggedIn() {
        refresh();
        // Refreshes first, then needs a record, a nonzero uid and a non-empty token, so uid 0 with
        // a token still counts as logged out.
        return data != null && data.getUid() != 0 && !TextUtils.isEmpty(data.getToken());
    }

    public void refresh() {
        data = new DbManager().refreshUser();
    }

    public User getData() {
        refresh();
        return data;
    }

    public String getId() {
        // Turns the uid into decimal text, so uid 42 gives "42"; without a record it gives "0".
        return data != null ? data.getUid() + "" : "0";
    }

    public String getToken() {
        return data != null && !TextUtils.isEmpty(data.getToken()) ? data.getToken() : "";
    }

    public String getAvatar() {
        return data != null && !TextUtils.isEmpty(data.getAvatar()) ? data.getAvatar() : "";
    }

    public String getNickName() {
        return data != null && !TextUtils.isEmpty(data.getNickname()) ? data.getNickname() : "";
    }

    public String getBirthday() {
        return data != null && !TextUtils.isEmpty(data.getBirthday()) ? data.getBirthday() : "";
    }

    public int getGender() {
        return data != null ? data.getGender() : 0;
    }

    public int getProfession() {
        return data != null ? data.getProfession() : 0;
    }

    public String getDescription() {
        return data != null && !TextUtils.isEmpty(data.getDescription()) ? data.getDescription() : "";
    }

    public int getFans() {
        return data != null ? data.getFans() : 0;
    }

    public int getFollows() {
        return data != null ? data.getFollows() : 0;
    }

    public int getLikes() {
        return data != null ? data.getLikes() : 0;
    }

    public String getCover() {
        return data != null && !TextUtils.isEmpty(data.getCover()) ? data.getCover() : "";
    }

}
