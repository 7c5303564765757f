/*
 * Wraps one list of NPrivateMessageBean items in data; the list starts empty, so getList gives an
 * empty list, not null, while nothing replaces it.
 */
package com.belrorel.tinyscope.net.models.message;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The read messages of one conversation.
 */
public class NPrivateMessageReadBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NPrivateMessageBean> list = new ArrayList<>();

        public List<NPrivateMessageBean> getList() {
            return list;
        }
    }

}
