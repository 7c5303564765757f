/*
 * Shows one tweet in full, with its title, date, reading count, tags, content sections and tabs
 * for comments and likes, plus a bottom bar for liking and commenting. Dagger fills the fields,
 * and the tweet id comes from the launch bundle. Every refresh, whether pulled by the user or
 * started by code, asks the presenter to load the detail, and its TweetContract.View callbacks
 * rebuild the screen. The injected lists are the same objects the adapters were built with, so
 * they are cleared and refilled in place. Scroll position and clicks switch the bottom bar between
 * the modes in Mode, and currentMode records which one is showing.
 */
package com.belrorel.tinyscope.ui.activity.tweet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.TweetDetailCommentRvAdapter;
import com.belrorel.tinyscope.adapter.recycler.TweetDetailLikeRvAdapter;
import com.belrorel.tinyscope.adapter.recycler.TweetDetailRvAdapter;
import com.belrorel.tinyscope.adapter.recycler.TweetTagRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerTweetComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.TweetModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.manager.ShareManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.tweet.TweetContract;
import com.belrorel.tinyscope.net.models.tweet.NTweetBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetCommentBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetDetailBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetDetailInfoBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetLikeBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetSectionsBean;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.dialog.ExpansionTweetDialog;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.DisplayUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class TweetDetailAct extends BaseMvpAct
        implements TweetContract.View, OnRefreshListener, NestedScrollView.OnScrollChangeListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener, ShareManager.OnShareListener {

    /**
     * Used as the Context for the px-to-dp conversions in onScrollChange.
     */
    @Inject
    Activity activity;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    StatisticsManager statisticsManager;
    @Inject
    ShareManager shareManager;
    @Inject
    TweetContract.Presenter tweetPresenter;
    /**
     * The four injected lists are shared with the adapters built in initRecyclerView, so replacing
     * one of these references would cut the link to its adapter; always change them in place.
     */
    @Inject
    List<String> tagList;
    @Inject
    List<NTweetSectionsBean> sectionsList;
    @Inject
    List<NTweetLikeBean> likeList;
    @Inject
    List<NTweetCommentBean> commentList;
    /**
     * Holds one UiGroup per list tab; setSelected and getType work over the groups added in
     * initUiGroupList.
     */
    @Inject
    TweetContract.UiGroupList uiGroupList;

    @BindView(R.id.xlv_activity_tweet_detail)
    XLoadingView xlvActivityTweetDetail;
    @BindView(R.id.srl_activity_tweet_detail)
    SmartRefreshLayout srlActivityTweetDetail;
    @BindView(R.id.sv_activity_tweet_detail)
    NestedScrollView svActivityTweetDetail;

    @BindView(R.id.iv_back_activity_tweet_detail)
    ImageView ivBackActivityTweetDetail;
    @BindView(R.id.iv_expansion_activity_tweet_detail)
    ImageView ivExpansionActivityTweetDetail;

    @BindView(R.id.item_scroll_head_activity_tweet_detail)
    LinearLayout itemScrollHeadActivityTweetDetail;
    @BindView(R.id.tv_title_activity_tweet_detail)
    TextView tvTitleActivityTweetDetail;
    @BindView(R.id.tv_date_activity_tweet_detail)
    TextView tvDateActivityTweetDetail;
    @BindView(R.id.tv_readings_activity_tweet_detail)
    TextView tvReadingsActivityTweetDetail;
    @BindView(R.id.rv_tag_activity_tweet_detail)
    RecyclerView rvTagActivityTweetDetail;
    @BindView(R.id.item_scroll_body_activity_tweet_detail)
    LinearLayout itemScrollBodyActivityTweetDetail;
    @BindView(R.id.rv_body_activity_tweet_detail)
    RecyclerView rvBodyActivityTweetDetail;
    @BindView(R.id.item_comment_activity_tweet_detail)
    FrameLayout itemCommentActivityTweetDetail;
    @BindView(R.id.tv_comment_activity_tweet_detail)
    TextView tvCommentActivityTweetDetail;
    @BindView(R.id.tv_comment_count_activity_tweet_detail)
    TextView tvCommentCountActivityTweetDetail;
    @BindView(R.id.iv_underline_comment_activity_tweet_detail)
    ImageView ivUnderlineCommentActivityTweetDetail;
    @BindView(R.id.item_like_activity_tweet_detail)
    FrameLayout itemLikeActivityTweetDetail;
    @BindView(R.id.tv_like_count_activity_tweet_detail)
    TextView tvLikeCountActivityTweetDetail;
    @BindView(R.id.tv_like_activity_tweet_detail)
    TextView tvLikeActivityTweetDetail;
    @BindView(R.id.iv_underline_like_activity_tweet_detail)
    ImageView ivUnderlineLikeActivityTweetDetail;
    @BindView(R.id.rv_comment_activity_tweet_detail)
    RecyclerView rvCommentActivityTweetDetail;
    @BindView(R.id.rv_like_activity_tweet_detail)
    RecyclerView rvLikeActivityTweetDetail;
    @BindView(R.id.item_empty_data_activity_tweet_detail)
    FrameLayout itemEmptyDataActivityTweetDetail;
    @BindView(R.id.tv_tip_layout_state_empty_data)
    TextView tvTipLayoutStateEmptyData;

    @BindView(R.id.item_bottom_activity_tweet_detail)
    LinearLayout itemBottomActivityTweetDetail;
    @BindView(R.id.item_comment_like_bottom_activity_tweet_detail)
    LinearLayout itemCommentLikeBottomActivityTweetDetail;
    @BindView(R.id.item_comment_bottom_activity_tweet_detail)
    LinearLayout itemCommentBottomActivityTweetDetail;
    @BindView(R.id.tv_comment_count_bottom_activity_tweet_detail)
    TextView tvCommentCountBottomActivityTweetDetail;
    @BindView(R.id.item_like_bottom_activity_tweet_detail)
    LinearLayout itemLikeBottomActivityTweetDetail;
    @BindView(R.id.tv_like_count_bottom_activity_tweet_detail)
    TextView tvLikeCountBottomActivityTweetDetail;
    @BindView(R.id.iv_isLike_bottom_activity_tweet_detail)
    ImageView ivIsLikeBottomActivityTweetDetail;
    @BindView(R.id.item_input_bottom_activity_tweet_detail)
    LinearLayout itemInputBottomActivityTweetDetail;
    @BindView(R.id.et_input_activity_tweet_detail)
    EditText etInputActivityTweetDetail;
    @BindView(R.id.tv_send_comment_activity_tweet_detail)
    TextView tvSendCommentActivityTweetDetail;

    /**
     * Null until the first successful load; showExpansionDialog returns early while it is still
     * null.
     */
    private NTweetDetailBean tweetDetail;
    private String tweetId;
    /**
     * Must be set before the first changeMode call, because switching on a null enum throws a
     * NullPointerException.
     */
    private Mode currentMode;
    /**
     * Written as a side effect by getImageList and read right after it in onItemChildClick, so the
     * two calls must stay in that order.
     */
    private int tempPosition;
    /**
     * Set just before the comment screen is opened, and read and cleared in onResume so that
     * returning from there reloads the comments once.
     */
    private boolean isRefreshComment = false;
    private TweetTagRvAdapter tagRvAdapter;
    private TweetDetailRvAdapter sectionRvAdapter;
    private TweetDetailLikeRvAdapter likeRvAdapter;
    private TweetDetailCommentRvAdapter commentRvAdapter;

    /**
     * Non-full-screen layout, as the base activity reads it.
     */
    @Override
    protected boolean getFullScreen() {
        return false;
    }

    /**
     * Tells the base activity which view in the layout is the loading view.
     */
    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_tweet_detail;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_tweet_detail;
    }

    @Override
    protected void initInject() {
        DaggerTweetComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .tweetModule(new TweetModule())
                .build()
                .inject(this);
    }

    /**
     * Also sets the initial mode, so initView's changeMode(currentMode) has a non-null value to
     * switch on.
     */
    @Override
    protected void initDataFromBundle(Bundle bundle) {
        tweetId = bundle.getString("tweetId");
        currentMode = Mode.Normal;
        // TextUtils.isEmpty is true for both a null and a zero-length id, so a missing key and an
        // empty value take the same error path.
        if (TextUtils.isEmpty(tweetId)) {
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        // The activity closes only when the user confirms the error dialog.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    protected boolean isObserveNetwork() {
        return true;
    }

    /**
     * The tab groups must be registered before setSelected picks the Comment tab, and the refresh
     * listener must be set before initData calls autoRefresh, or that refresh would never reach
     * onRefresh.
     */
    @Override
    protected void initView() {
        initUiGroupList();
        initRecyclerView();
        uiGroupList.setSelected(TweetContract.DetailListType.Comment);
        changeMode(currentMode);
        srlActivityTweetDetail.setOnRefreshListener(this);
        svActivityTweetDetail.setOnScrollChangeListener(this);
        statisticsManager.notifyOpenAppModule("tweet");
    }

    @Override
    protected void initData() {
        try {
            // With the listener in place, autoRefresh plays the refresh animation and calls
            // onRefresh, which starts the first load. Any exception is only printed, so a failure
            // here leaves the screen without data rather than crashing.
            srlActivityTweetDetail.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String message) {
        try {
            // autoRefreshAnimationOnly shows the spinner without calling onRefresh, so the
            // presenter's own loading signal does not start a second load.
            srlActivityTweetDetail.autoRefreshAnimationOnly();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            // Stops the spinner whether it was started by a pull, by autoRefresh or by
            // showLoading.
            srlActivityTweetDetail.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so a later resume does not reload again unless a
        // comment screen was opened in between.
        if (isRefreshComment) {
            isRefreshComment = false;
            tweetPresenter.listTweetComment(tweetId);
        }
    }

    @Override
    public void onBackPressed() {
        // In Comment mode, back only returns the bottom bar to Normal; in Normal or Dismiss it
        // leaves the activity.
        if (currentMode == Mode.Comment) {
            changeMode(Mode.Normal);
        } else {
            super.onBackPressed();
        }
    }

    private void initUiGroupList() {
        // Each group ties a list type to its RecyclerView, underline, title and count views; the
        // Comment group is added first, then Like.
        uiGroupList.add(new TweetContract.UiGroupList.UiGroup(TweetContract.DetailListType.Comment,
                rvCommentActivityTweetDetail, ivUnderlineCommentActivityTweetDetail,
                tvCommentActivityTweetDetail, tvCommentCountActivityTweetDetail));
        uiGroupList.add(new TweetContract.UiGroupList.UiGroup(TweetContract.DetailListType.Like,
                rvLikeActivityTweetDetail, ivUnderlineLikeActivityTweetDetail,
                tvLikeActivityTweetDetail, tvLikeCountActivityTweetDetail));
    }

    private void initRecyclerView() {
        // Each adapter keeps the injected list it is given here, and the refresh methods later
        // change that same list.
        tagRvAdapter = new TweetTagRvAdapter(R.layout.item_rv_tweet_tag, tagList);
        sectionRvAdapter = new TweetDetailRvAdapter(sectionsList);
        likeRvAdapter = new TweetDetailLikeRvAdapter(R.layout.item_rv_tweet_detail_like, likeList);
        commentRvAdapter = new TweetDetailCommentRvAdapter(R.layout.item_rv_tweet_detail_comment, commentList);

        rvTagActivityTweetDetail.setAdapter(tagRvAdapter);
        rvBodyActivityTweetDetail.setAdapter(sectionRvAdapter);
        rvLikeActivityTweetDetail.setAdapter(likeRvAdapter);
        rvCommentActivityTweetDetail.setAdapter(commentRvAdapter);

        // The tag row scrolls horizontally. Each RecyclerView gets its own LayoutManager because
        // one manager can serve only a single RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTagActivityTweetDetail.setLayoutManager(manager);
        rvBodyActivityTweetDetail.setLayoutManager(new LinearLayoutManager(this));
        rvLikeActivityTweetDetail.setLayoutManager(new LinearLayoutManager(this));
        rvCommentActivityTweetDetail.setLayoutManager(new LinearLayoutManager(this));

        // Only the comment list reacts to whole-row clicks and long presses. Child clicks from the
        // section, comment and like lists all go to the single onItemChildClick, which tells them
        // apart by view id.
        commentRvAdapter.setOnItemClickListener(this);
        sectionRvAdapter.setOnItemChildClickListener(this);
        commentRvAdapter.setOnItemChildClickListener(this);
        likeRvAdapter.setOnItemChildClickListener(this);
        commentRvAdapter.setOnItemLongClickListener(this);
    }

    private void refreshView(NTweetDetailBean tweetDetail) {
        // Kept for showExpansionDialog, which reads the title from it.
        this.tweetDetail = tweetDetail;

        // Assumes the response holds data and a tweet; a null at either level would throw here.
        NTweetDetailInfoBean tweet = tweetDetail.getData().getTweet();
        tvTitleActivityTweetDetail.setText(tweet.getTitle());
        tvDateActivityTweetDetail.setText(DateTimeUtils.getTweetDate(tweet.getCreated_at()));
        // Appending to a string makes setText receive text; a bare int would be taken as a string
        // resource id.
        tvReadingsActivityTweetDetail.setText(tweet.getReadings() + "");
        if (tweet.isLike()) {
            ivIsLikeBottomActivityTweetDetail.setImageDrawable(IApp.getResDrawable(R.drawable.ic_like_red));
        } else {
            ivIsLikeBottomActivityTweetDetail.setImageDrawable(IApp.getResDrawable(R.drawable.ic_like_grey));
        }
        // Every section is given the tweet's type as its align type before the list reaches the
        // adapter, so the adapter has it at bind time.
        for (int i = 0; i < tweetDetail.getData().getSections().size(); i++) {
            tweetDetail.getData().getSections().get(i).setAlignType(tweetDetail.getData().getTweet().getType());
        }
        // Likes are refreshed here with the detail, while comments arrive separately through
        // listTweetCommentSuccess.
        refreshTagRecyclerView(getTagList(tweet.getTag()));
        refreshSelectionRecyclerView(tweetDetail.getData().getSections());
        refreshLikeRecyclerView(tweetDetail.getData().getLikes());
    }

    /**
     * Splits on commas, for example "a,b" gives two tags, and trailing empty pieces are dropped. A
     * null tag text would throw, and the fixed-size list from Arrays.asList is only copied from,
     * never changed.
     */
    private List<String> getTagList(String tagText) {
        return Arrays.asList(tagText.split(","));
    }

    // Collects all photo sections and remembers the index of the given one in tempPosition
    private ArrayList<String> getImageList(String content) {
        // For sections [text, type 2 "A", text, type 2 "B"] and content "B", the result is ["A",
        // "B"] and tempPosition is 1. When the same content appears twice the last match wins, and
        // when nothing matches tempPosition keeps its previous value.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < sectionsList.size(); i++) {
            NTweetSectionsBean bean = sectionsList.get(i);
            if (bean.getType() == 2) {
                if (bean.getContent().equals(content)) {
                    tempPosition = list.size();
                }
                list.add(bean.getContent());
            }
        }
        return list;
    }

    /**
     * The list is cleared and refilled rather than replaced, because the adapter holds this exact
     * list object.
     */
    private void refreshTagRecyclerView(List<String> list) {
        tagList.clear();
        tagList.addAll(list);
        tagRvAdapter.notifyDataSetChanged();
    }

    private void refreshSelectionRecyclerView(List<NTweetSectionsBean> list) {
        sectionsList.clear();
        sectionsList.addAll(list);
        sectionRvAdapter.notifyDataSetChanged();
    }

    private void refreshCommentRecyclerView(List<NTweetCommentBean> list) {
        commentList.clear();
        commentList.addAll(list);
        commentRvAdapter.notifyDataSetChanged();
        // Both the tab count and the bottom-bar count show the size of the new list.
        tvCommentCountActivityTweetDetail.setText(list.size() + "");
        tvCommentCountBottomActivityTweetDetail.setText(list.size() + "");
        // Re-applies the current tab so the shared empty-data placeholder matches the new
        // contents.
        changePage(uiGroupList.getType());
    }

    private void refreshLikeRecyclerView(List<NTweetLikeBean> list) {
        likeList.clear();
        likeList.addAll(list);
        likeRvAdapter.notifyDataSetChanged();
        tvLikeCountActivityTweetDetail.setText(list.size() + "");
        tvLikeCountBottomActivityTweetDetail.setText(list.size() + "");
        // A like refresh can switch the placeholder too, but only when Like is the selected tab.
        changePage(uiGroupList.getType());
    }

    /**
     * Dismiss hides the whole bottom bar, Normal shows the count and like row, and Comment swaps
     * that row for the input row.
     */
    private void changeMode(Mode currentMode) {
        this.currentMode = currentMode;
        switch (currentMode) {
            case Dismiss:
                itemBottomActivityTweetDetail.setVisibility(View.GONE);
                itemCommentLikeBottomActivityTweetDetail.setVisibility(View.GONE);
                itemInputBottomActivityTweetDetail.setVisibility(View.GONE);
                break;
            case Normal:
                itemBottomActivityTweetDetail.setVisibility(View.VISIBLE);
                itemCommentLikeBottomActivityTweetDetail.setVisibility(View.VISIBLE);
                itemInputBottomActivityTweetDetail.setVisibility(View.GONE);
                break;
            case Comment:
                itemBottomActivityTweetDetail.setVisibility(View.VISIBLE);
                itemCommentLikeBottomActivityTweetDetail.setVisibility(View.GONE);
                itemInputBottomActivityTweetDetail.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showExpansionDialog() {
        if (tweetDetail == null) {
            return;
        }
        // The title is copied into a final local so the anonymous listener can use it. Each share
        // option passes this activity as the OnShareListener, so share progress comes back to the
        // onShare callbacks below.
        final String title = tweetDetail.getData().getTweet().getTitle();
        dialogManager.showExpansionTweetDialog(new ExpansionTweetDialog.OnClickListener() {
            @Override
            public void onShareWechat() {
                shareManager.shareTweet(tweetId, title, ShareManager.SharePlatform.WeChat, TweetDetailAct.this);
            }

            @Override
            public void onShareWechatCircle() {
                shareManager.shareTweet(tweetId, title, ShareManager.SharePlatform.WeChatCircle, TweetDetailAct.this);
            }

            @Override
            public void onShareWeibo() {
                shareManager.shareTweet(tweetId, title, ShareManager.SharePlatform.Weibo, TweetDetailAct.this);
            }

            @Override
            public void onShareQQ() {
                shareManager.shareTweet(tweetId, title, ShareManager.SharePlatform.Qq, TweetDetailAct.this);
            }

            @Override
            public void onShareQQSpace() {
                shareManager.shareTweet(tweetId, title, ShareManager.SharePlatform.Qzone, TweetDetailAct.this);
            }

            @Override
            public void onPasteLink() {
                // The success text comes from a resource; the message that onComplete receives is
                // not used.
                shareManager.pasteTweetLink(tweetId, new ShareManager.OnPasteLinkListener() {
                    @Override
                    public void onComplete(String message) {
                        showMessage(IApp.getResString(R.string.text_paste_link_success));
                    }
                });
            }

            @Override
            public void onReportProblem() {
                // The report result comes back through reportSuccess or reportError.
                tweetPresenter.reportTweet(tweetId);
            }
        });
    }

    /**
     * The empty-data view is shared by both tabs, so it is shown or hidden to match whichever tab
     * was chosen. With zero comments, for example, the comment list is hidden and the placeholder
     * shown.
     */
    private void changePage(TweetContract.DetailListType type) {
        uiGroupList.setSelected(type);
        switch (type) {
            case Comment:
                if (commentList.size() == 0) {
                    rvCommentActivityTweetDetail.setVisibility(View.GONE);
                    itemEmptyDataActivityTweetDetail.setVisibility(View.VISIBLE);
                } else {
                    rvCommentActivityTweetDetail.setVisibility(View.VISIBLE);
                    itemEmptyDataActivityTweetDetail.setVisibility(View.GONE);
                }
                break;
            case Like:
                if (likeList.size() == 0) {
                    rvLikeActivityTweetDetail.setVisibility(View.GONE);
                    itemEmptyDataActivityTweetDetail.setVisibility(View.VISIBLE);
                } else {
                    rvLikeActivityTweetDetail.setVisibility(View.VISIBLE);
                    itemEmptyDataActivityTweetDetail.setVisibility(View.GONE);
                }
                break;
        }
    }

    @OnClick({
            R.id.iv_back_activity_tweet_detail,
            R.id.iv_expansion_activity_tweet_detail,
            R.id.item_comment_activity_tweet_detail,
            R.id.item_like_activity_tweet_detail,
            R.id.item_comment_bottom_activity_tweet_detail,
            R.id.item_like_bottom_activity_tweet_detail,
            R.id.tv_send_comment_activity_tweet_detail,
    })
    public void onViewClicked(View view) {
        // Any id in the @OnClick list with no case here is ignored.
        switch (view.getId()) {
            case R.id.iv_back_activity_tweet_detail:
                onBackPressed();
                break;
            case R.id.iv_expansion_activity_tweet_detail:
                showExpansionDialog();
                break;
            case R.id.item_comment_activity_tweet_detail:
                changePage(TweetContract.DetailListType.Comment);
                break;
            case R.id.item_like_activity_tweet_detail:
                changePage(TweetContract.DetailListType.Like);
                break;
            case R.id.item_comment_bottom_activity_tweet_detail:
                // Shows the input row through changeMode, so currentMode becomes Comment.
                changeMode(Mode.Comment);
                break;
            case R.id.item_like_bottom_activity_tweet_detail:
                // A successful like reloads the whole detail through likeTweetSuccess.
                tweetPresenter.likeTweet(tweetId);
                break;
            case R.id.tv_send_comment_activity_tweet_detail:
                // The text is passed on as typed, with no empty check here; the input is cleared
                // only in commentTweetSuccess.
                String content = etInputActivityTweetDetail.getText().toString();
                tweetPresenter.commentTweet(content, tweetId);
                break;
        }
    }

    @Override
    public void loadTweetDetailSuccess(NTweetDetailBean bean) {
        // The base loading state is settled before the views are filled.
        firstLoadingComplete(true, false);
        refreshView(bean);
    }

    @Override
    public void loadTweetDetailError(String message) {
        // A failed load offers no retry; confirming the dialog closes the activity.
        firstLoadingComplete(false, true);
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    public void listTweetSuccess(List<NTweetBean> list) {
    }

    @Override
    public void listTweetError(String message) {
    }

    @Override
    public void listTweetCommentSuccess(List<NTweetCommentBean> list) {
        refreshCommentRecyclerView(list);
    }

    @Override
    public void listTweetCommentError(String message) {
        showMessage(message);
    }

    @Override
    public void likeTweetSuccess(String message) {
        // Reloads the whole detail, so the like icon and like list come from the new response
        // rather than being patched locally.
        srlActivityTweetDetail.autoRefresh();
    }

    @Override
    public void likeTweetError(String message) {
        showMessage(message);
    }

    @Override
    public void likeCommentSuccess(String commentId) {
        // Only the first comment with a matching id is updated, and an unknown id changes nothing.
        // Likes go up locally, for example from 4 to 5, and only that row is re-bound.
        for (int i = 0; i < commentList.size(); i++) {
            NTweetCommentBean bean = commentList.get(i);
            if (bean.getId().equals(commentId)) {
                bean.setLike(true);
                bean.setLikes(bean.getLikes() + 1);
                commentRvAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void likeCommentError(String message) {
        showMessage(message);
    }

    @Override
    public void commentTweetSuccess() {
        showMessage(IApp.getResString(R.string.text_comment_success));
        // The keyboard is hidden through the decor view's window token, so it closes whichever
        // view has focus. The comment list is not reloaded here.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        etInputActivityTweetDetail.setText("");
    }

    @Override
    public void commentTweetError(String message) {
        showMessage(message);
    }

    @Override
    public void blacklistSuccess(String userId, boolean isBlacklist) {
        // Reloads the detail after the blacklist change, and the flag picks which message is
        // shown.
        srlActivityTweetDetail.autoRefresh();
        if (isBlacklist) {
            showMessage(IApp.getResString(R.string.text_blacklist_success));
        } else {
            showMessage(IApp.getResString(R.string.text_blacklist_remove_success));
        }
    }

    @Override
    public void blacklistError(String message) {
        showMessage(message);
    }

    @Override
    public void reportSuccess() {
        showMessage(IApp.getResString(R.string.text_report_success));
    }

    @Override
    public void reportError(String message) {
        showMessage(message);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull, and each autoRefresh call elsewhere, reloads the tweet by the id from the
        // bundle.
        tweetPresenter.loadTweetDetail(tweetId);
    }

    // Switches the bottom bar between normal and comment input depending on scroll position and direction
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll offsets and view heights are all turned into dp, so the thresholds below are
        // compared in one unit.
        scrollY = DisplayUtils.px2dip(activity, scrollY);
        oldScrollY = DisplayUtils.px2dip(activity, oldScrollY);
        int contentScrollOut = DisplayUtils.px2dip(activity, itemScrollHeadActivityTweetDetail.getMeasuredHeight());
        // The threshold lies 10 dp below the body plus the comment tab header. With a 200 dp
        // header and 1000 dp of body and tab, contentScrollOut is 200 and contentScrollOff is
        // 1010.
        int contentScrollOff = DisplayUtils.px2dip(activity, itemScrollBodyActivityTweetDetail.getMeasuredHeight()
                + itemCommentActivityTweetDetail.getMeasuredHeight()) + 10;
        int contentScrollBottom = v.getChildAt(0).getHeight() - v.getHeight() - 20;

        // While the input has focus, scrolling never changes the mode, so the input row stays open
        // while typing.
        if (!etInputActivityTweetDetail.isFocused()) {
            int dy = scrollY - oldScrollY;
            if (dy > 0) {
                // With those numbers, scrolling down from 150 to 300 in Normal mode switches to
                // Comment. Scrolling up to 120 in any mode switches back to Normal, and zero
                // movement changes nothing.
                if (scrollY > contentScrollOut && scrollY < contentScrollOff && currentMode == Mode.Normal) {
                    changeMode(Mode.Comment);
                }
            } else if (dy < 0) {
                if (scrollY > contentScrollOut && scrollY < contentScrollOff && currentMode == Mode.Dismiss) {
                    changeMode(Mode.Comment);
                } else if (scrollY < contentScrollOut) {
                    changeMode(Mode.Normal);
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NTweetCommentBean bean = commentList.get(position);
        // Only comments with at most 5 child replies open the comment screen on a row click; a
        // comment with 6 does nothing here.
        if (bean.getChildCount() <= 5) {
            // Set before leaving so onResume reloads the comments on return.
            isRefreshComment = true;
            intentManager.startCommentAct(bean.getId(), 0, false);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        final NTweetCommentBean comment = commentList.get(position);
        // The dialog appears only for a logged-in user pressing someone else's comment. Returning
        // true consumes the long press, and false lets it pass on.
        if (MUser.getInstance().isLoggedIn() && !comment.getUser_id().equals(MUser.getInstance().getId())) {
            // The comment's isBlack value is handed to the dialog, and the four callbacks send the
            // chosen action to the presenter with this comment's ids.
            dialogManager.showCommentLongClickDialog(comment.isBlack(), new DialogManager.OnCommentLongClickListener() {
                @Override
                public void onReplyComment() {
                    isRefreshComment = true;
                    intentManager.startCommentAct(comment.getId(), 0, false);
                }

                @Override
                public void onReportProblem() {
                    tweetPresenter.reportComment(comment.getId());
                }

                @Override
                public void onAddBlacklist() {
                    tweetPresenter.blacklist(comment.getUser_id(), false);
                }

                @Override
                public void onRemoveBlacklist() {
                    tweetPresenter.blacklist(comment.getUser_id(), true);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The view id decides which list position refers to, because comment, like and section
        // rows use different ids. An id from one adapter must never index another adapter's list.
        switch (view.getId()) {
            case R.id.iv_avatar_rv_tweet_detail_comment:
            case R.id.tv_nick_name_rv_tweet_detail_comment:
                intentManager.startCardVisitorAct(commentList.get(position).getUser_id(), commentList.get(position).getNickname());
                break;
            case R.id.tv_comment_child_count_rv_tweet_detail_comment:
                isRefreshComment = true;
                intentManager.startCommentAct(commentList.get(position).getId(), 0, false);
                break;
            case R.id.iv_like_rv_tweet_detail_comment:
                tweetPresenter.likeTweetComment(commentList.get(position).getId());
                break;
            case R.id.iv_photo_rv_tweet_detail_photo:
                // getImageList must run before tempPosition is read, since it sets the index of
                // the tapped photo in the gallery list.
                ArrayList<String> list = getImageList(sectionsList.get(position).getContent());
                intentManager.startPhotoRemoteMultiShowAct(list, tempPosition, 0);
                break;
            case R.id.iv_photo_rv_tweet_detail_long_picture:
                intentManager.startPhotoShowAct(sectionsList.get(position).getContent(),
                        IApp.getResString(R.string.text_tweet_photo), 7);
                break;
            case R.id.item_video_rv_tweet_detail_video:
                intentManager.startVideoShowAct(sectionsList.get(position).getContent(),
                        IApp.getResString(R.string.text_tweet_video), 0);
                break;
            case R.id.iv_avatar_rv_tweet_detail_like:
            case R.id.tv_nick_name_rv_tweet_detail_like:
                // Like rows open the visitor card with the liker's id and nickname, in the same
                // way as comment rows.
                intentManager.startCardVisitorAct(likeList.get(position).getUser_id(), likeList.get(position).getNickname());
                break;
        }
    }

    @Override
    public void onShareStart(ShareManager.ShareResult result) {
        // Records the share module statistic and shows a loading dialog, which onShareDone
        // dismisses.
        statisticsManager.notifyOpenAppModule(result.getShareStatisticsName());
        LoadingManager.getInstance().showDialog(this, IApp.getResString(R.string.text_sharing));
    }

    @Override
    public void onShareDone(ShareManager.ShareResult result) {
        LoadingManager.getInstance().dismissDialog();
    }

    @Override
    public void onShareSuccess(ShareManager.ShareResult result) {
        // The success and cancel texts come from the ShareResult, while an error shows the message
        // it carries.
        showMessage(result.getShareSuccessText());
    }

    @Override
    public void onShareError(String message, ShareManager.ShareResult result) {
        showMessage(message);
    }

    @Override
    public void onShareCancel(ShareManager.ShareResult result) {
        showMessage(result.getShareCancelText());
    }

    /**
     * The three bottom-bar states that changeMode applies and that onBackPressed and
     * onScrollChange test.
     */
    private enum Mode {
        Normal,
        Comment,
        Dismiss
    }
}
