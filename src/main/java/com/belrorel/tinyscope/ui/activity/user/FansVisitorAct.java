/*
 * Shows a pageable, pull-to-refresh list of fans of the user whose id and nickname arrive in the
 * launch bundle, and lets the viewer follow or unfollow any fan. initDataFromBundle stores
 * userIdMain, which each onRefresh and onLoadMore passes to followPresenter.loadFansVisitor with
 * an isLoadMore flag. The loadFanList callbacks stop the matching animation and merge the page
 * into fanList, the list the adapter draws. Follow taps call followAdd, or followRemove after
 * confirmation, and success is broadcast as FLAG_FOLLOW_CHANGE so that onMessageEvent updates the
 * row. Injection must come before the bundle read, because its empty-id path uses dialogManager.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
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
 * 粉丝访客列表界面
 */
public class FansVisitorAct extends BaseMvpAct implements
        FollowContract.View,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshListener,
        OnLoadMoreListener{

    @BindView(R.id.iv_back_activity_fans_visitor)
    ImageView ivBackActivityFansVisitor;
    /**
     * Title text built in initView from nicknameMain.
     */
    @BindView(R.id.tv_title_activity_fans_visitor)
    TextView tvTitleActivityFansVisitor;
    @BindView(R.id.item_header_activity_fans_visitor)
    FrameLayout itemHeaderActivityFansVisitor;
    @BindView(R.id.rv_activity_fans_visitor)
    RecyclerView rvActivityFansVisitor;
    @BindView(R.id.srl_activity_fans_visitor)
    SmartRefreshLayout srlActivityFansVisitor;
    @BindView(R.id.xlv_activity_fans_visitor)
    XLoadingView xlvActivityFansVisitor;

    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    /**
     * Shared backing list: the adapter wraps this same object, so rows change only by mutating it
     * in place; a new list assigned to the field would not reach the adapter.
     */
    @Inject
    List<NFanBean> fanList;
    @Inject
    FollowContract.Presenter followPresenter;
    /**
     * Used for runOnUiThread in followChange, so row updates run on the main thread.
     */
    @Inject
    Activity activity;

    private FanRvAdapter fanRvAdapter;
    /**
     * Id of the user whose fans are listed; every page request sends it.
     */
    private String userIdMain;
    private String nicknameMain;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_fans_visitor;
    }

    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_fans_visitor;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initInject() {
        DaggerFollowComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .followModule(new FollowModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        // The two-argument getString returns "" for a missing or null entry, so both fields are
        // non-null and the trim in initView cannot fail.
        userIdMain = bundle.getString("userId", "");
        nicknameMain = bundle.getString("nickname", "");
        // An empty id leaves no user to list, so the error dialog from doWhenEmptyBundle is shown
        // instead.
        if (TextUtils.isEmpty(userIdMain)){
            doWhenEmptyBundle();
        }
    }

    @Override
    protected boolean isObserveNetwork() {
        return true;
    }

    @Override
    protected void doWhenEmptyBundle() {
        // Confirming the error dialog finishes the activity.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Top margin equal to the status bar height, so the header starts below the immersive
        // status bar.
        int statusBarHeight = IApp.getStatusBarHeight();
        FrameLayout.LayoutParams headerLp = (FrameLayout.LayoutParams) itemHeaderActivityFansVisitor.getLayoutParams();
        headerLp.setMargins(0, statusBarHeight, 0, 0);

        // For example, nickname Ann gives the title "Ann" in quotes followed by the
        // text_someone_fan string; a blank nickname gets no quotes, so the untrimmed name is
        // placed before the suffix as it is.
        if (!TextUtils.isEmpty(nicknameMain.trim())){
            tvTitleActivityFansVisitor.setText("\"" + nicknameMain + "\"" + IApp.getResString(R.string.text_someone_fan));
        } else {
            tvTitleActivityFansVisitor.setText(nicknameMain + IApp.getResString(R.string.text_someone_fan));
        }

        initRecyclerView();

        // Listeners are attached after the adapter exists, because a refresh fills fanList and
        // notifies fanRvAdapter.
        srlActivityFansVisitor.setOnRefreshListener(this);
        srlActivityFansVisitor.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        try {
            // autoRefresh calls onRefresh and so loadFansVisitor(userIdMain, false), which relies
            // on initDataFromBundle having set userIdMain; an exception is printed and swallowed.
            srlActivityFansVisitor.autoRefresh();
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
        if (event.getFlag() == ComEvent.FLAG_FOLLOW_CHANGE){
            // The cast assumes every FLAG_FOLLOW_CHANGE event is a DataEvent carrying a
            // FollowChange, as the follow callbacks here post.
            DataEvent.FollowChange followChange = (DataEvent.FollowChange) ((DataEvent) event).getData();
            followChange(followChange);
        }
    }


    private void initRecyclerView() {
        // The adapter keeps this list reference, so later changes to fanList show after a notify.
        fanRvAdapter = new FanRvAdapter(R.layout.item_rv_fan, fanList);
        rvActivityFansVisitor.setAdapter(fanRvAdapter);

        LinearLayoutManager Manager = new LinearLayoutManager(this);
        rvActivityFansVisitor.setLayoutManager(Manager);
        fanRvAdapter.openLoadAnimation();
        fanRvAdapter.setOnItemClickListener(this);
        fanRvAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Replaces the rows on refresh, appends on load-more, then redraws everything. For example, 15
     * rows plus an empty load-more page stays at 15 with no message, while a refresh returning
     * nothing empties the list, passes (true, true) and shows the default empty text.
     */
    private void refreshRecyclerView(List<NFanBean> fanList, boolean isLoadMore) {
        if (!isLoadMore) {
            this.fanList.clear();
        }
        this.fanList.addAll(fanList);
        fanRvAdapter.notifyDataSetChanged();

        if (this.fanList.size() == 0){
            firstLoadingComplete(true, true);
            showMessage(IApp.getResString(R.string.text_empty_data_default));
        } else {
            firstLoadingComplete(true, false);
            if (!isLoadMore){
                rvActivityFansVisitor.scrollToPosition(0);
            }
        }


    }

    /**
     * Ends only the animation that matches the request; an exception is printed and swallowed so
     * the list update still runs.
     */
    private void stopLoading(boolean isLoadMore) {
        try {
            if (isLoadMore){
                srlActivityFansVisitor.finishLoadMore();
            } else {
                    srlActivityFansVisitor.finishRefresh();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A fan not yet followed is followed at once; a followed or mutually followed fan must be
     * confirmed in a tip dialog before removal, and cancel does nothing. Other statuses match no
     * case and do nothing.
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
     * Finds the first row with the event's user id, sets its follower flag and redraws only that
     * row. For example, a match at index 7 notifies item 7 and stops the loop; with no match
     * nothing changes.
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

    @OnClick({R.id.iv_back_activity_fans_visitor})
    public void onViewClicked(View v) {
        // Only the back button is routed to this handler.
        switch (v.getId()) {
            case R.id.iv_back_activity_fans_visitor: {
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
        // Rows already shown stay as they were; the base class is told (false, true) before the
        // message appears.
        stopLoading(isLoadMore);
        firstLoadingComplete(false, true);
        showMessage(msg);
    }

    @Override
    public void followAddSuccess(String userIdBeFollowed) {
        // Does not edit the row here; the posted event reaches onMessageEvent, and any other
        // default-bus subscriber, which applies the change.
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
        // Opens the visitor card for the tapped fan by user id and nickname.
        intentManager.startCardVisitorAct(fanList.get(position).getUserId(), fanList.get(position).getNickname());
    }

//    endregion ****************************点击****************************


//    region ****************************刷新****************************

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Requests a fresh first page for userIdMain; the activity keeps no page counter, only
        // this flag.
        followPresenter.loadFansVisitor(userIdMain, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page for userIdMain, which refreshRecyclerView appends.
        followPresenter.loadFansVisitor(userIdMain, true);
    }

//    endregion ****************************刷新****************************


}
