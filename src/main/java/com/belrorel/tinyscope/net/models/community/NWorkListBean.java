package com.belrorel.tinyscope.net.models.community;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response holding one page of NWorkBean; the list is never null.
 */
public class NWorkListBean extends NBaseBean {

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
