/*
 * Wraps one page as a list of NSlideBean in data. data may be null; the list starts empty, so
 * getList does not return null unless replaced.
 */
package com.belrorel.tinyscope.net.models.slide;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of slides.
 */
public class NSlideListBean extends NBaseBean {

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
