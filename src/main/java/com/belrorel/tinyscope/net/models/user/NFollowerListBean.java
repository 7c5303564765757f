package com.belrorel.tinyscope.net.models.user;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response holding one page of NFollowerBean; the list is never null.
 */
public class NFollowerListBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NFollowerBean> list = new ArrayList<>();

        public List<NFollowerBean> getList() {
            return list;
        }
    }

}
