package com.belrorel.tinyscope.net.models.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One feedback row. type 0 is the user's, 1 the official reply; kind 0 is text, 1 a picture whose
 * address is in feedback. The item type is type + 2 * kind, as FeedbackRvAdapter registers them.
 */
public class NFeedbackBean implements MultiItemEntity {

    private int type;
    private int kind;
    private String feedback;
    private String created_at;
    private String avatar;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int getItemType() {
        return type + 2 * kind;
    }

}
