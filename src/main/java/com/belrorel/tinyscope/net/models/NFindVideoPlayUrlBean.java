package com.belrorel.tinyscope.net.models;

/**
 * Playable address of a community or tweet video.
 */
public class NFindVideoPlayUrlBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

}
