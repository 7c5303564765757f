/*
 * Holds the layout resource IDs that a loading view inflates for its empty, error, loading and
 * no-network states, plus the default text for the empty state. Each setter returns the same
 * instance, so calls can be chained, and any field left unset keeps the default assigned below.
 */
package com.belrorel.tinyscope.ui.view.loadingview;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

public class XLoadingViewConfig {


    private int emptyViewResId = R.layout.layout_state_empty_data;
    private int errorViewResId = R.layout.layout_state_error;
    private int loadingViewResId = R.layout.layout_state_loading;
    private int noNetworkViewResId = R.layout.layout_state_disconnect;

    /**
     * Resolved through IApp once, when the config is constructed; the getter returns this stored
     * string and does not look it up again.
     */
    private String emptyDataTipDefault = IApp.getResString(R.string.text_empty_data_default);

    public int getEmptyViewResId() {
        return emptyViewResId;
    }

    /**
     * The ID is stored without checking that it names a layout.
     */
    public XLoadingViewConfig setEmptyViewResId(int emptyViewResId) {
        this.emptyViewResId = emptyViewResId;
        return this;
    }

    public int getErrorViewResId() {
        return errorViewResId;
    }

    public XLoadingViewConfig setErrorViewResId(int errorViewResId) {
        this.errorViewResId = errorViewResId;
        return this;
    }

    public int getLoadingViewResId() {
        return loadingViewResId;
    }

    public XLoadingViewConfig setLoadingViewResId(int loadingViewResId) {
        this.loadingViewResId = loadingViewResId;
        return this;
    }

    public int getNoNetworkViewResId() {
        return noNetworkViewResId;
    }

    public XLoadingViewConfig setNoNetworkViewResId(int noNetworkViewResId) {
        this.noNetworkViewResId = noNetworkViewResId;
        return this;
    }

    public String getEmptyDataTipDefault() {
        return emptyDataTipDefault;
    }

    public XLoadingViewConfig setEmptyDataTipDefault(String emptyDataTipDefault) {
        this.emptyDataTipDefault = emptyDataTipDefault;
        return this;
    }
}
