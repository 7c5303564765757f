/*
 * Response model for the home page's official selections. data wraps the list next to the
 * inherited code and message.
 */
package com.belrorel.tinyscope.net.models.home;

import com.belrorel.tinyscope.net.models.NBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Official selections.
 */
public class NGetSelectionsBean extends NBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Initialised empty, so a DataBean without this list returns an empty list.
         */
        private List<NSelectionBean> selections = new ArrayList<>();

        public List<NSelectionBean> getSelections() {
            return selections;
        }
    }

}
