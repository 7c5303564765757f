/*
 * Shows the users who follow the current user in a pull-to-refresh RecyclerView and lets the user
 * follow or unfollow each of them. initInject fills the presenter, the managers and the shared
 * follower list. initView sets up the list and the refresh listeners, and initData starts an
 * automatic refresh. Refresh and load-more ask the presenter for data, and the result comes back
 * through loadFollowListSuccess or loadFollowListError. A successful follow or unfollow does not
 * edit the row directly: it posts an EventBus event, and onMessageEvent updates the matching row
 * when it receives that event.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.FollowerRvAdapter;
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

public class FollowersMeAct extends BaseMvpAct implements FollowContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    @Inject
    FollowContract.Presenter followPresenter;
    @Inject
    Activity activity;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;

    /**
     * The adapter is built on this same list object, so any edit here appears after a notify call.
     * A refresh clears it and a load-more appends to it.
     */
    @Inject
    List<NFollowerBean> followerList;
    ImageView ivBackActivityFollowersMe;
    FrameLayout itemHeaderActivityFollowersMe;
    RecyclerView rvActivityFollowersMe;
    SmartRefreshLayout srlActivityFollowersMe;
    XLoadingView xlvActivityFollowersMe;

    private FollowerRvAdapter followerRvAdapter;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_followers_me;
    }

    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_followers_me;
    }

    @Override
    protected void initInject() {
        // Supplies the presenter, managers and followerList that initRecyclerView and every later
        // callback use.
        DaggerFollowComponent.builder().appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .followModule(new FollowModule())
                .build().inject(this);
    }

    @Override
    protected boolean isObserveNetwork() {
        return true;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        int statusHeight = IApp.getStatusBarHeight();
        // Moves the header down by the status bar height so that it starts below the status bar.
        FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) itemHeaderActivityFollowersMe.getLayoutParams();
        headerParams.setMargins(0, statusHeight, 0, 0);

        initRecyclerView();
        // Both listeners are this activity: onRefresh and onLoadMore call loadFollowersMe with
        // false and true as the isLoad flag, and that flag comes back in the result callbacks.
        srlActivityFollowersMe.setOnRefreshListener(this);
        srlActivityFollowersMe.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        try {
            // autoRefresh starts a refresh that reaches onRefresh, so the first page takes the
            // same path as a pull-down.
            srlActivityFollowersMe.autoRefresh();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void initStatusBar() {
        ChangeStatusBarUtil.immersive(this);
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        // Only follow-change events are handled and all others are ignored. The cast relies on
        // events with this flag carrying a FollowChange, as the events posted by followAddSuccess
        // and followRemoveSuccess do.
        if (event.getFlag() == ComEvent.FLAG_FOLLOW_CHANGE) {
            DataEvent<DataEvent.FollowChange> dataEvent = (DataEvent<DataEvent.FollowChange>) event;

            followChange(dataEvent.getData());
        }
    }

    private void initRecyclerView() {
        // The adapter takes the injected list itself, so refreshRecyclerView edits that list and
        // then notifies the adapter instead of handing it new data.
        followerRvAdapter = new FollowerRvAdapter(R.layout.item_rv_follower, followerList);
        rvActivityFollowersMe.setAdapter(followerRvAdapter);
        rvActivityFollowersMe.setLayoutManager(new LinearLayoutManager(this));
        followerRvAdapter.openLoadAnimation();

        followerRvAdapter.setOnItemClickListener(this);
        followerRvAdapter.setOnItemChildClickListener(this);
    }

    /**
     * isLoad false replaces the rows (refresh) and true appends them (load more). For example,
     * with 20 rows shown, a load-more page of 10 gives 30 rows, while a refresh returning 10 gives
     * 10 rows and scrolls to the top.
     */
    private void refreshRecyclerView(List<NFollowerBean> newFollowerList, boolean isLoad) {
        if (!isLoad) {
            followerList.clear();
        }
        followerList.addAll(newFollowerList);
        // A full notify is needed because the adapter reads the list object that was just changed
        // in place.
        followerRvAdapter.notifyDataSetChanged();

        // The list is empty only if nothing has loaded at all, because after load-more the earlier
        // rows are still there.
        if (followerList.size() == 0) {
            firstLoadingComplete(true, true);
            showMessage(IApp.getResString(R.string.text_empty_data_default));
        } else {
            firstLoadingComplete(true, false);

            if (!isLoad) {
                rvActivityFollowersMe.scrollToPosition(0);
            }
        }
    }

    /**
     * The refresh layout tracks refresh and load-more separately, so the finish call must match
     * the operation that started.
     */
    private void stopLoading(boolean isLoad) {
        try {
            if (isLoad) {
                srlActivityFollowersMe.finishLoadMore();
            } else {
                srlActivityFollowersMe.finishRefresh();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void follow(NFollowerBean follower) {
        // NotFollowed follows at once, while Followed and MutualFollowed ask for confirmation
        // before unfollowing. Any status not listed here does nothing.
        switch (follower.getFollowStatus()) {
            case NotFollowed:
                followPresenter.followAdd(follower.getUserId());
                break;

            case Followed:
            case MutualFollowed:
                dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_remove_follow), new TipDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        followPresenter.followRemove(follower.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    /**
     * Finds the first row whose user id matches the event, sets its follower flag and redraws only
     * that row. If the user is not in the loaded list, nothing changes.
     */
    private void followChange(DataEvent.FollowChange followChange) {
        // The search runs on the UI thread, where the list is also cleared and refilled, and
        // views may only be touched there.
        activity.runOnUiThread(() -> {
            for (int i = 0; i < followerList.size(); i++) {
                NFollowerBean follower = followerList.get(i);

                if (follower.getUserId().equals(followChange.getUserId())) {
                    follower.setFollower(followChange.isFollower());

                    final int index = i;
                    activity.runOnUiThread(() -> {
                        followerRvAdapter.notifyItemChanged(index);
                    });
                    break;
                }
            }
        });
    }

    /**
     * The back button is bound to this method in FollowersMeAct_ViewBinding.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_activity_followers_me) {
            onBackPressed();
        }
    }

    @Override
    public void loadFollowListSuccess(List<NFollowerBean> followerList, boolean isLoad) {
        // The matching spinner is stopped before the rows are changed, so it stops even if the
        // list update fails.
        stopLoading(isLoad);
        refreshRecyclerView(followerList, isLoad);
    }

    @Override
    public void loadFollowListError(String message, boolean isLoad) {
        stopLoading(isLoad);
        firstLoadingComplete(false, true);
        showMessage(message);
    }

    @Override
    public void followAddSuccess(String userId) {
        // The row is not changed here; it updates when this event reaches onMessageEvent.
        EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_FOLLOW_CHANGE, "follow change",
                new DataEvent.FollowChange(userId, true)));
    }

    @Override
    public void followAddError(String message) {
        showMessage(message);
    }

    @Override
    public void followRemoveSuccess(String userId) {
        EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_FOLLOW_CHANGE, "follow change",
                new DataEvent.FollowChange(userId, false)));
    }

    @Override
    public void followRemoveError(String message) {
        showMessage(message);
    }

    @Override
    public void loadFanListSuccess(List<NFanBean> fanList, boolean isLoad) {

    }

    @Override
    public void loadFanListError(String message, boolean isLoad) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_follow_rv_follower) {
            // position indexes followerList directly, and it lines up with the adapter because the
            // adapter was built on this list.
            follow(followerList.get(position));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the follower's card screen with that row's user id and nickname.
        intentManager.startCardVisitorAct(followerList.get(position).getUserId(), followerList.get(position).getNickname());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        followPresenter.loadFollowersMe(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        followPresenter.loadFollowersMe(true);
    }
}
