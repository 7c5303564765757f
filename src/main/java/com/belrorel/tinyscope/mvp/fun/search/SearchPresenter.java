/*
 * Forwards view requests to the search model, passing the search type stored by setSearchType, and
 * maps the model's listener callbacks onto the view. Loading all history and clearing it show and
 * hide a loading indicator. Adding and removing show none and only report the outcome.
 */
package com.belrorel.tinyscope.mvp.fun.search;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.db.DaoResult;
import com.belrorel.tinyscope.models.History;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;

import java.util.List;

public class SearchPresenter implements SearchContract.Presenter {

    /**
     * Defaults to 0, which is TYPE_SEARCH_HOME, until setSearchType is called; set it before any
     * operation to target the community list.
     */
    private int searchType;
    private SearchContract.View searchView;
    private SearchContract.Model searchModel;

    public SearchPresenter(SearchContract.View searchView, SearchContract.Model searchModel) {
        this.searchView = searchView;
        this.searchModel = searchModel;
    }

    @Override
    public void setSearchType(int searchType) {
        // No range check: any value other than the two type codes makes every later SearchModel
        // call end in its error callback.
        this.searchType = searchType;
    }

    @Override
    public void loadAllSearchHistory() {
        // The type is read when this is called, so changing it later does not affect a load
        // already running.
        searchModel.loadAllSearchHistory(searchType, new OnLoadDataListener<List<History>>() {
            @Override
            public void onLoadDataPre() {
                searchView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {
                searchView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(List<History> historyList) {
                searchView.loadAllSearchHistorySuccess(historyList);
            }

            @Override
            public void onLoadDataError(String error) {
                searchView.loadAllSearchHistoryError(error);
            }
        });
    }

    @Override
    public void addSearchHistory(final String content) {
        searchModel.addSearchHistory(content, searchType, new OnLoadDataListener<DaoResult>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(DaoResult result) {
                // The DaoResult is discarded; the view gets back the content it asked to add, for
                // example to insert it into a list it already shows.
                searchView.addSearchHistorySuccess(content);
            }

            @Override
            public void onLoadDataError(String error) {
                searchView.addSearchHistoryError(error);
            }
        });
    }

    @Override
    public void removeSearchHistory(final String content) {
        searchModel.removeSearchHistory(content, searchType, new OnLoadDataListener<DaoResult>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataDone() {

            }

            @Override
            public void onLoadDataSuccess(DaoResult result) {
                // As with adding, the view gets back the removed content string rather than the
                // database result.
                searchView.removeSearchHistorySuccess(content);
            }

            @Override
            public void onLoadDataError(String error) {
                searchView.removeSearchHistoryError(error);
            }
        });
    }

    @Override
    public void clearSearchHistory() {
        searchModel.clearSearchHistory(searchType, new OnLoadDataListener<DaoResult>() {
            @Override
            public void onLoadDataPre() {
                // Clearing shows a deleting message rather than the loading text used by
                // loadAllSearchHistory.
                searchView.showLoading(IApp.getResString(R.string.text_deleting));
            }

            @Override
            public void onLoadDataDone() {
                searchView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(DaoResult result) {
                searchView.clearSearchHistorySuccess();
            }

            @Override
            public void onLoadDataError(String error) {
                searchView.clearSearchHistoryError(error);
            }
        });
    }
}
