/* Stand-in for the Facebook Login SDK (com.facebook), written from LoginPresenter's calls only. */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
