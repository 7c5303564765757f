/*
 * Shows a refreshable, pageable feed of community works (photos and videos) in a linear or
 * staggered-grid layout. The "position" argument picks one of three feeds, and search instances
 * can filter the feed by keyword. Pull-to-refresh and load-more call listWork, which picks a
 * presenter method by flag. Results come back through the CommunityContract.View callbacks, which
 * stop the spinner and then replace or extend the shared workList that the adapter renders. Events
 * arriving in onMessageEvent trigger reloads, keyword changes, scroll-to-top, layout switches and
 * in-place row updates. Row taps open detail, profile or media screens, or send like and follow
 * requests after a login check, while a scroll listener posts events to show or hide a floating
 * button.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.CommunityContentRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerCommunityComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.CommunityModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.manager.ShareManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.base.BaseMvpFm;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.net.models.community.NPhotoDetailBean;
import com.belrorel.tinyscope.net.models.community.NVideoDetailBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.community.NWorkCommentBean;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.belrorel.tinyscope.utils.picture.DisplayUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

public class CommunityContentFm extends BaseMvpFm implements
        CommunityContract.View, OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, ShareManager.OnShareListener {

    /**
     * Feed selectors compared with flag. listWork maps each one to a presenter method, and
     * FLAG_COMMUNITY_FOLLOWER also changes how follow-change events are handled.
     */
    public static final int FLAG_COMMUNITY_DEFAULT = 0;
    public static final int FLAG_COMMUNITY_SELECTION = 1;
    public static final int FLAG_COMMUNITY_FOLLOWER = 2;

    @BindView(R.id.xlv_fragment_community_content)
    XLoadingView xlvFragmentCommunityContent;
    @BindView(R.id.srl_fragment_community_content)
    SmartRefreshLayout srlFragmentCommunityContent;
    @BindView(R.id.rv_fragment_community_content)
    RecyclerView rvFragmentCommunityContent;

    @Inject
    Activity activity;
    @Inject
    CommunityContract.Presenter communityPresenter;
    /**
     * The same list instance is handed to the adapter in initRecyclerView, so it is mutated in
     * place and followed by notify calls. Click positions index into it directly.
     */
    @Inject
    List<NWorkBean> workList;
    /**
     * initRecyclerView and changeRecyclerViewLayout swap these two managers according to isLinear.
     */
    @Inject
    LinearLayoutManager linearLayoutManager;
    @Inject
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    @Inject
    GridLayoutManager gridLayoutManager;
    @Inject
    SharePreferenceManager sp;
    @Inject
    DialogManager dialogManager;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    ShareManager shareManager;
    @Inject
    StatisticsManager statisticsManager;

    /**
     * Initial keyword, handed to the presenter in initData. Keywords from later search events go
     * straight to the presenter and do not update this field.
     */
    private String keyword;
    /**
     * Feed selector read from the "position" argument. It is also matched against scroll-to-top
     * events.
     */
    private int flag;
    /**
     * Starts from the "isLinear" argument (default true) and is updated by layout-change events.
     */
    private boolean isLinear;
    /**
     * Only search instances react to keyword-change events.
     */
    private boolean isSearch;
    private CommunityContentRvAdapter rvAdapter;
    /**
     * Kept as a field so FAB-state events can sync its isFabShow.
     */
    private OnCommunityRvScrollListener scrollListener;

    /**
     * Receives the new visibility each time the scroll listener decides to show or hide the FAB.
     */
    private interface OnSwitchFabShowListener {
        void onSwitchShow(boolean isFabShow);
    }

    /**
     * Adds up vertical scroll distance during one drag and its following fling, and flips the FAB
     * when a threshold is crossed. Example: a drag with dy 400 then 700 reaches 1100 and hides the
     * FAB. After idle resets the sum, a later upward drag of -300 then -250 reaches -550 and shows
     * it again.
     */
    private class OnCommunityRvScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Sum of dy since the last reset. It is positive when scrolling toward later items and is
         * reset on idle or when a drag interrupts a fling.
         */
        private int scrollY = 0;
        /**
         * Last scroll state seen. It lets a drag that starts during settling be recognised.
         */
        private int curState = 0;
        /**
         * onScrolled adds distance only while this is true, so callbacks that arrive while idle
         * are ignored.
         */
        private boolean isScrollStart = false;
        /**
         * Local copy of the FAB's visibility. It starts true and makes each threshold fire once
         * per change of direction.
         */
        private boolean isFabShow = true;
        private OnSwitchFabShowListener listener;

        public OnCommunityRvScrollListener(OnSwitchFabShowListener listener) {
            this.listener = listener;
        }

        /**
         * Called when another component changes the FAB, so the next threshold check starts from
         * its real state.
         */
        public void setFabShow(boolean fabShow) {
            this.isFabShow = fabShow;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Resetting here measures each gesture and its fling from zero.
                    scrollY = 0;
                    curState = newState;
                    isScrollStart = false;
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // A drag that interrupts a fling starts a fresh measurement. After idle the
                    // sum is already 0.
                    if (curState == RecyclerView.SCROLL_STATE_SETTLING) {
                        scrollY = 0;
                    }
                    curState = newState;
                    isScrollStart = true;
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    // Settling keeps scrollY, so a fling adds to the distance of the drag that
                    // started it.
                    curState = newState;
                    isScrollStart = true;
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (isScrollStart) {
                scrollY += dy;
                // The thresholds differ: hiding needs 1000 px of downward travel, showing needs
                // 500 px of upward travel. Starting from 1000 within the same sequence, showing
                // would need a net move to -500.
                if (isFabShow && scrollY >= 1000) {
                    isFabShow = false;
                    listener.onSwitchShow(false);
                } else if (!isFabShow && scrollY <= -500) {
                    isFabShow = true;
                    listener.onSwitchShow(true);
                }
            }
        }
    }


    @Override
    protected int bindLoadingView() {
        return R.id.xlv_fragment_community_content;
    }

    @Override
    protected boolean isObserveNetwork() {
        return true;
    }

    @Override
    protected void initInject() {
        // Builds the component from the app component and modules bound to this fragment, then
        // fills every @Inject field. Those fields stay null until this runs.
        DaggerCommunityComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .communityModule(new CommunityModule(activity))
                .build()
                .inject(CommunityContentFm.this);
    }

    @Override
    protected void initDataFromArguments(Bundle arguments) {
        // The defaults give the main feed, an empty keyword, the linear layout and a non-search
        // instance.
        flag = arguments.getInt("position", 0);
        keyword = arguments.getString("keyword", "");
        isLinear = arguments.getBoolean("isLinear", true);
        isSearch = arguments.getBoolean("isSearch", false);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.fragment_community_content;
    }

    @Override
    protected void initView() {
        initRecyclerView();

        srlFragmentCommunityContent.setOnRefreshListener(this);
        srlFragmentCommunityContent.setOnLoadMoreListener(this);

        // Each visibility change is posted as a FLAG_COMMUNITY_FAB_SWITCH_SHOW DataEvent carrying
        // a Boolean.
        scrollListener = new OnCommunityRvScrollListener(isShow -> EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_COMMUNITY_FAB_SWITCH_SHOW,
                "community fab switch show", isShow)));
        rvFragmentCommunityContent.addOnScrollListener(scrollListener);
    }

    @Override
    protected void initData() {
        // Set before the refresh so the first request uses the keyword.
        communityPresenter.setKeyword(keyword);

        try {
            // autoRefresh runs the refresh animation and calls onRefresh, which calls
            // listWork(false). Exceptions are printed and ignored.
            srlFragmentCommunityContent.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String message) {
        try {
            // Animation only, so the presenter's loading signal does not start a second request.
            srlFragmentCommunityContent.autoRefreshAnimationOnly();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            // Ends only the pull-to-refresh indicator. stopLoading also handles load-more.
            srlFragmentCommunityContent.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        switch (event.getFlag()) {
            case ComEvent.FLAG_UPLOAD_CONTRIBUTION:
            case ComEvent.FLAG_DELETE_CONTRIBUTION:
                // Uploads and deletions reload the feed from the first page.
                srlFragmentCommunityContent.autoRefresh();
                break;
            case ComEvent.FLAG_COMMUNITY_SEARCH_CHANGE_KEYWORD:
                // search keyword changed
                DataEvent<String> searchKeyword = (DataEvent<String>) event;
                // Non-search instances and null keywords are ignored. A new keyword reloads from
                // the first page.
                if (isSearch && searchKeyword.getData() != null) {
                    communityPresenter.setKeyword(searchKeyword.getData());
                    srlFragmentCommunityContent.autoRefresh();
                }
                break;
            case ComEvent.FLAG_COMMUNITY_PAGE_SCROLL_TO_TOP:
                // scroll the page with the given flag back to the top
                int flag = (Integer) ((DataEvent<?>) event).getData();
                if (this.flag == flag) {
                    rvFragmentCommunityContent.scrollToPosition(0);
                }
                break;
            case ComEvent.FLAG_COMMUNITY_CHANGE_LAYOUT:
                DataEvent<DataEvent.ChangeCommunityLayout> changeCommunityLayout = (DataEvent<DataEvent.ChangeCommunityLayout>) event;
                // Also saves the choice to preferences (see changeRecyclerViewLayout).
                changeRecyclerViewLayout(changeCommunityLayout.getData().isLinear());
                break;
            case ComEvent.FLAG_FOLLOW_CHANGE:
                // The follower feed reloads because which works it holds depends on follow state.
                // Other feeds only update the affected rows.
                if (this.flag == FLAG_COMMUNITY_FOLLOWER) {
                    srlFragmentCommunityContent.autoRefresh();
                } else {
                    DataEvent<DataEvent.FollowChange> followChange = (DataEvent<DataEvent.FollowChange>) event;
                    followChange(followChange.getData());
                }
                break;
            case ComEvent.FLAG_COMMUNITY_FAB_SHOW_STATE_UPDATE:
                // fab visibility changed elsewhere
                DataEvent<Boolean> switchFabShow = (DataEvent<Boolean>) event;
                scrollListener.setFabShow(switchFabShow.getData());
                break;
            case ComEvent.FLAG_UPDATE_COMMUNITY_WORK:
                DataEvent<DataEvent.UpdateCommunityWork> updateWork = (DataEvent<DataEvent.UpdateCommunityWork>) event;
                updateWork(updateWork.getData());
                break;
        }
    }

    private void initRecyclerView() {
        // The layout manager and padding are set after the adapter. Grid mode adds 2 dp of side
        // padding and linear mode none, the same as in changeRecyclerViewLayout.
        rvAdapter = new CommunityContentRvAdapter(workList, isLinear);
        rvFragmentCommunityContent.setAdapter(rvAdapter);
        if (isLinear) {
            rvFragmentCommunityContent.setLayoutManager(linearLayoutManager);
            rvFragmentCommunityContent.setPadding(0, 0, 0, 0);
        } else {
            rvFragmentCommunityContent.setLayoutManager(staggeredGridLayoutManager);
            rvFragmentCommunityContent.setPadding(DisplayUtils.dp2Px(2), 0, DisplayUtils.dp2Px(2), 0);
        }
        rvAdapter.setOnItemClickListener(this);
        rvAdapter.setOnItemChildClickListener(this);
        rvAdapter.openLoadAnimation();
    }

    /**
     * A refresh replaces the list and load-more appends to it. Example: 20 items plus a 10-item
     * page gives 30, while a 5-item refresh gives 5. notifyDataSetChanged then redraws every row.
     */
    private void refreshRecyclerView(List<NWorkBean> list, boolean isLoadMore) {
        if (!isLoadMore) {
            workList.clear();
        }
        workList.addAll(list);
        rvAdapter.notifyDataSetChanged();

        // This checks the size of workList, so an empty load-more page keeps the loaded items
        // shown.
        if (workList.size() == 0) {
            firstLoadingComplete(true, true);
            xlvFragmentCommunityContent.showEmpty();
        } else {
            firstLoadingComplete(true, false);
            xlvFragmentCommunityContent.showContent();
        }
    }

    /**
     * Updates the field, the adapter's row mode and the saved preference, then swaps the layout
     * manager and padding. The existing items are kept.
     */
    private void changeRecyclerViewLayout(boolean isLinear) {
        this.isLinear = isLinear;
        rvAdapter.changeLayout(isLinear);
        sp.setIsCommunityLinear(isLinear);
        if (isLinear) {
            rvFragmentCommunityContent.setLayoutManager(linearLayoutManager);
            rvFragmentCommunityContent.setPadding(0, 0, 0, 0);
        } else {
            rvFragmentCommunityContent.setLayoutManager(staggeredGridLayoutManager);
            rvFragmentCommunityContent.setPadding(DisplayUtils.dp2Px(2), 0, DisplayUtils.dp2Px(2), 0);
        }
    }

    /**
     * isLoadMore passes through to the chosen presenter method. Flags other than the three
     * constants send no request.
     */
    private void listWork(boolean isLoadMore) {
        switch (flag) {
            case FLAG_COMMUNITY_DEFAULT:
                communityPresenter.listWork(isLoadMore);
                break;
            case FLAG_COMMUNITY_SELECTION:
                communityPresenter.listWorkSelection(isLoadMore);
                break;
            case FLAG_COMMUNITY_FOLLOWER:
                communityPresenter.listWorkFollower(isLoadMore);
                break;
        }
    }

    /**
     * Ends only the indicator that matches the request type. Exceptions are printed and ignored.
     */
    private void stopLoading(boolean isLoadMore) {
        try {
            if (isLoadMore) {
                srlFragmentCommunityContent.finishLoadMore();
            } else {
                srlFragmentCommunityContent.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan that returns the first item matching both content id and type, or -1.
     */
    private int findPosition(String contentId, int contentType) {
        NWorkBean nWorkBean;
        for (int i = 0; i < workList.size(); i++) {
            nWorkBean = workList.get(i);
            if (nWorkBean.getContentId().equals(contentId) &&
                    nWorkBean.getContentType() == contentType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The boolean passed is true when the author is already followed (Followed or MutualFollowed)
     * and false for NotFollowed. Any other status sends no request.
     */
    private void follow(NWorkBean workBean) {
        switch (workBean.getFollowStatus()) {
            case NotFollowed:
                communityPresenter.follow(workBean.getUserId(), false);
                break;
            case Followed:
            case MutualFollowed:
                communityPresenter.follow(workBean.getUserId(), true);
                break;
        }
    }

    private void updateWork(DataEvent.UpdateCommunityWork data) {
        // The scan runs on the UI thread. Each matching row gets its own notifyItemChanged on
        // the UI thread. Type 0 uses the photo content, type 1 the video content, and other types
        // change nothing.
        activity.runOnUiThread(() -> {
            int type = data.getType();
            switch (type) {
                case CommunityContract.CONTENT_TYPE_PHOTO:
                    for (int i = 0; i < workList.size(); i++) {
                        // The loop does not stop at the first match, so every row whose update
                        // returns true is redrawn.
                        if (workList.get(i).update(data.getPhotoContent())) {
                            int position = i;
                            activity.runOnUiThread(() -> rvAdapter.notifyItemChanged(position));
                        }
                    }
                    break;
                case CommunityContract.CONTENT_TYPE_VIDEO:
                    for (int i = 0; i < workList.size(); i++) {
                        if (workList.get(i).update(data.getVideoContent())) {
                            int position = i;
                            activity.runOnUiThread(() -> rvAdapter.notifyItemChanged(position));
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Every row by the same author is updated, because one user can have several works in the
     * list. Objects.equals also matches two null ids.
     */
    private void followChange(DataEvent.FollowChange followChange) {
        activity.runOnUiThread(() -> {
            NWorkBean bean;
            for (int i = 0; i < workList.size(); i++) {
                bean = workList.get(i);
                if (Objects.equals(bean.getUserId(), followChange.getUserId())) {
                    bean.setFollower(followChange.isFollower());
                    int position = i;
                    activity.runOnUiThread(() -> rvAdapter.notifyItemChanged(position));
                }
            }
        });
    }

    @Override
    public void listWorkSuccess(List<NWorkBean> beanList, boolean isLoadMore) {
        // The spinner is stopped before the data is applied.
        stopLoading(isLoadMore);
        refreshRecyclerView(beanList, isLoadMore);
    }

    @Override
    public void listWorkError(String err, boolean isLoadMore) {
        // The list is not cleared on error, so items already loaded stay visible.
        stopLoading(isLoadMore);
        firstLoadingComplete(false, true);
        showMessage(err);
    }

    @Override
    public void listWorkCommentSuccess(List<NWorkCommentBean> comments) {

    }

    @Override
    public void listWorkCommentError(String errorMessage) {

    }

    @Override
    public void removeWorkSuccess(String contentId, int contentType) {

    }

    @Override
    public void removeWorkError(String errorMessage) {

    }

    @Override
    public void loadWorkDetailPhotoSuccess(NPhotoDetailBean photoDetailBean) {

    }

    @Override
    public void loadWorkDetailPhotoError(String errorMessage) {

    }

    @Override
    public void loadWorkDetailVideoSuccess(NVideoDetailBean videoDetailBean) {

    }

    @Override
    public void loadWorkDetailVideoError(String errorMessage) {

    }

    @Override
    public void findCommunityVideoUrlSuccess(String videoUrl, String videoTitle) {
        // The presenter looks up the video URL first. Its result arrives here and opens the
        // player.
        intentManager.startVideoShowAct(videoUrl, videoTitle, 0);
    }

    @Override
    public void findCommunityVideoUrlError(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void commentWorkSuccess() {

    }

    @Override
    public void commentWorkError(String errorMessage) {

    }

    @Override
    public void likeCommentSuccess(String commentId) {

    }

    @Override
    public void likeCommentError(String errorMessage) {

    }

    @Override
    public void likeWorkSuccess(String contentId, int contentType) {
        // The like is applied locally: for example, likes go from 7 to 8 and the row is marked
        // liked. If the work is no longer in the list, the whole feed reloads instead.
        int position = findPosition(contentId, contentType);
        if (position != -1) {
            workList.get(position).setLike(true);
            workList.get(position).setLikes(workList.get(position).getLikes() + 1);
            rvAdapter.notifyItemChanged(position);
        } else {
            srlFragmentCommunityContent.autoRefresh();
        }
    }

    @Override
    public void likeWorkError(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void followSuccess(String userId, boolean isFollowed) {
        if (isFollowed) {
            showMessage(IApp.getResString(R.string.text_follow_success));
        } else {
            showMessage(IApp.getResString(R.string.text_follow_remove_success));
        }

        // 刷新数据
        EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_FOLLOW_CHANGE, "follow change", new DataEvent.FollowChange(userId, isFollowed)));
    }

    @Override
    public void followError(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void reportSuccess() {

    }

    @Override
    public void reportError(String errorMessage) {

    }

    @Override
    public void blacklistSuccess(String userId, boolean isBlacklisted) {

    }

    @Override
    public void blacklistError(String errorMessage) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // false asks the current feed for its first page.
        listWork(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // true asks the current feed for the next page.
        listWork(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position maps straight to workList because the adapter is built on that list.
        NWorkBean workBean = workList.get(position);
        intentManager.startCommunityDetailAct(workBean.getContentId(), workBean.getContentType());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ids from both the linear and grid row layouts are grouped by action. Follow and like
        // first check login, and otherwise open login and show a message. Ids not listed do
        // nothing.
        NWorkBean workBean = workList.get(position);
        switch (view.getId()) {
            case R.id.iv_avatar_rv_community_content_linear_photo:
            case R.id.iv_avatar_rv_community_content_linear_video:
            case R.id.tv_nick_name_rv_community_content_linear_photo:
            case R.id.tv_nick_name_rv_community_content_linear_video:
            case R.id.item_user_info_rv_community_content_grid_photo:
            case R.id.item_user_info_rv_community_content_grid_video:
                intentManager.startCardVisitorAct(workBean.getUserId(), workBean.getNickname());
                break;
            case R.id.tv_follow_rv_community_content_linear_photo:
            case R.id.tv_follow_rv_community_content_linear_video:
                if (MUser.getInstance().isLoggedIn()) {
                    follow(workBean);
                } else {
                    intentManager.startLoginAct();
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                }
                break;
            case R.id.item_comment_rv_community_content_linear_photo:
            case R.id.item_comment_rv_community_content_linear_video:
                intentManager.startCommunityDetailAct(workBean.getContentId(), workBean.getContentType());
                break;
            case R.id.iv_share_rv_community_content_linear_photo:
            case R.id.iv_share_rv_community_content_linear_video:
                shareManager.shareWorkSystem(workBean.getContentId(), workBean.getContentType());
                break;
            case R.id.item_like_rv_community_content_linear_photo:
            case R.id.item_like_rv_community_content_linear_video:
            case R.id.iv_like_rv_community_content_grid_photo:
            case R.id.iv_like_rv_community_content_grid_video:
                if (MUser.getInstance().isLoggedIn()) {
                    communityPresenter.likeWork(workBean.getContentId(), workBean.getContentType());
                } else {
                    intentManager.startLoginAct();
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                }
                break;
            case R.id.iv_content_rv_community_content_linear_photo:
            case R.id.iv_content_rv_community_content_grid_photo:
                // Photos open directly from the row's URL. Videos go through
                // findCommunityVideoUrl, whose result arrives in findCommunityVideoUrlSuccess.
                intentManager.startPhotoShowAct(workBean.getUrl(), workBean.getTitle(), 0);
                break;
            case R.id.iv_video_play_rv_community_content_linear_video:
            case R.id.iv_video_play_rv_community_content_grid_video:
                communityPresenter.findCommunityVideoUrl(workBean.getContentId(), workBean.getContentType(), workBean.getTitle());
                break;
        }
    }

    @Override
    public void onShareStart(ShareManager.ShareResult shareResult) {
        // Records which share module was opened.
        statisticsManager.notifyOpenAppModule(shareResult.getShareStatisticsName());
    }

    @Override
    public void onShareDone(ShareManager.ShareResult shareResult) {
        // Runs when a share finishes, whatever the outcome, and closes the shared loading dialog.
        LoadingManager.getInstance().dismissDialog();
    }

    @Override
    public void onShareSuccess(ShareManager.ShareResult shareResult) {
        showMessage(shareResult.getShareSuccessText());
    }

    @Override
    public void onShareError(String message, ShareManager.ShareResult shareResult) {
        showMessage(message);
    }

    @Override
    public void onShareCancel(ShareManager.ShareResult shareResult) {
        showMessage(shareResult.getShareCancelText());
    }
}
