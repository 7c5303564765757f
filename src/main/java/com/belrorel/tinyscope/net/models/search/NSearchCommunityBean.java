/*
 * Wraps the found works as a list of NWorkBean in data. data may be null, while the list starts
 * empty, so getList does not return null unless it is replaced.
 */
package com.belrorel.tinyscope.net.models.search;

import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Works found by a search.
 */
public class NSearchCommunityBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NWorkBean> list = new ArrayList<>();

        public List<NWorkBean> getList() {
            return list;
        }
    }

}
