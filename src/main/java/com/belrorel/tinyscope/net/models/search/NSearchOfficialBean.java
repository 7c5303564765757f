/*
 * Wraps the found posts as a list of NSearchOfficialContentBean in data. data may be null; the
 * list starts empty, so getList does not return null unless replaced.
 */
package com.belrorel.tinyscope.net.models.search;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Official posts found by a search.
 */
public class NSearchOfficialBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NSearchOfficialContentBean> list = new ArrayList<>();

        public List<NSearchOfficialContentBean> getList() {
            return list;
        }
    }

}
