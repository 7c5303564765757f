/*
 * Holds two tag lists in data, both starting empty, so their getters return empty lists rather
 * than null unless they are replaced.
 */
package com.belrorel.tinyscope.net.models.tag;

import com.google.gson.annotations.SerializedName;
import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The default tags and the user's own tags.
 */
public class NTagListBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * default is a Java keyword, so Gson maps that key onto defaultX.
         */
        @SerializedName("default")
        private List<NTagBean> defaultX = new ArrayList<>();
        private List<NTagBean> my = new ArrayList<>();

        public List<NTagBean> getDefaultX() {
            return defaultX;
        }

        public List<NTagBean> getMy() {
            return my;
        }
    }

}
