/*
 * Shows the TinyScope Planet manual as a vertical list of strings from Constant and opens a
 * multi-photo viewer at the tapped entry. initInject builds a DaggerComComponent to set
 * comPresenter and intentManager, and initView connects a ManualRvAdapter to the RecyclerView with
 * this activity listening for item clicks. A tap passes the full list plus position to
 * intentManager; the back view calls onBackPressed. ManualTinyScopePlanetAct_ViewBinding must fill
 * the view fields before initView, and intentManager must be injected before the first tap.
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

public class ManualTinyScopePlanetAct extends BaseMvpAct implements ComContract.View, BaseQuickAdapter.OnItemClickListener {
    @Inject
    ComContract.Presenter comPresenter;
    @Inject
    ActivityIntentManager intentManager;
    private ManualRvAdapter manualRvAdapter;
    /**
     * Filled by ManualTinyScopePlanetAct_ViewBinding and nulled by its unbind; initView
     * dereferences the RecyclerView, so it throws a NullPointerException if binding hasn't
     * happened.
     */
    ImageView ivBackActivityManualTinyscopePlanet;
    RecyclerView rvActivityManualTinyscopePlanet;
    /**
     * The adapter and the viewer receive this same list, so a tapped position points straight at
     * its string.
     */
    private List<String> manualList;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_manual_tinyscope_planet;
    }

    @Override
    protected void initInject() {
        // Each call creates a new component with fresh modules bound to this activity and injects
        // comPresenter and intentManager.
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
        this.manualList = Constant.getTinyScopePlanetManualUrlList();
        this.manualRvAdapter = new ManualRvAdapter(R.layout.item_rv_manual_tinyscope_planet, this.manualList);
        this.rvActivityManualTinyscopePlanet.setLayoutManager(new LinearLayoutManager(this));
        this.rvActivityManualTinyscopePlanet.setAdapter(this.manualRvAdapter);
        this.manualRvAdapter.setOnItemClickListener(this);
    }

    public void onViewClicked(View view) {
        // This is the id the view binding registers its listener on, so clicks from any other view
        // fall through.
        if (view.getId() == R.id.iv_back_activity_manual_tinyscope_planet) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast works only if Constant returns an ArrayList, else ClassCastException. With five
        // entries, tapping the last passes position 4, opening the viewer on that final string.
        this.intentManager.startPhotoRemoteMultiShowAct((ArrayList) this.manualList, position, 0);
    }

    @Override
    public void actionSuccess(Object data, int requestCode) {
    }

    @Override
    public void actionError(String message, int requestCode) {
    }
}
