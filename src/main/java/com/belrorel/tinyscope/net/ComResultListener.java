/*
 * Adapts the request lifecycle to an OnLoadDataListener for pre, done and error, while successful
 * beans go to a separate DataCallback; MvpCallBack's second Builder constructor builds the same
 * mapping inline.
 */
package com.belrorel.tinyscope.net;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;

public class ComResultListener<T> implements MvpCallBack.Builder.OnResultListener<T> {

    private OnLoadDataListener listener;
    private DataCallback<T> callback;

    public ComResultListener(OnLoadDataListener listener, DataCallback<T> callback) {
        this.listener = listener;
        this.callback = callback;
    }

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

    /**
     * Single-method hook that receives only the successful bean.
     */
    public interface DataCallback<R> {
        public void onResult(R bean);
    }

}
