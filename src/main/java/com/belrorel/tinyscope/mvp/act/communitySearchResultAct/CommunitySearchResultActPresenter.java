package com.belrorel.tinyscope.mvp.act.communitySearchResultAct;

import com.belrorel.tinyscope.db.DaoResult;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.fun.search.SearchContract;

public class CommunitySearchResultActPresenter implements CommunitySearchResultActContract.Presenter {

    private CommunitySearchResultActContract.View actView;
    private CommunitySearchResultActContract.Model actModel;
    private SearchContract.Model searchModel;

    public CommunitySearchResultActPresenter(CommunitySearchResultActContract.View actView, CommunitySearchResultActContract.Model actModel, SearchContract.Model searchModel) {
        this.actView = actView;
        this.actModel = actModel;
        this.searchModel = searchModel;
    }

    @Override
    public void addSearchHistory(String keyword) {
        // The new search runs whether or not the keyword was saved; only a failure is shown.
        searchModel.addSearchHistory(keyword, SearchContract.TYPE_SEARCH_COMMUNITY, new OnLoadDataListener<DaoResult>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataSuccess(DaoResult data) {

            }

            @Override
            public void onLoadDataError(String err) {
                actView.showMessage(err);
            }

            @Override
            public void onLoadDataDone() {

            }
        });
    }
}
