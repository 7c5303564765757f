/*
 * Stores the view and model given at construction, and adds no presenter behavior of its own.
 */
package com.belrorel.tinyscope.mvp.user;

public class UserPresenter implements UserContract.Presenter {

    private UserContract.View userView;
    private UserContract.Model userModel;

    public UserPresenter(UserContract.View userView, UserContract.Model userModel) {
        this.userView = userView;
        this.userModel = userModel;
    }

}
