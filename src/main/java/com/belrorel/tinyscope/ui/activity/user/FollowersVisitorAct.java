/*
 * Shows a paged list of follow entries for the user whose id arrives in the bundle, with
 * pull-to-refresh, load-more and a follow/unfollow button on each row. Dagger fills the presenter,
 * the managers and the shared list. initView then lays out the header and title and attaches the
 * adapter, and initData starts an auto refresh that asks the presenter for the first page. Results
 * come back through the FollowContract.View callbacks, which stop the spinner and replace or
 * append rows in followerList. Follow toggles are not applied to the list directly: success posts
 * a FLAG_FOLLOW_CHANGE event, and onMessageEvent updates the matching row when that event arrives.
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

public class FollowersVisitorAct extends BaseMvpAct
        implements FollowContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Its list and follow callbacks come back into this activity's loadFollow* and follow*
     * methods.
     */
    @Inject
    FollowContract.Presenter followPresenter;
    @Inject
    Activity activity;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;

    //------------variable-------------
    private String userIdMain;
    private String nicknameMain;//用户昵称

    /**
     * This same list object becomes the adapter's data, so changing it and then notifying the
     * adapter is how rows change on screen.
     */
    @Inject
    List<NFollowerBean> followerList;
    private FollowerRvAdapter followerRvAdapter;
    //------------view-------------
    ImageView ivBackActivityFollowersVisitor;
    TextView tvTitleActivityFollowersVisitor;

    FrameLayout itemHeaderActivityFollowersVisitor;
    RecyclerView rvActivityFollowersVisitor;

    SmartRefreshLayout srlActivityFollowersVisitor;
    XLoadingView xlvActivityFollowersVisitor;


    @Override
    protected void initInject() {
        // Builds the follow component on top of the app component, with modules bound to this
        // activity, and fills every @Inject field through the members injector.
        DaggerFollowComponent
                .builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .followModule(new FollowModule()).build().inject(this);
    }

    @Override
    protected void initDataFromBundle(Bundle savedInstanceState) {
        // A missing key falls back to an empty string rather than null, so the empty check below
        // covers both a missing and a blank user id.
        userIdMain = savedInstanceState.getString("userId", "");
        nicknameMain = savedInstanceState.getString("nickname", "");
        if (TextUtils.isEmpty(userIdMain)) {
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        // With no user id there is nothing to load, so confirming the error closes the screen.
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        //顶部留出状态栏高度
        int statusBarHeight = IApp.getStatusBarHeight();
        // The cast requires the header's parent to be a FrameLayout; the top margin keeps the
        // header below the status bar, which initStatusBar makes immersive.
        FrameLayout.LayoutParams loadingParams = (FrameLayout.LayoutParams) itemHeaderActivityFollowersVisitor.getLayoutParams();
        loadingParams.setMargins(0, statusBarHeight, 0, 0);

        //设置标题
        if (!TextUtils.isEmpty(nicknameMain.trim())){
            // A non-blank nickname is quoted, e.g. Tom gives "Tom" followed by the resource text;
            // a blank one is used as is, without quotes.
            tvTitleActivityFollowersVisitor.setText("\""+nicknameMain+"\""+IApp.getResString(R.string.text_someone_follow));
        }else {
            tvTitleActivityFollowersVisitor.setText(nicknameMain+IApp.getResString(R.string.text_someone_follow));
        }

        // The adapter is attached before the refresh listeners, so any load result always has an
        // adapter to notify.
        initRecyclerView();
        srlActivityFollowersVisitor.setOnRefreshListener(this);
        srlActivityFollowersVisitor.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        try {
            // autoRefresh plays the refresh animation and fires onRefresh, which loads the first
            // page with loadMore false; any exception is printed and ignored.
            srlActivityFollowersVisitor.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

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
    protected void initStatusBar() {
        ChangeStatusBarUtil.immersive(this);
    }

    //订阅事件
    @Override
    public void onMessageEvent(ComEvent event) {
        // Only follow-change events are handled; the cast requires such an event to be a DataEvent
        // carrying a FollowChange.
        switch (event.getFlag()) {
            case ComEvent.FLAG_FOLLOW_CHANGE:
                followChange((DataEvent.FollowChange) ((DataEvent) event).getData());
                break;
            default:
                break;
        }
    }


    private void initRecyclerView() {
        // The adapter is given followerList itself, so refreshRecyclerView's clear and addAll are
        // seen after notifyDataSetChanged.
        followerRvAdapter = new FollowerRvAdapter(R.layout.item_rv_follower, followerList);
        rvActivityFollowersVisitor.setAdapter(followerRvAdapter);
        rvActivityFollowersVisitor.setLayoutManager(new LinearLayoutManager(this));
        //开启动画
        followerRvAdapter.openLoadAnimation();

        followerRvAdapter.setOnItemClickListener(this);
        followerRvAdapter.setOnItemChildClickListener(this);
    }

    /**
     * loadMore false replaces the list and loadMore true appends. For example, 20 rows plus a
     * load-more page of 10 gives 30, while a refresh returning 10 gives 10 and scrolls to the top.
     * If the list is still empty after merging, the loading view is told so and a default empty
     * message is shown.
     */
    private void refreshRecyclerView(List<NFollowerBean> list, boolean loadMore) {
        if (!loadMore) {
            followerList.clear();
        }
        followerList.addAll(list);
        followerRvAdapter.notifyDataSetChanged();
        if (followerList.size() == 0) {
            this.firstLoadingComplete(true, true);
            showMessage(IApp.getResString(R.string.text_empty_data_default));
        } else {
            this.firstLoadingComplete(true, false);
            if (!loadMore) {
                rvActivityFollowersVisitor.scrollToPosition(0);
            }
        }
    }

    /**
     * The finish call has to match the gesture that started the load, or the other indicator keeps
     * spinning; errors from the layout are printed and ignored.
     */
    private void stopLoading(boolean loadMore) {
        try {
            if (loadMore) {
                srlActivityFollowersVisitor.finishLoadMore();
            } else {
                srlActivityFollowersVisitor.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void follow(NFollowerBean follower) {
        // Following happens at once; unfollowing needs confirmation in a tip dialog first, and any
        // other status does nothing.
        switch (follower.getFollowStatus()) {
            case NotFollowed://未关注 -> 关注
                followPresenter.followAdd(follower.getUserId());
                break;
            case Followed:
            case MutualFollowed://已关注 -> 取关
                dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_remove_follow), new TipDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        // follower is captured by the dialog, so the id used is the one tapped
                        // even if the list changes while the dialog is open.
                        followPresenter.followRemove(follower.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 关注状态改变时
     */
    private void followChange(DataEvent.FollowChange followChange) {
        // Scans followerList for the first row whose user id matches and updates only that row's
        // follow flag and view; if no row matches, nothing changes.
        activity.runOnUiThread(() -> {
            for (int i = 0; i < followerList.size(); i++) {
                NFollowerBean follower = followerList.get(i);
                if (follower.getUserId().equals(followChange.getUserId())) {
                    follower.setFollower(followChange.isFollower());
                    int position = i;
                    activity.runOnUiThread(() -> followerRvAdapter.notifyItemChanged(position));
                    break;
                }
            }
        });
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_followers_visitor;
    }

    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_followers_visitor;
    }

    /**
     * The back button is wired to this method by the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_followers_visitor: {
                onBackPressed();
                break;
            }
        }
    }

    @Override
    public void loadFanListSuccess(List<NFanBean> list, boolean loadMore) {
        //此界面不加载粉丝列表
    }

    @Override
    public void loadFanListError(String msg, boolean loadMore) {
        //此界面不加载粉丝列表
    }

    //---------  接口定义  -----------
    @Override
    public void loadFollowListSuccess(List<NFollowerBean> list, boolean loadMore) {
        // The spinner is stopped before merging, so it stops even when the list ends up empty.
        stopLoading(loadMore);

        refreshRecyclerView(list, loadMore);
    }

    @Override
    public void loadFollowListError(String msg, boolean loadMore) {
        stopLoading(loadMore);

        // Unlike the empty-list case in refreshRecyclerView, the first flag is false here, and the
        // presenter's message is shown.
        firstLoadingComplete(false, true);
        showMessage(msg);
    }

    @Override
    public void followAddSuccess(String userId) {
        // The list is not changed here; the row is updated by followChange when this event reaches
        // onMessageEvent.
        EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_FOLLOW_CHANGE, "follow change", new DataEvent.FollowChange(userId, true)));
    }

    @Override
    public void followAddError(String msg) {
        showMessage(msg);
    }

    @Override
    public void followRemoveSuccess(String userId) {
        EventBus.getDefault().post(new DataEvent<>(ComEvent.FLAG_FOLLOW_CHANGE, "follow change", new DataEvent.FollowChange(userId, false)));
    }

    @Override
    public void followRemoveError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId()==R.id.tv_follow_rv_follower){
            // position is used directly as an index into followerList.
            NFollowerBean follower = followerList.get(position);
            follow(follower);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped user's card, passing both the id and the nickname from the same row.
        intentManager.startCardVisitorAct(followerList.get(position).getUserId(),followerList.get(position).getNickname());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both paging calls use the same user id; the loadMore flag comes back in the result
        // callbacks, where it decides between replacing and appending.
        followPresenter.loadFollowersVisitor(userIdMain, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        followPresenter.loadFollowersVisitor(userIdMain, true);
    }

}
