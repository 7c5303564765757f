package com.belrorel.tinyscope.net.models.tweet;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One section of an official post. type 1 text, 2 image, 3 video, 4 long image, 5 text and
 * picture; content is the text or the media address. alignType 1 start, 2 center, 3 end.
 */
public class NTweetSectionsBean implements MultiItemEntity {

    private int type;
    private String content;
    private String cover_url;
    private int alignType;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getAlignType() {
        return alignType;
    }

    public void setAlignType(int alignType) {
        this.alignType = alignType;
    }

    @Override
    public int getItemType() {
        return type;
    }

}
