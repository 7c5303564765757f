/*
 * Response model carrying the rejection reason of a work as a single string under data.
 */
package com.belrorel.tinyscope.net.models.community;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Why a work was rejected.
 */
public class NWorkNoPassReasonBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String reason;

        public String getReason() {
            return reason;
        }
    }

}
