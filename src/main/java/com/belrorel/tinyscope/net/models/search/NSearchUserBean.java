/*
 * Wraps the found users as a list of NSearchUserContentBean in data. data may be null; the list
 * starts empty, so getList does not return null unless replaced.
 */
package com.belrorel.tinyscope.net.models.search;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Users found by a search.
 */
public class NSearchUserBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NSearchUserContentBean> list = new ArrayList<>();

        public List<NSearchUserContentBean> getList() {
            return list;
        }
    }

}
