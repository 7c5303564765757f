/*
 * Shows a loading dialog before a network task and, when the task ends, turns the outcome into one
 * success or failure call on a listener. A Builder gathers the activity, listener, dialog text,
 * flags and optional error codes to intercept, and build copies them into the callback. onDone
 * checks the throwable first, then treats a bean with code 0 as success and any other code as
 * failure. Failure always dismisses the dialog; success dismisses it only when that is enabled.
 */
package com.belrorel.tinyscope.net;

import android.app.Activity;
import android.text.TextUtils;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.net.models.NBaseBean;

public class CommonCallback<T extends NBaseBean> implements NetTaskCallBack {

    public static class Builder<T extends NBaseBean> {

        public interface OnResultListener<T> {
            public void onSuccess(T bean);

            public void onFail(String message);
        }

        public interface OnCatchErrorCodeListener {
            public void onCatchErrorCode(int errorCode);
        }

        private Activity activity;
        private OnResultListener<T> listener;
        private String loadingContent;
        /**
         * Null by default, which means no codes are intercepted; an empty array behaves the same
         * way.
         */
        private int[] errorCodesCatch = null;
        private OnCatchErrorCodeListener errorCodeListener;
        private boolean isLoadingFullScreen = false;
        private boolean isLoadingCancelable = true;
        /**
         * Defaults show the dialog and close it on success, not full screen and cancelable.
         */
        private boolean isShowLoading = true;
        /**
         * When false, a successful result leaves the dialog open; the failure path dismisses it
         * regardless.
         */
        private boolean isDismissLoading = true;

        public Builder(Activity activity, OnResultListener<T> listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder<T> loadingContent(String loadingContent) {
            this.loadingContent = loadingContent;
            return this;
        }

        /**
         * Both arguments are needed: interception is skipped if the array is null or empty or if
         * the listener is null.
         */
        public Builder<T> catchErrorCode(int[] errorCodesCatch, OnCatchErrorCodeListener errorCodeListener) {
            this.errorCodesCatch = errorCodesCatch;
            this.errorCodeListener = errorCodeListener;
            return this;
        }

        public Builder<T> isLoadingFullScreen(boolean isLoadingFullScreen) {
            this.isLoadingFullScreen = isLoadingFullScreen;
            return this;
        }

        public Builder<T> isLoadingCancelable(boolean isLoadingCancelable) {
            this.isLoadingCancelable = isLoadingCancelable;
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

        public CommonCallback<T> build() {
            return new CommonCallback<>(this);
        }
    }

    private Activity activity;
    private Builder.OnResultListener listener;
    private String loadingContent;
    private int[] errorCodesCatch;
    private Builder.OnCatchErrorCodeListener errorCodeListener;
    private boolean isLoadingFullScreen;
    private boolean isLoadingCancelable;
    private boolean isShowLoading;
    private boolean isDismissLoading;

    private CommonCallback(Builder<T> builder) {
        this.activity = builder.activity;
        this.listener = builder.listener;
        this.loadingContent = builder.loadingContent;
        this.errorCodesCatch = builder.errorCodesCatch;
        this.errorCodeListener = builder.errorCodeListener;
        this.isLoadingFullScreen = builder.isLoadingFullScreen;
        this.isLoadingCancelable = builder.isLoadingCancelable;
        this.isShowLoading = builder.isShowLoading;
        this.isDismissLoading = builder.isDismissLoading;
    }

    @Override
    public void onPre() {
        if (isShowLoading) {
            // Null or empty text falls back to the app's generic loading string resource.
            if (TextUtils.isEmpty(loadingContent)) {
                LoadingManager.getInstance().showDialog(activity, IApp.getResString(R.string.text_loading), isLoadingFullScreen, isLoadingCancelable);
            } else {
                LoadingManager.getInstance().showDialog(activity, loadingContent, isLoadingFullScreen, isLoadingCancelable);
            }
        }
    }

    @Override
    public void onDone(Object result, Throwable t) {
        boolean isShowError = true;
        String errMessage = "";
        if (t == null) {
            T successBean = null;
            try {
                if (result != null) {
                    // T erases to NBaseBean, so a result of another type throws ClassCastException
                    // here, and the catch below turns that into a failure message.
                    T bean = (T) result;
                    if (bean.getCode() == 0) {
                        if (isDismissLoading) {
                            LoadingManager.getInstance().dismissDialog();
                        }
                        successBean = bean;
                    } else {
                        if (errorCodesCatch != null && errorCodesCatch.length > 0 && errorCodeListener != null) {
                            // The loop does not stop at the first match, so a code listed twice
                            // fires the listener twice; any match suppresses onFail, but the
                            // message is still recorded.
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
                    // A null result with no throwable is reported as a failure with this fixed
                    // message.
                    errMessage = "result is empty";
                }

            } catch (Exception e) {
                e.printStackTrace();
                // getMessage can be null for some exceptions, and that value is passed to onFail
                // as is.
                errMessage = e.getMessage();
            }
            if (successBean != null) {
                listener.onSuccess(successBean);
                // Returning here skips the dismissal below, which is why success dismissal depends
                // on isDismissLoading.
                return;
            }
        } else {
            errMessage = t.getMessage();
        }
        // Every failure path reaches this line, including intercepted codes, so the dialog is
        // closed after any failure.
        LoadingManager.getInstance().dismissDialog();
        if (isShowError) {
            listener.onFail(errMessage);
        }
    }

}
