/*
 * Holds the id, author and text of one reply, with getters only; these replies fill the child list
 * of NTweetCommentBean.
 */
package com.belrorel.tinyscope.net.models.tweet;

/**
 * A reply shown under a tweet comment.
 */
public class NTweetCommentChildBean {

    private String id;
    private String user_id;
    private String nickname;
    private String content;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

}
