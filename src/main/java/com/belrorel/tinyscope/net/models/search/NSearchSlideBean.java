/*
 * Wraps the found slides as a list of NSlideBean in data. data may be null, while the list starts
 * empty, so getList does not return null unless it is replaced.
 */
package com.belrorel.tinyscope.net.models.search;

import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.slide.NSlideBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides found by a search.
 */
public class NSearchSlideBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NSlideBean> list = new ArrayList<>();

        public List<NSlideBean> getList() {
            return list;
        }
    }

}
