package com.belrorel.tinyscope.net.models.message;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One private message. type 10 is text, 11 a picture whose address is in content. avatar is
 * filled in locally.
 */
public class NPrivateMessageBean implements MultiItemEntity {

    private String id;
    private String user_send_id;
    private int type;
    private String content;
    private String created_at;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getUser_send_id() {
        return user_send_id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * 0 left text, 1 right text, 2 left picture, 3 right picture; right is sent by the signed-in user.
     */
    @Override
    public int getItemType() {
        return (MUser.getInstance().getId().equals(user_send_id) ? 1 : 0) + (type == 11 ? 2 : 0);
    }

}
