package com.belrorel.cvgccamera.sdk.planet.net.callback;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for the head's requests: onStart when subscribed, then onDone before onSuccess or
 * onError, as MvpCallBack does for the backend.
 */
public class ComNetCallback<T> implements Observer<T> {

    public interface OnResultListener<T> {
        void onStart();

        void onDone();

        void onSuccess(T result);

        void onError(String error);
    }

    private final OnResultListener<T> listener;

    public ComNetCallback(OnResultListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        listener.onStart();
    }

    @Override
    public void onNext(T t) {
        listener.onDone();
        listener.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        listener.onDone();
        listener.onError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
