/*
 * Shows the TinyScope Cam manual as a vertical list of strings taken from Constant and opens a
 * multi-photo viewer at the entry tapped. initInject builds a DaggerComComponent and fills
 * comPresenter and intentManager, and initView fills the RecyclerView through a ManualRvAdapter
 * with this activity as item listener. A tap passes the whole list and its position to
 * intentManager, while the back view calls onBackPressed. Both view fields must be bound by
 * ManualTinyScopeCamAct_ViewBinding before initView runs, and intentManager must be injected
 * before any item is tapped.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.ManualRvAdapter;
import com.belrorel.tinyscope.base.Constant;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ManualTinyScopeCamAct extends BaseMvpAct implements ComContract.View, BaseQuickAdapter.OnItemClickListener {
    @Inject
    ComContract.Presenter comPresenter;
    @Inject
    ActivityIntentManager intentManager;
    private ManualRvAdapter manualRvAdapter;
    /**
     * Assigned by ManualTinyScopeCamAct_ViewBinding and nulled by its unbind; initView
     * dereferences the RecyclerView, so it throws a NullPointerException if run before binding.
     */
    ImageView ivBackActivityManualTinyscopeCam;
    RecyclerView rvActivityManualTinyscopeCam;
    /**
     * The same list object backs the adapter and goes to the viewer, so an adapter position
     * indexes it directly.
     */
    private List<String> manualList;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_manual_tinyscope_cam;
    }

    @Override
    protected void initInject() {
        // Each call builds a fresh component with new modules wrapping this activity, then sets
        // comPresenter and intentManager on it.
        DaggerComComponent.builder().appComponent(IApp.getAppComponent()).apiModule(new ApiModule(this)).baseUiModule(new BaseUiModule(this)).comModule(new ComModule()).build().inject(this);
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
    protected void initData() {
    }

    @Override
    protected void initView() {
        this.manualList = Constant.getTinyScopeCamManualUrlList();
        this.manualRvAdapter = new ManualRvAdapter(R.layout.item_rv_manual_tinyscope_cam, this.manualList);
        this.rvActivityManualTinyscopeCam.setLayoutManager(new LinearLayoutManager(this));
        this.rvActivityManualTinyscopeCam.setAdapter(this.manualRvAdapter);
        this.manualRvAdapter.setOnItemClickListener(this);
    }

    public void onViewClicked(View view) {
        // This id is the one the view binding attaches its listener to, so a click from any other
        // view does nothing.
        if (view.getId() == R.id.iv_back_activity_manual_tinyscope_cam) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast needs Constant to return an ArrayList, otherwise it throws ClassCastException.
        // With three entries, tapping the third passes position 2, so the viewer opens on that
        // same string.
        this.intentManager.startPhotoRemoteMultiShowAct((ArrayList) this.manualList, position, 0);
    }

    @Override
    public void actionSuccess(Object data, int requestCode) {
    }

    @Override
    public void actionError(String message, int requestCode) {
    }
}
