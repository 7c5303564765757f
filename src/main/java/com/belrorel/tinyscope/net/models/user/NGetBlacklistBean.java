/*
 * Wraps the blocked users as a list of NBlacklistBean in data. data may be null; the list starts
 * empty, so getList does not return null unless replaced.
 */
package com.belrorel.tinyscope.net.models.user;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's blacklist.
 */
public class NGetBlacklistBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NBlacklistBean> list = new ArrayList<>();

        public List<NBlacklistBean> getList() {
            return list;
        }
    }

}
