/*
 * Shows the community search screen: a keyword box plus a wrapping list of past searches that the
 * presenter loads, adds to, removes from and clears. The activity keeps no history storage of its
 * own. It calls the injected presenter, and in the success callbacks it changes the injected
 * string list in place and notifies the adapter. initView already uses the presenter and the list,
 * so injection has to have run before it. Submitting a keyword, by the search button or the
 * keyboard's done action, saves it when non-empty and opens the result screen with it.
 */
package com.belrorel.tinyscope.ui.activity.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.CommunitySearchHistoryRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerSearchComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.SearchModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.models.History;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.search.SearchContract;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能 社区搜索页面
 */
public class CommunitySearchAct extends BaseMvpAct implements SearchContract.View, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * View references are assigned by CommunitySearchAct_ViewBinding, which sets them back to null
     * when it unbinds.
     */
    ImageView ivBackActivityCommunitySearch;
    EditText etInputActivityCommunitySearch;
    TextView tvSearchActivityCommunitySearch;
    RecyclerView rvHistoryActivityCommunitySearch;
    ImageView ivClearActivityCommunitySearch;

    @Inject
    ActivityIntentManager intentManager;

    /**
     * This list is the adapter's backing list, and the callbacks mutate it in place before
     * notifying. It must stay the same object the adapter was built with, or updates will not
     * show.
     */
    @Inject
    List<String> searchHistoryList;
    @Inject
    SearchContract.Presenter searchPresenter;

    private CommunitySearchHistoryRvAdapter rvAdapter;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_community_search;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initInject() {
        DaggerSearchComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .searchModule(new SearchModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sets the presenter's search type to 1 before the adapter and the listeners that trigger
        // history calls are wired up.
        searchPresenter.setSearchType(1);
        rvAdapter = new CommunitySearchHistoryRvAdapter(R.layout.item_rv_search_history_community, searchHistoryList);
        rvHistoryActivityCommunitySearch.setAdapter(rvAdapter);
        // The flexbox layout lets history entries wrap across rows instead of forming a single
        // column.
        rvHistoryActivityCommunitySearch.setLayoutManager(new FlexboxLayoutManager(this));
        rvAdapter.setOnItemClickListener(this);
        rvAdapter.setOnItemLongClickListener(this);
        etInputActivityCommunitySearch.setOnEditorActionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded on every resume, so a keyword saved just before opening the result
        // screen shows up when the user comes back.
        searchPresenter.loadAllSearchHistory();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_community_search:
                onBackPressed();
                break;
            case R.id.tv_search_activity_community_search:
                // The text is trimmed, so whitespace-only input counts as empty. An empty keyword
                // is not stored but is still passed to the result screen, which shows an error
                // dialog for it.
                String keyword = etInputActivityCommunitySearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    searchPresenter.addSearchHistory(keyword);
                }
                intentManager.startCommunitySearchResultAct(keyword);
                break;
            case R.id.iv_clear_activity_community_search:
                searchPresenter.clearSearchHistory();
                break;
            default:
                break;
        }
    }

    @Override
    public void addSearchHistorySuccess(String data) {

    }

    @Override
    public void addSearchHistoryError(String message) {

    }

    @Override
    public void loadAllSearchHistorySuccess(List<History> data) {
        // The list is cleared first so a reload replaces it rather than appending. A null or empty
        // result leaves it empty, and only each History's content text is kept.
        searchHistoryList.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size() ; i++) {
                searchHistoryList.add(data.get(i).getContent());
            }
        }
        rvAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadAllSearchHistoryError(String message) {
        showMessage(message);
    }

    @Override
    public void removeSearchHistorySuccess(String data) {
        // Removes only the first entry equal to the removed text and notifies that one position.
        // For example, with [a, b, c] and data b, index 1 is removed and row 1 animates out. With
        // no match the list is untouched.
        for(int i = 0 ; i < searchHistoryList.size() ; i++) {
            if (searchHistoryList.get(i).equals(data)) {
                searchHistoryList.remove(i);
                rvAdapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public void removeSearchHistoryError(String message) {
        showMessage(message);
    }

    @Override
    public void clearSearchHistorySuccess() {
        searchHistoryList.clear();
        rvAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearSearchHistoryError(String message) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a history entry only fills the input box, so the user still has to submit to
        // search.
        etInputActivityCommunitySearch.setText(searchHistoryList.get(position));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A long press asks the presenter to delete the entry, and the row leaves the list only
        // once removeSearchHistorySuccess runs. Returning true marks the long click as handled.
        searchPresenter.removeSearchHistory(searchHistoryList.get(position));
        return true;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's done action is handled. Returning false for other actions leaves
        // them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String keyword = view.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                searchPresenter.addSearchHistory(keyword);
            }
            intentManager.startCommunitySearchResultAct(keyword);
            return true;
        }
        return false;
    }
}
