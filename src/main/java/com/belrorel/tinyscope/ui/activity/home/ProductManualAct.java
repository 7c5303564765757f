/*
 * Shows the list of product manuals and opens the one the user picks. Dagger fills comPresenter
 * and intentManager in initInject, and a view binding attaches the views and the click listener.
 * onViewClicked turns each tap into either going back or a call on the intent manager that starts
 * one manual screen. The data, view and presenter-callback hooks are empty, and the screen neither
 * goes full screen nor observes the network.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;

import javax.inject.Inject;

public class ProductManualAct extends BaseMvpAct implements ComContract.View {

    @Inject
    ComContract.Presenter comPresenter;


    @Inject
    ActivityIntentManager intentManager;

    /**
     * Filled by the view binding from activity_product_manual; the dwarf and planet items get only
     * a click listener and have no field here.
     */
    ImageView ivBackActivityProductManual;
    FrameLayout itemTinyscopeManualActivityProductManual;
    FrameLayout itemTinyscopeCamManualActivityProductManual;



    @Override
    protected void initInject() {
        DaggerComComponent
                .builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .comModule(new ComModule())
                .build()
                .inject(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_product_manual;
    }


    @Override
    public void actionSuccess(Object bean, int status) {

    }

    @Override
    public void actionError(String msg, int status) {

    }

    /**
     * Receives clicks from every bound view and picks the action by view id; an id not listed
     * falls through and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_product_manual:
                // The back icon behaves like the system back key instead of starting another
                // screen.
                onBackPressed();
                break;
            case R.id.item_tinyscope_manual_activity_product_manual:
                intentManager.startManualTinyScopeAct();
                break;
            case R.id.item_tinyscope_cam_manual_activity_product_manual:
                intentManager.startManualTinyScopeCamAct();
                break;
            case R.id.item_tinyscope_dwarf_manual_activity_product_manual:
                intentManager.startManualTinyScopeDwarfAct();
                break;
            case R.id.item_tinyscope_planet_manual_activity_product_manual:
                intentManager.startManualPlanetAct();
                break;
        }
    }
}
