/*
 * Shows a pageable, pull-to-refresh list of fans fetched through followPresenter.loadFansMe, and
 * lets the user follow or unfollow any row. Refresh and load-more gestures call the presenter with
 * an isLoadMore flag. Its loadFanList callbacks stop the matching animation and merge the page
 * into fanList, the same list object the adapter draws. A follow tap calls followAdd directly, or
 * followRemove after a confirm dialog, and success is broadcast as a FLAG_FOLLOW_CHANGE event that
 * onMessageEvent turns into a row update. Injection must come before initView because
 * initRecyclerView reads fanList, and initView must come before initData because autoRefresh fires
 * the listener initView attaches.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.FanRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerFollowComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.FollowModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.event.DataEvent;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.follow.FollowContract;
import com.belrorel.tinyscope.net.models.user.NFanBean;
import com.belrorel.tinyscope.net.models.user.NFollowerBean;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.belrorel.tinyscope.utils.ChangeStatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 粉丝里列表界面
 */
public class FansMeAct extends BaseMvpAct implements
        FollowContract.View,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.iv_back_activity_fans_me)
    ImageView ivBackActivityFansMe;
    /**
     * Header container; initView gives it a top margin equal to the status bar height so it starts
     * below the status bar.
     */
    @BindView(R.id.item_header_activity_fans_me)
    FrameLayout itemHeaderActivityFansMe;
    @BindView(R.id.rv_activity_fans_me)
    RecyclerView rvActivityFansMe;
    @BindView(R.id.srl_activity_fans_me)
    SmartRefreshLayout srlActivityFansMe;
    /**
     * Loading view whose id bindLoadingView hands to the base class.
     */
    @BindView(R.id.xlv_activity_fans_me)
    XLoadingView xlvActivityFansMe;

    @Inject
    DialogManager dialogManager;
    @Inject
    ActivityIntentManager intentManager;
    /**
     * Shared backing list: the adapter is built over this very object, so rows change only by
     * mutating it in place and notifying; assigning a new list to this field would leave the
     * adapter showing the old one.
     */
    @Inject
    List<NFanBean> fanList;
    @Inject
    FollowContract.Presenter followPresenter;
    /**
     * Used only for runOnUiThread in followChange, so row updates run on the main thread whatever
     * thread delivers the event.
     */
    @Inject
    Activity activity;


    /**
     * Created in initRecyclerView over fanList and null until then.
     */
    private FanRvAdapter fanRvAdapter;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_fans_me;
    }

    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_fans_me;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected boolean isObserveNetwork() {
        return true;
    }

    @Override
    protected void initInject() {
        // Builds the follow component from the app-wide component plus modules given this
        // activity, then fills every @Inject field; fanList and followPresenter are unusable
        // before this runs.
        DaggerFollowComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .followModule(new FollowModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // The margin keeps the header from being drawn under the status bar once initStatusBar
        // applies the immersive style.
        int statusBarHeight = IApp.getStatusBarHeight();
        FrameLayout.LayoutParams headerLp = (FrameLayout.LayoutParams) itemHeaderActivityFansMe.getLayoutParams();
        headerLp.setMargins(0, statusBarHeight, 0, 0);
        initRecyclerView();

        // Listeners are attached only after the adapter exists, because a refresh fills fanList
        // and notifies fanRvAdapter.
        srlActivityFansMe.setOnRefreshListener(this);
        srlActivityFansMe.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        try {
            // autoRefresh plays the refresh animation and calls onRefresh, so the first page
            // arrives through the same path as a manual pull; if it throws, the trace is printed
            // and nothing is loaded.
            srlActivityFansMe.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initStatusBar() {
        ChangeStatusBarUtil.immersive(this);
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        // The cast assumes every FLAG_FOLLOW_CHANGE event is a DataEvent carrying a FollowChange,
        // which is what followAddSuccess and followRemoveSuccess post.
        if (event.getFlag() == ComEvent.FLAG_FOLLOW_CHANGE){
            DataEvent.FollowChange followChange = (DataEvent.FollowChange) ((DataEvent) event).getData();
            followChange(followChange);
        }
    }


    private void initRecyclerView() {
        fanRvAdapter = new FanRvAdapter(R.layout.item_rv_fan, fanList);
        rvActivityFansMe.setAdapter(fanRvAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvActivityFansMe.setLayoutManager(manager);
        fanRvAdapter.openLoadAnimation();
        fanRvAdapter.setOnItemClickListener(this);
        fanRvAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Replaces the rows on refresh and appends them on load-more, then redraws the whole adapter.
     * For example, 20 rows plus a load-more page of 10 gives 30 rows with no scroll, while a
     * refresh returning 5 gives 5 rows and a jump to the top.
     */
    private void refreshRecyclerView(List<NFanBean> fanList, boolean isLoadMore) {
        if (!isLoadMore) {
            this.fanList.clear();
        }
        this.fanList.addAll(fanList);
        fanRvAdapter.notifyDataSetChanged();

        // The empty check runs on the merged list, so an empty load-more page after existing rows
        // passes (true, false) with no message; only a list that is empty as a whole passes (true,
        // true).
        if (this.fanList.size() == 0){
            firstLoadingComplete(true, true);
            showMessage(IApp.getResString(R.string.text_empty_data_default));
        } else {
            firstLoadingComplete(true, false);
            if (!isLoadMore){
                rvActivityFansMe.scrollToPosition(0);
            }
        }
    }

    /**
     * Ends only the animation that matches the request; an exception is printed and swallowed, so
     * the list update after it still runs.
     */
    private void stopLoading(boolean isLoadMore) {
        try {
            if (isLoadMore){
                srlActivityFansMe.finishLoadMore();
            } else {
                srlActivityFansMe.finishRefresh();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A fan not yet followed is followed at once; a followed or mutually followed fan needs
     * confirmation in a tip dialog before removal, and cancel does nothing. A status matching no
     * case does nothing.
     */
    private void follow(final NFanBean fan){
        switch (fan.getFollowStatus()){
            case NotFollowed:{
                followPresenter.followAdd(fan.getUserId());
            } break;
            case Followed:
            case MutualFollowed:{
                dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_remove_follow), new TipDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        followPresenter.followRemove(fan.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } break;
        }
    }

    /**
     * Scans fanList for the first row with the event's user id, sets its follower flag and redraws
     * only that row; with no match the list is untouched. For example, if the changed user sits at
     * index 3, only item 3 is notified and the loop stops there.
     */
    private void followChange(DataEvent.FollowChange followChange){
        activity.runOnUiThread(() -> {
            for (int i = 0; i < fanList.size(); i++) {
                NFanBean fan = fanList.get(i);
                if (fan.getUserId().equals(followChange.getUserId())){
                    fan.setFollower(followChange.isFollower());
                    final int p = i;
                    activity.runOnUiThread(() -> fanRvAdapter.notifyItemChanged(p));
                    break;
                }
            }
        });
    }

//    region ****************************响应事件****************************

    @OnClick({R.id.iv_back_activity_fans_me})
    public void onViewClicked(View v) {
        // Only the back button is routed to this handler.
        switch (v.getId()) {
            case R.id.iv_back_activity_fans_me:{
                onBackPressed();
            } break;
        }
    }

//    endregion ****************************响应事件****************************


//    region ****************************关注/粉丝相关回调****************************

    @Override
    public void loadFollowListSuccess(List<NFollowerBean> followList, boolean isLoadMore) {

    }

    @Override
    public void loadFollowListError(String msg, boolean isLoadMore) {

    }

    @Override
    public void loadFanListSuccess(List<NFanBean> fanList, boolean isLoadMore) {
        // The animation stops before the rows change, for both refresh and load-more.
        stopLoading(isLoadMore);
        refreshRecyclerView(fanList, isLoadMore);
    }

    @Override
    public void loadFanListError(String msg, boolean isLoadMore) {
        // Existing rows stay as they were because fanList is not touched; the base class is told
        // (false, true).
        stopLoading(isLoadMore);
        showMessage(msg);
        firstLoadingComplete(false, true);
    }

    @Override
    public void followAddSuccess(String userIdBeFollowed) {
        // The row is not edited here: the posted event reaches onMessageEvent, which updates it,
        // and also reaches any other subscriber on the default bus.
        EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_FOLLOW_CHANGE,
                "follow change", new DataEvent.FollowChange(userIdBeFollowed, true)));
    }

    @Override
    public void followAddError(String msg) {
        showMessage(msg);
    }

    @Override
    public void followRemoveSuccess(String userIdBeRemove) {
        // Same route as followAddSuccess, with the follower flag set to false.
        EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_FOLLOW_CHANGE,
                "follow change", new DataEvent.FollowChange(userIdBeRemove, false)));
    }

    @Override
    public void followRemoveError(String msg) {
        showMessage(msg);
    }

//    endregion ****************************关注/粉丝相关回调****************************


//    region ****************************点击****************************

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_follow_rv_fan: {
                // The adapter position indexes fanList, the list the adapter draws.
                follow(fanList.get(position));
            } break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the visitor card for the tapped fan, passing its user id and nickname.
        intentManager.startCardVisitorAct(fanList.get(position).getUserId(), fanList.get(position).getNickname());
    }

//    endregion ****************************点击****************************


//    region ****************************刷新****************************

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The false flag asks for a fresh first page. This activity keeps no page counter; it only
        // passes the flag, which later decides replace or append.
        followPresenter.loadFansMe(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The true flag asks for the next page, which refreshRecyclerView appends.
        followPresenter.loadFansMe(true);
    }

//    endregion ****************************刷新****************************


}
