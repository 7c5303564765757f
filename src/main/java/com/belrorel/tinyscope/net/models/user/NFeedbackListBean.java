/*
 * Wraps the thread in data: one created_at for the whole thread, apart from each row's own
 * created_at, and a list of NFeedbackBean rows that starts empty, so getList does not return null
 * unless replaced.
 */
package com.belrorel.tinyscope.net.models.user;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback thread; created_at is when it started.
 */
public class NFeedbackListBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String created_at;
        private List<NFeedbackBean> list = new ArrayList<>();

        public String getCreated_at() {
            return created_at;
        }

        public List<NFeedbackBean> getList() {
            return list;
        }
    }

}
