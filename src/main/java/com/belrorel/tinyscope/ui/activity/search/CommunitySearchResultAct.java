/*
 * Shows results for a keyword passed in the bundle, split across three ViewPager pages with a tab
 * row whose selected state lives in the injected item group list. Pager and tabs stay in step both
 * ways: swiping selects the matching tab, tapping a tab selects it and moves the pager, and
 * tapping the tab already shown posts a scroll-to-top event with that page index instead. A new
 * keyword entered here is saved through the presenter and posted on the default EventBus rather
 * than rebuilding the pager. An empty bundle keyword shows an error dialog that closes the
 * activity.
 */
package com.belrorel.tinyscope.ui.activity.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.pager.CommunitySearchResultVpAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.act.DaggerActCommunitySearchResultComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActCommunitySearchResultModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.mvp.act.communitySearchResultAct.CommunitySearchResultActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpFmAct;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能 社区搜索结果页面
 */
public class CommunitySearchResultAct extends BaseMvpFmAct implements CommunitySearchResultActContract.View, TextView.OnEditorActionListener {

    ImageView ivBackActivityCommunitySearchResult;
    EditText etInputActivityCommunitySearchResult;
    TextView tvSearchActivityCommunitySearchResult;
    TextView tvPageAllActivityCommunitySearchResult;
    ImageView ivUnderlinePageAllActivityCommunitySearchResult;
    FrameLayout itemPageAllActivityCommunitySearchResult;
    TextView tvPageSelectionActivityCommunitySearchResult;
    ImageView ivUnderlinePageSelectionActivityCommunitySearchResult;
    FrameLayout itemPageSelectionActivityCommunitySearchResult;
    TextView tvPageFollowActivityCommunitySearchResult;
    ImageView ivUnderlinePageFollowActivityCommunitySearchResult;
    FrameLayout itemPageFollowActivityCommunitySearchResult;
    ViewPager vpActivityCommunitySearchResult;

    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;

    @Inject
    CommunitySearchResultActContract.Presenter actPresenter;
    @Inject
    CommunitySearchResultActContract.ItemGroupList itemGroupList;

    /**
     * Holds the current search term. It starts as the bundle value, is shown in the input box and
     * given to the pager adapter, and is replaced whenever a different non-empty term is
     * submitted.
     */
    private String keyword;
    private CommunitySearchResultVpAdapter vpAdapter;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_community_search_result;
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
        DaggerActCommunitySearchResultComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .actCommunitySearchResultModule(new ActCommunitySearchResultModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        // A missing key falls back to the empty default, so both an absent and an empty keyword
        // reach doWhenEmptyBundle.
        keyword = bundle.getString("keyword", "");
        if (TextUtils.isEmpty(keyword)) {
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doWhenEmptyBundle() {
        // The dialog's callback finishes the activity, so the screen closes instead of searching
        // with no keyword.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), this::finish);
    }

    @Override
    protected void initView() {
        // Tab indices 0, 1 and 2 are the same values passed by onPageSelected and onViewClicked,
        // so they must follow the pager adapter's page order.
        itemGroupList.add(new CommunitySearchResultActContract.ItemGroup(0, tvPageAllActivityCommunitySearchResult, ivUnderlinePageAllActivityCommunitySearchResult));
        itemGroupList.add(new CommunitySearchResultActContract.ItemGroup(1, tvPageSelectionActivityCommunitySearchResult, ivUnderlinePageSelectionActivityCommunitySearchResult));
        itemGroupList.add(new CommunitySearchResultActContract.ItemGroup(2, tvPageFollowActivityCommunitySearchResult, ivUnderlinePageFollowActivityCommunitySearchResult));
        // The pager starts at page 0, so its tab starts selected.
        itemGroupList.select(0);
        //初始化viewpager
        vpAdapter = new CommunitySearchResultVpAdapter(getSupportFragmentManager(), keyword);
        vpActivityCommunitySearchResult.setOffscreenPageLimit(0);
        vpActivityCommunitySearchResult.setAdapter(vpAdapter);
        vpActivityCommunitySearchResult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step whether the page changed by swiping or by
                // setCurrentItem.
                itemGroupList.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        etInputActivityCommunitySearchResult.setText(keyword);
        etInputActivityCommunitySearchResult.setOnEditorActionListener(this);
    }

    /**
     * For example, with page 1 showing, tapping tab 1 posts a scroll-to-top event carrying 1 and
     * leaves the pager as it is. Tapping tab 2 instead selects it and jumps to page 2.
     */
    private void changePageItemSelect(int position) {
        if (itemGroupList.isSelected(position)) {
            EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_COMMUNITY_PAGE_SCROLL_TO_TOP, "community page scroll to top", position));
        } else {
            itemGroupList.select(position);
            // Passing false jumps without animation, and onPageSelected then selects the same tab
            // a second time.
            vpActivityCommunitySearchResult.setCurrentItem(position, false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_community_search_result:
                onBackPressed();
                break;
            case R.id.tv_search_activity_community_search_result:
                String newKeyword = etInputActivityCommunitySearchResult.getText().toString().trim();
                // Resubmitting the unchanged keyword does nothing, not even the empty-keyword
                // message.
                if (Objects.equals(newKeyword, keyword)) {
                    return;
                }
                // Only a non-empty new term replaces keyword, is added to history and is posted as
                // a keyword-change event. Empty input keeps the old keyword and shows an error
                // message.
                if (!TextUtils.isEmpty(newKeyword)) {
                    keyword = newKeyword;
                    actPresenter.addSearchHistory(keyword);
                    EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_COMMUNITY_SEARCH_CHANGE_KEYWORD, "community search change keyword", keyword));
                } else {
                    showMessage(IApp.getResString(R.string.error_search_keyword));
                }
                break;
            case R.id.item_page_all_activity_community_search_result:
                changePageItemSelect(0);
                break;
            case R.id.item_page_selection_activity_community_search_result:
                changePageItemSelect(1);
                break;
            case R.id.item_page_follow_activity_community_search_result:
                changePageItemSelect(2);
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String newKeyword = view.getText().toString().trim();
            // Follows the same rules as the search button, but every done action returns true, so
            // the action counts as handled even when nothing changes.
            if (Objects.equals(newKeyword, keyword)) {
                return true;
            }
            if (!TextUtils.isEmpty(newKeyword)) {
                keyword = newKeyword;
                actPresenter.addSearchHistory(keyword);
                EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_COMMUNITY_SEARCH_CHANGE_KEYWORD, "community search change keyword", keyword));
            } else {
                showMessage(IApp.getResString(R.string.error_search_keyword));
            }
            return true;
        }
        // Other editor actions fall through to the default handling.
        return false;
    }
}
