/*
 * Runs search-history operations synchronously against a DbManager, calling the home or community
 * methods depending on the type code. Every operation follows the same order: onLoadDataPre, then
 * the database call, then onLoadDataDone, and finally exactly one of onLoadDataSuccess or
 * onLoadDataError. All listener callbacks therefore run on the caller's thread before the method
 * returns.
 */
package com.belrorel.tinyscope.mvp.fun.search;

import com.belrorel.tinyscope.db.DaoResult;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.models.History;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;

import java.util.List;

public class SearchModel implements SearchContract.Model {

    /**
     * A single DbManager, created in the constructor, is shared by all four operations.
     */
    private DbManager dbManager;

    public SearchModel() {
        this.dbManager = new DbManager();
    }

    @Override
    public void loadAllSearchHistory(int type, OnLoadDataListener<List<History>> listener) {
        // Stays null for an unknown type, which sends control to the error callback below.
        List<History> historyList = null;

        listener.onLoadDataPre();

        switch (type) {
            case SearchContract.TYPE_SEARCH_HOME:
                historyList = dbManager.loadAllHomeSearchHistory();
                break;

            case SearchContract.TYPE_SEARCH_COMMUNITY:
                historyList = dbManager.loadAllCommunitySearchHistory();
                break;

            default:
                break;
        }

        // onLoadDataDone fires before the result callback, so a presenter's loading indicator is
        // already hidden when the result or error arrives.
        listener.onLoadDataDone();

        // An empty list still counts as success; only a null list, including the unknown-type
        // case, leads to the error callback with a fixed message.
        if (historyList != null) {
            listener.onLoadDataSuccess(historyList);
        } else {
            listener.onLoadDataError("加载失败");
        }
    }

    @Override
    public void addSearchHistory(String content, int type, OnLoadDataListener<DaoResult> listener) {
        // Stays null for an unknown type, so that case ends in the same error as a failed save.
        DaoResult result = null;

        listener.onLoadDataPre();

        switch (type) {
            case SearchContract.TYPE_SEARCH_HOME:
                result = dbManager.saveHomeSearchHistory(content);
                break;

            case SearchContract.TYPE_SEARCH_COMMUNITY:
                result = dbManager.saveCommunitySearchHistory(content);
                break;

            default:
                break;
        }

        listener.onLoadDataDone();

        // Success needs both a result and isSuccess(). A missing result and a reported failure
        // both produce the same fixed error message, so the caller cannot tell them apart.
        if (result != null && result.isSuccess()) {
            listener.onLoadDataSuccess(result);
        } else {
            listener.onLoadDataError("添加失败");
        }
    }

    @Override
    public void removeSearchHistory(String content, int type, OnLoadDataListener<DaoResult> listener) {
        DaoResult result = null;

        listener.onLoadDataPre();

        switch (type) {
            case SearchContract.TYPE_SEARCH_HOME:
                result = dbManager.deleteHomeSearchHistory(content);
                break;

            case SearchContract.TYPE_SEARCH_COMMUNITY:
                result = dbManager.deleteCommunitySearchHistory(content);
                break;

            default:
                break;
        }

        listener.onLoadDataDone();

        // Same rule as for adding: a null result or isSuccess() false gives the fixed deletion
        // error.
        if (result != null && result.isSuccess()) {
            listener.onLoadDataSuccess(result);
        } else {
            listener.onLoadDataError("删除失败");
        }
    }

    @Override
    public void clearSearchHistory(int type, OnLoadDataListener<DaoResult> listener) {
        DaoResult result = null;

        listener.onLoadDataPre();

        switch (type) {
            case SearchContract.TYPE_SEARCH_HOME:
                result = dbManager.clearHomeSearchHistory();
                break;

            case SearchContract.TYPE_SEARCH_COMMUNITY:
                result = dbManager.clearCommunitySearchHistory();
                break;

            default:
                break;
        }

        listener.onLoadDataDone();

        // The clear result is checked the same way as add and remove, with its own fixed error
        // message.
        if (result != null && result.isSuccess()) {
            listener.onLoadDataSuccess(result);
        } else {
            listener.onLoadDataError("清空失败");
        }
    }
}
