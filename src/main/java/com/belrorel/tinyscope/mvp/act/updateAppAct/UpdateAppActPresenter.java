/*
 * Presenter for the update-app screen that only keeps the view and model handed to its constructor
 * and adds no behavior of its own.
 */
package com.belrorel.tinyscope.mvp.act.updateAppAct;

public class UpdateAppActPresenter implements UpdateAppActContract.Presenter {

    private UpdateAppActContract.View actView;
    private UpdateAppActContract.Model actModel;

    public UpdateAppActPresenter(UpdateAppActContract.View actView, UpdateAppActContract.Model actModel) {
        this.actView = actView;
        this.actModel = actModel;
    }
}
