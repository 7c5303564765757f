package com.belrorel.tinyscope.net.models.user;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response holding one page of NFanBean; the list is never null.
 */
public class NFanListBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NFanBean> list = new ArrayList<>();

        public List<NFanBean> getList() {
            return list;
        }
    }

}
