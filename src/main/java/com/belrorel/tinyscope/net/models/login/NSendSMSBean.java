package com.belrorel.tinyscope.net.models.login;

import com.belrorel.tinyscope.net.models.NBaseBean;

/**
 * Answer of send-verify-code. The verifyToken is sent back with the code; 0 means not sent.
 */
public class NSendSMSBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int verifyToken;

        public int getVerifyToken() {
            return verifyToken;
        }
    }

}
