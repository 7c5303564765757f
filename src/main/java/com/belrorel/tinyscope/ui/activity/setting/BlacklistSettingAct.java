/*
 * Shows the user's blacklist in a pull-to-refresh list and lets them open a listed user's card or
 * remove the user from the list. Loading starts in initData by triggering a refresh, which calls
 * onRefresh and then the presenter's loadBlacklist; the presenter answers through actionSuccess or
 * actionError with an action flag. The injected blacklist list is shared with the adapter and is
 * always changed in place, so the adapter notifications stay in step with its contents. Tapping a
 * row opens a bottom dialog whose choice either starts the visitor card screen or asks the
 * presenter to remove the entry.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.BlacklistRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.net.models.user.NBlacklistBean;
import com.belrorel.tinyscope.ui.dialog.BottomListDialog;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BlacklistSettingAct extends BaseMvpAct implements ComContract.View, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * The same list instance is handed to the adapter in initView, so replacing this reference
     * instead of mutating it would leave the adapter showing stale data.
     */
    @Inject
    @Named("Blacklist")
    List<NBlacklistBean> blacklist;
    private BlacklistRvAdapter blacklistRvAdapter;
    @Inject
    DialogManager dialogManager;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    ComContract.Presenter comPresenter;
    /**
     * These four view fields are filled by the generated view binding, not by injection.
     */
    ImageView ivBackActivityBlacklistSetting;
    RecyclerView rvActivityBlacklistSetting;
    SmartRefreshLayout srlActivityBlacklistSetting;
    XLoadingView xlvActivityBlacklistSetting;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_blacklist_setting;
    }

    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_blacklist_setting;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    /**
     * Returning true opts this screen into the base activity's network observation.
     */
    @Override
    protected boolean isObserveNetwork() {
        return true;
    }

    /**
     * initView reads the injected blacklist, dialogManager and presenter, so this injection has to
     * have completed before initView runs.
     */
    @Override
    protected void initInject() {
        DaggerComComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .comModule(new ComModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // The adapter keeps this list reference; every later change goes through clear, addAll or
        // remove on it.
        this.blacklistRvAdapter = new BlacklistRvAdapter(R.layout.item_rv_blacklist, this.blacklist);
        this.rvActivityBlacklistSetting.setAdapter(this.blacklistRvAdapter);
        this.rvActivityBlacklistSetting.setLayoutManager(new LinearLayoutManager(this));
        this.blacklistRvAdapter.setOnItemClickListener(this);
        this.srlActivityBlacklistSetting.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh, which starts the load; any exception is only printed so the
        // screen still opens.
        try {
            this.srlActivityBlacklistSetting.autoRefresh();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showLoading(String message) {
        try {
            this.srlActivityBlacklistSetting.autoRefreshAnimationOnly();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            this.srlActivityBlacklistSetting.finishRefresh();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the new data into the shared list and redraws it in full; an empty result switches
     * the loading view to its empty state and passes true as the second flag, a non-empty one
     * shows the content and passes false.
     */
    private void refreshRecyclerView(List<NBlacklistBean> blacklist) {
        this.blacklist.clear();
        this.blacklist.addAll(blacklist);
        this.blacklistRvAdapter.notifyDataSetChanged();
        if (this.blacklist.size() > 0) {
            firstLoadingComplete(true, false);
            this.xlvActivityBlacklistSetting.showContent();
        } else {
            firstLoadingComplete(true, true);
            this.xlvActivityBlacklistSetting.showEmpty();
        }
    }

    /**
     * Dispatches on the action flag the presenter reports; unknown flags are ignored.
     */
    public void actionSuccess(Object result, int action) {
        switch (action) {
            case ComContract.FLAG_ACTION_LOAD_BLACKLIST:
                refreshRecyclerView((List) result);
                return;
            case ComContract.FLAG_ACTION_BLACKLIST_REMOVE:
                // For a removal the result is the removed user's id, searched linearly with the
                // first match winning: with entries a, b, c and result b, removePostion becomes 1
                // and only row 1 is animated out.
                String userId = (String) result;
                int removePostion = -1;
                int i = 0;
                while (true) {
                    if (i >= this.blacklist.size()) {
                        break;
                    } else if (this.blacklist.get(i).getUserId().equals(userId)) {
                        removePostion = i;
                        break;
                    } else {
                        i++;
                    }
                }
                if (removePostion != -1) {
                    this.blacklist.remove(removePostion);
                    this.blacklistRvAdapter.notifyItemRemoved(removePostion);
                    return;
                }
                // No row has that id, so the list is out of step with the server and is reloaded
                // in full instead.
                this.srlActivityBlacklistSetting.autoRefresh();
                return;
            default:
                return;
        }
    }

    /**
     * Load failures show the message and pass false as the first flag to firstLoadingComplete;
     * removal failures only show the message and leave the list untouched.
     */
    public void actionError(String message, int action) {
        switch (action) {
            case ComContract.FLAG_ACTION_LOAD_BLACKLIST:
                showMessage(message);
                firstLoadingComplete(false, true);
                return;
            case ComContract.FLAG_ACTION_BLACKLIST_REMOVE:
                showMessage(message);
                return;
            default:
                return;
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_activity_blacklist_setting) {
            onBackPressed();
        }
    }

    /**
     * The tapped row is copied into i because the dialog callback's own position parameter is the
     * chosen dialog entry and shadows this one.
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final int i = position;
        this.dialogManager.showBlacklistClickDialog(new BottomListDialog.OnItemClickListener() {
            public void onItemClicked(int position, String data) {
                // The entry is read when a dialog option is picked, not when the dialog opens.
                NBlacklistBean nBlacklistBean = BlacklistSettingAct.this.blacklist.get(i);
                // Dialog entry 0 opens the user's visitor card, entry 1 asks the presenter to
                // remove the user; a successful removal returns to actionSuccess with the user id.
                switch (position) {
                    case 0:
                        BlacklistSettingAct.this.intentManager.startCardVisitorAct(nBlacklistBean.getUserId(), nBlacklistBean.getNickname());
                        return;
                    case 1:
                        BlacklistSettingAct.this.comPresenter.blacklist(nBlacklistBean.getUserId(), true);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    public void onRefresh(RefreshLayout refreshlayout) {
        this.comPresenter.loadBlacklist();
    }
}
