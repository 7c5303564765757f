/*
 * Holds a single integer cover resource id for a banner, given at construction and replaceable
 * through the setter.
 */
package com.belrorel.tinyscope.models.singleton;

public class BannerBean {

    private int coverResId;

    public BannerBean(int coverResId) {
        this.coverResId = coverResId;
    }

    public int getCoverResId() {
        return coverResId;
    }

    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
    }

}
