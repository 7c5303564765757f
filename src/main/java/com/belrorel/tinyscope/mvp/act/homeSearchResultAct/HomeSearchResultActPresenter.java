package com.belrorel.tinyscope.mvp.act.homeSearchResultAct;

/**
 * Only stores the view and model; it has no behaviour of its own.
 */
public class HomeSearchResultActPresenter implements HomeSearchResultActContract.Presenter {

    private HomeSearchResultActContract.View actView;
    private HomeSearchResultActContract.Model actModel;

    public HomeSearchResultActPresenter(HomeSearchResultActContract.View actView, HomeSearchResultActContract.Model actModel) {
        this.actView = actView;
        this.actModel = actModel;
    }
}
