package com.belrorel.tinyscope.net.models.home;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Latest app version ("x.y.z"), its APK link, and isUpdate 1 for a forced update.
 */
public class NGetVersionBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String link;
        private int isUpdate;

        public String getVersion() {
            return version;
        }

        public String getLink() {
            return link;
        }

        public int getIsUpdate() {
            return isUpdate;
        }
    }

}
