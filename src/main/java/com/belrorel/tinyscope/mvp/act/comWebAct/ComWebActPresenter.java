/*
 * Presenter that holds the view and model given at construction and has no other behavior.
 */
package com.belrorel.tinyscope.mvp.act.comWebAct;

public class ComWebActPresenter implements ComWebActContract.Presenter {
  private ComWebActContract.View actView;
  private ComWebActContract.Model actModel;

  public ComWebActPresenter(ComWebActContract.View actView,
      ComWebActContract.Model actModel) {
    this.actView = actView;
    this.actModel = actModel;
  }
}
