/*
 * Response model for one page of messages. data holds the message rows and a separate official
 * text, both non-null by default.
 */
package com.belrorel.tinyscope.net.models.message;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of messages and the latest official feedback text.
 */
public class NMessageListBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Empty rather than null by default, so a page without official text yields an empty
         * string.
         */
        private String officialContent = "";
        private List<NMessageBean> list = new ArrayList<>();

        public String getOfficialContent() {
            return officialContent;
        }

        public List<NMessageBean> getList() {
            return list;
        }
    }

}
