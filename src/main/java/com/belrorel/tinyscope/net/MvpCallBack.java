/*
 * Turns a finished network task into calls on an OnResultListener, without any dialog handling.
 * onPre forwards directly. onDone first signals completion, then passes a bean with code 0 to
 * onSuccess or passes an error message to onError. Listed error codes can be routed to a separate
 * listener, which suppresses onError. Errors are also dropped while the Wi-Fi SSID matches one of
 * the two prefixes checked below.
 */
package com.belrorel.tinyscope.net;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.models.NBaseBean;

public class MvpCallBack<T extends NBaseBean> implements NetTaskCallBack {

    public static class Builder<T extends NBaseBean> {

        public interface OnResultListener<T> {
            public void onPre();

            public void onDone();

            public void onSuccess(T bean);

            public void onError(String err);
        }

        public interface OnCatchErrorCodeListener {
            public void onCatchErrorCode(int errorCode);
        }

        private OnResultListener<T> listener;
        private int[] errorCodesCatch = null;
        private OnCatchErrorCodeListener errorCodeListener;

        public Builder(OnResultListener<T> listener) {
            this.listener = listener;
        }

        /**
         * Lets an OnLoadDataListener and a success-only DataCallback stand in for a full
         * OnResultListener, mapping each method one to one.
         */
        public Builder(OnLoadDataListener listener, ComResultListener.DataCallback<T> callback) {
            this.listener = new OnResultListener<T>() {
                @Override
                public void onPre() {
                    listener.onLoadDataPre();
                }

                @Override
                public void onDone() {
                    listener.onLoadDataDone();
                }

                @Override
                public void onSuccess(T bean) {
                    callback.onResult(bean);
                }

                @Override
                public void onError(String err) {
                    listener.onLoadDataError(err);
                }
            };
        }

        public Builder<T> catchErrorCode(int[] errorCodesCatch, OnCatchErrorCodeListener errorCodeListener) {
            this.errorCodesCatch = errorCodesCatch;
            this.errorCodeListener = errorCodeListener;
            return this;
        }

        public MvpCallBack<T> build() {
            return new MvpCallBack<>(this);
        }

    }

    private Builder.OnResultListener<T> listener;
    private int[] errorCodesCatch;
    private Builder.OnCatchErrorCodeListener errorCodeListener;

    private MvpCallBack(Builder<T> builder) {
        this.listener = builder.listener;
        this.errorCodesCatch = builder.errorCodesCatch;
        this.errorCodeListener = builder.errorCodeListener;
    }

    @Override
    public void onPre() {
        listener.onPre();
    }

    @Override
    public void onDone(Object result, Throwable t) {
        // Called before the outcome is examined, so onDone comes before onSuccess or onError on
        // every path.
        listener.onDone();
        boolean isShowError = true;
        String errMessage = "";
        if (t == null) {
            T successBean = null;
            try {
                if (result != null) {
                    // The cast is checked only against NBaseBean, the erasure of T, so a result of
                    // another type becomes a caught exception and then an error message.
                    T bean = (T) result;
                    if (bean.getCode() == 0) {
                        successBean = bean;
                    } else {
                        if (errorCodesCatch != null && errorCodesCatch.length > 0 && errorCodeListener != null) {
                            // Every matching entry fires the code listener, so a code that appears
                            // twice in the array fires it twice.
                            for (int errorCode : errorCodesCatch) {
                                if (errorCode == bean.getCode()) {
                                    errorCodeListener.onCatchErrorCode(errorCode);
                                    isShowError = false;
                                }
                            }
                        }
                        errMessage = bean.getMessage();
                    }
                } else {
                    errMessage = "result is empty";
                }

            } catch (Exception e) {
                // Unlike CommonCallback, this does not print the exception; only its message is
                // kept, and that message may be null.
                errMessage = e.getMessage();
            }
            if (successBean != null) {
                listener.onSuccess(successBean);
                return;
            }
        } else {
            errMessage = t.getMessage();
        }
        if (isShowError) {
            // An error is suppressed when the SSID check returns true. For example, with an SSID
            // that starts with the first prefix, the message is dropped and only onDone has run.
            if (!judgeWifiCameraAvailable()) {
                listener.onError(errMessage);
            }
        }
    }

    /**
     * 判断WiFi是否为相机
     */
    private boolean judgeWifiCameraAvailable() {
        WifiManager mWifiManager = (WifiManager) IApp.getAppContext().getSystemService(Context.WIFI_SERVICE);
        // getSSID wraps a valid UTF-8 name in double quotes, so the quotes are removed before the
        // prefix test.
        String ssid = mWifiManager.getConnectionInfo().getSSID().replaceAll("\"", "");
        BuglyManager.LogD("WiFi SSID", ssid);
        return (ssid.startsWith("ScopeCAM") || ssid.startsWith("KWJS"));
    }

}
