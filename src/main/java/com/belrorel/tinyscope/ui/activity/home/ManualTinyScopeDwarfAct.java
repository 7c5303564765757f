/*
 * Shows the TinyScope Dwarf manual as a vertical list of strings from Constant and opens a
 * multi-photo viewer at the entry tapped. initInject builds a DaggerComComponent that sets
 * comPresenter and intentManager; initView wires a ManualRvAdapter into the RecyclerView with this
 * activity as item listener. Tapping an entry hands the whole list and its position to
 * intentManager, and the back view calls onBackPressed. The view fields must be filled by
 * ManualTinyScopeDwarfAct_ViewBinding before initView, and injection must finish before the first
 * tap.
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

public class ManualTinyScopeDwarfAct extends BaseMvpAct implements ComContract.View, BaseQuickAdapter.OnItemClickListener {
    @Inject
    ComContract.Presenter comPresenter;
    @Inject
    ActivityIntentManager intentManager;
    private ManualRvAdapter manualRvAdapter;
    /**
     * Set by ManualTinyScopeDwarfAct_ViewBinding and nulled by its unbind; initView uses the
     * RecyclerView, so it throws a NullPointerException if binding has not run.
     */
    ImageView ivBackActivityManualTinyscopeDwarf;
    RecyclerView rvActivityManualTinyscopeDwarf;
    /**
     * One list object feeds both the adapter and the viewer, so adapter positions index it with no
     * mapping.
     */
    private List<String> manualList;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_manual_tinyscope_dwarf;
    }

    @Override
    protected void initInject() {
        // Every call makes a new component around new modules for this activity, then injects
        // comPresenter and intentManager into it.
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
        this.manualList = Constant.getTinyScopeDwarfManualUrlList();
        this.manualRvAdapter = new ManualRvAdapter(R.layout.item_rv_manual_tinyscope_dwarf, this.manualList);
        this.rvActivityManualTinyscopeDwarf.setLayoutManager(new LinearLayoutManager(this));
        this.rvActivityManualTinyscopeDwarf.setAdapter(this.manualRvAdapter);
        this.manualRvAdapter.setOnItemClickListener(this);
    }

    public void onViewClicked(View view) {
        // Matches the id the view binding attached the listener to; clicks from other views are
        // ignored.
        if (view.getId() == R.id.iv_back_activity_manual_tinyscope_dwarf) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires Constant to return an ArrayList, or it throws ClassCastException. With
        // four entries, tapping the first passes position 0, so the viewer starts at the list's
        // first string.
        this.intentManager.startPhotoRemoteMultiShowAct((ArrayList) this.manualList, position, 0);
    }

    @Override
    public void actionSuccess(Object data, int requestCode) {
    }

    @Override
    public void actionError(String message, int requestCode) {
    }
}
