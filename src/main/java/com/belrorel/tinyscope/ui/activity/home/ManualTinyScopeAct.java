/*
 * Lists the TinyScope manual entries in a vertical RecyclerView and opens the tapped entry in a
 * multi-photo viewer. The whole list is passed along with the position, so the viewer can page
 * through the entries. initView loads the list from Constant, builds the adapter with the row
 * layout, and registers this activity as the item click listener; initData is empty. A back icon
 * closes the screen through onViewClicked, and the presenter callbacks do nothing.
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

public class ManualTinyScopeAct extends BaseMvpAct implements ComContract.View, BaseQuickAdapter.OnItemClickListener {
    @Inject
    ComContract.Presenter comPresenter;
    @Inject
    ActivityIntentManager intentManager;
    /**
     * The adapter and the list are created together in initView, and onItemClick reads manualList,
     * so initView must run before any row tap.
     */
    private ManualRvAdapter manualRvAdapter;
    private List<String> manualList;

    @Override
    protected void initInject() {
        DaggerComComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .comModule(new ComModule())
                .build().inject(this);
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
    protected int bindLayoutId() {
        return R.layout.activity_manual_tinyscope;
    }

    @Override
    protected void initView() {
        // The same list object backs the adapter and is later handed to the viewer, so row
        // positions and list indexes stay aligned.
        manualList = Constant.getTinyScopeManualUrlList();
        manualRvAdapter = new ManualRvAdapter(R.layout.item_rv_manual_tinyscope, manualList);
        // 初始化RecyclerView
        rvActivityManualTinyscope.setLayoutManager(new LinearLayoutManager(this));
        rvActivityManualTinyscope.setAdapter(manualRvAdapter);
        // 设置子条目的点击监听
        manualRvAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the back icon id is handled, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_manual_tinyscope:
                // 返回
                onBackPressed();
                break;
        }
    }


    @Override
    public void actionSuccess(Object object, int tag) {

    }

    @Override
    public void actionError(String error, int tag) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes manualList directly, so tapping the third row passes 2 and the viewer
        // opens on the third entry. The cast requires the list from Constant to be an ArrayList at
        // runtime; otherwise it throws ClassCastException.
        intentManager.startPhotoRemoteMultiShowAct((ArrayList<String>) manualList, position,
                0);
    }

    /**
     * These view fields are package-visible and must be assigned from the layout before initView
     * uses the RecyclerView.
     */
    ImageView ivBackActivityManualTinyscope;
    RecyclerView rvActivityManualTinyscope;
}
