package com.belrorel.tinyscope.net.models.login;

import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;

/**
 * Answer of every login, register and user-info call: data.user, carrying the token on login.
 */
public class NLoginBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private NUserBean user;

        public NUserBean getUser() {
            return user;
        }
    }

}
