/*
 * Holds a comment's author, text, time, like count and flag, a block flag and its replies. Only
 * likes and like have setters, so they are the only fields a caller can change in place on an
 * object it already holds.
 */
package com.belrorel.tinyscope.net.models.tweet;

import java.util.ArrayList;
import java.util.List;

/**
 * A top-level comment on an official post, with its first replies in child.
 */
public class NTweetCommentBean {

    private String id;
    private String user_id;
    private String nickname;
    private String avatar;
    private String content;
    private String created_at;
    private int likes;
    private boolean like;
    private boolean black;
    /**
     * childCount is kept apart from child, which starts empty; nothing here keeps this number
     * equal to child.size().
     */
    private int childCount;
    private List<NTweetCommentChildBean> child = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isBlack() {
        return black;
    }

    public int getChildCount() {
        return childCount;
    }

    public List<NTweetCommentChildBean> getChild() {
        return child;
    }

}
