/*
 * Defines the search-history screen's contract. The presenter holds a search type, the model reads
 * and writes history for that type, and the view gets a separate success or error callback for
 * load, add, remove and clear. The two type codes choose which history list an operation targets:
 * home or community.
 */
package com.belrorel.tinyscope.mvp.fun.search;

import com.belrorel.tinyscope.db.DaoResult;
import com.belrorel.tinyscope.models.History;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;

import java.util.List;

public interface SearchContract {

    /**
     * These values go in as the type argument to every Model method; SearchModel reports an error
     * for any other value.
     */
    int TYPE_SEARCH_HOME = 0;
    int TYPE_SEARCH_COMMUNITY = 1;

    interface View extends BaseView {
        void loadAllSearchHistorySuccess(List<History> historyList);
        void loadAllSearchHistoryError(String error);

        /**
         * The add and remove success callbacks carry back the content string that was requested,
         * not a database result.
         */
        void addSearchHistorySuccess(String content);
        void addSearchHistoryError(String error);

        void removeSearchHistorySuccess(String content);
        void removeSearchHistoryError(String error);

        void clearSearchHistorySuccess();
        void clearSearchHistoryError(String error);
    }

    interface Model extends BaseModel {
        /**
         * The list of History entries for the given type is delivered through the listener rather
         * than returned.
         */
        void loadAllSearchHistory(int type, OnLoadDataListener<List<History>> listener);

        void addSearchHistory(String content, int type, OnLoadDataListener<DaoResult> listener);
        void removeSearchHistory(String content, int type, OnLoadDataListener<DaoResult> listener);
        void clearSearchHistory(int type, OnLoadDataListener<DaoResult> listener);
    }

    interface Presenter extends BasePresenter {
        void setSearchType(int type);

        void loadAllSearchHistory();

        void addSearchHistory(String content);
        void removeSearchHistory(String content);
        void clearSearchHistory();
    }
}
