package com.belrorel.tinyscope.models;

import com.belrorel.tinyscope.net.models.tag.NTagBean;

/**
 * A tag chip of the upload screen: the tag name, its server id and whether it is picked.
 */
public class TagItem {

    private String tag;
    private String tagId;
    private boolean selected;

    public TagItem(NTagBean bean) {
        this.tag = bean.getName();
        this.tagId = bean.getId();
    }

    /**
     * A chip with no server id, such as the "+" one.
     */
    public TagItem(String tag, boolean selected) {
        this.tag = tag;
        this.selected = selected;
    }

    public String getTag() {
        return tag;
    }

    public String getTagId() {
        return tagId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
