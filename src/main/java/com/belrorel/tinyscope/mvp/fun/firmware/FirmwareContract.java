/*
 * Defines the contract for device firmware and Wi-Fi operations, where each action is tagged with
 * one of the FLAG_ACTION constants. The tag lets the view handle every outcome through one success
 * and one error method keyed by that flag. FirmwareLoadDataListener adapts a model callback to the
 * view: it shows and dismisses loading as configured, then routes a result either to the view or
 * to an optional DataCallback. Listeners are made only through its Builder, which takes the view
 * and flag up front and the loading text, loading switches and callback as options.
 */
package com.belrorel.tinyscope.mvp.fun.firmware;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NGetPlanetVersionBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NUpdateFirmwareBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiChannelBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiConfigBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiEnableBean;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;

public interface FirmwareContract {

    /**
     * Distinct action codes, 0 to 7, passed back unchanged with every success or error so the view
     * knows which request finished.
     */
    int FLAG_ACTION_DEFAULT = 0;
    int FLAG_ACTION_LOAD_PLANET_FIRMWARE_CURRENT_VERSION = 1;
    int FLAG_ACTION_UPDATE_PLANET_FIRMWARE_VERSION = 2;
    int FLAG_ACTION_MODIFY_WIFI_PASSWORD = 3;
    int FLAG_ACTION_CONNECT_ROUTER = 4;
    int FLAG_ACTION_AP_ENABLE_CHANGE = 5;
    int FLAG_ACTION_PLANET_PITCH_REPAIR = 6;
    int FLAG_ACTION_MODIFY_WIFI_CHANNEL = 7;

    interface Model extends BaseModel {
        void updatePlanetFirmware(String filePath, String fileName, OnLoadDataListener<NUpdateFirmwareBean> back);

        void loadPlanetFirmwareLatestVersion(OnLoadDataListener<NGetPlanetVersionBean> back);

        void modifyWifiPassword(String password, OnLoadDataListener<NWifiConfigBean> back);

        void connectRouter(String ssid, String password, OnLoadDataListener<NWifiConfigBean> back);

        void enableAPConnect(boolean on, OnLoadDataListener<NWifiEnableBean> back);

        void modifyWifiChannel(String channel, OnLoadDataListener<NWifiChannelBean> back);

        void planetPitchRepair(OnLoadDataListener<Boolean> back);
    }

    interface View extends BaseView {

        /**
         * data is the model result typed as Object, so the receiver casts it according to flag.
         */
        void actionSuccess(Object data, int flag);

        void actionError(String errorMsg, int flag);

        void actionShowableError(String errorMsg, int flag);
    }


    interface Presenter extends BasePresenter {

        void loadPlanetFirmwareCurrentVersion();

        void updatePlanetFirmwareVersion(String filePath, String fileName);

        void modifyWifiPassword(String oldPassword, String newPassword);

        void connectRouter(String ssid, String password);

        void enableConnect(boolean on);

        void modifyWifiChannel(String channel);

        void planetPitchRepair();
    }

    /**
     * Errors always reach firmwareView.actionError, even when a DataCallback is set, while each
     * success goes to only one of the two targets.
     */
    class FirmwareLoadDataListener<T> implements OnLoadDataListener<T> {

        private View firmwareView;
        private int flag;

        private String contentLoading;
        private boolean isShowLoading;
        private boolean isDismissLoading;

        private Builder.DataCallback<T> dataCallback;

        /**
         * Copies the builder's values at build time, so changing the builder afterwards does not
         * alter a listener already built.
         */
        private FirmwareLoadDataListener(Builder<T> builder) {
            this.firmwareView = builder.getFirmwareView();
            this.flag = builder.getFlag();
            this.contentLoading = builder.getContentLoading();
            this.isShowLoading = builder.isShowLoading();
            this.isDismissLoading = builder.isDismissLoading();
            this.dataCallback = builder.getDataCallback();
        }

        @Override
        public void onLoadDataPre() {
            // Show and dismiss are switched separately, so with isShowLoading false and
            // isDismissLoading true the view only receives the dismissal.
            if (isShowLoading) {
                firmwareView.showLoading(contentLoading);
            }
        }

        @Override
        public void onLoadDataDone() {
            if (isDismissLoading) {
                firmwareView.dismissLoading();
            }
        }

        @Override
        public void onLoadDataSuccess(T result) {
            // A set DataCallback replaces actionSuccess rather than running alongside it.
            if (dataCallback == null) {
                firmwareView.actionSuccess(result, flag);
            } else {
                dataCallback.onResult(result, flag);
            }
        }

        @Override
        public void onLoadDataError(String errorMsg) {
            firmwareView.actionError(errorMsg, flag);
        }

        public static class Builder<T> {

            private View firmwareView;
            private int flag;
            /**
             * Defaults: the generic loading text, read from resources when the builder is created,
             * with both loading switches on and no callback.
             */
            private String contentLoading = IApp.getResString(R.string.text_loading);
            private boolean isShowLoading = true;
            private boolean isDismissLoading = true;
            private DataCallback<T> dataCallback = null;

            /**
             * The view and flag are required; every other setting keeps its default unless
             * changed.
             */
            public Builder(View firmwareView, int flag) {
                this.firmwareView = firmwareView;
                this.flag = flag;
            }

            /**
             * The fluent setters return the builder for chaining, unlike the set methods below,
             * which make the same assignment but return nothing.
             */
            public Builder<T> contentLoading(String contentLoading) {
                this.contentLoading = contentLoading;
                return this;
            }

            public Builder<T> isShowLoading(boolean isShowLoading) {
                this.isShowLoading = isShowLoading;
                return this;
            }

            public Builder<T> isDismissLoading(boolean isDismissLoading) {
                this.isDismissLoading = isDismissLoading;
                return this;
            }

            public Builder<T> dataCallback(DataCallback<T> dataCallback) {
                this.dataCallback = dataCallback;
                return this;
            }

            public View getFirmwareView() {
                return firmwareView;
            }

            public void setFirmwareView(View firmwareView) {
                this.firmwareView = firmwareView;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getContentLoading() {
                return contentLoading;
            }

            public void setContentLoading(String contentLoading) {
                this.contentLoading = contentLoading;
            }

            public boolean isShowLoading() {
                return isShowLoading;
            }

            public void setShowLoading(boolean showLoading) {
                isShowLoading = showLoading;
            }

            public boolean isDismissLoading() {
                return isDismissLoading;
            }

            public void setDismissLoading(boolean dismissLoading) {
                isDismissLoading = dismissLoading;
            }

            public DataCallback<T> getDataCallback() {
                return dataCallback;
            }

            public void setDataCallback(DataCallback<T> dataCallback) {
                this.dataCallback = dataCallback;
            }

            /**
             * Example: new Builder<NWifiEnableBean>(view,
             * FLAG_ACTION_AP_ENABLE_CHANGE).isShowLoading(false).build() yields a listener that
             * shows no loading, dismisses it on done, and calls actionSuccess(result, 5).
             */
            public FirmwareLoadDataListener<T> build() {
                return new FirmwareLoadDataListener<>(this);
            }

            /**
             * Receives the result together with the flag the builder was given.
             */
            public interface DataCallback<T> {
                void onResult(T data, int flag);
            }
        }
    }
}
