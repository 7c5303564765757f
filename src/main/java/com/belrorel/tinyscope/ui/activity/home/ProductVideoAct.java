/*
 * Lists the product introduction videos and plays the one the user picks. Dagger fills
 * comPresenter and intentManager in initInject, and a view binding attaches the back button and
 * three video items. onViewClicked either goes back or asks the intent manager to start the video
 * screen with a fixed address. The data, view and presenter callbacks are empty, and the screen
 * runs without full screen or network observing.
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

public class ProductVideoAct extends BaseMvpAct implements ComContract.View {

    @Inject
    ComContract.Presenter comPresenter;


    @Inject
    ActivityIntentManager intentManager;

    /**
     * Set by ProductVideoAct_ViewBinding and nulled again by its unbind, so these are valid only
     * while the binding is live.
     */
    ImageView ivBackActivityProductVideo;
    FrameLayout itemTinyscopeUseIntroductionActivityProductVideo;
    FrameLayout itemTinyscopeGlueIntroductionActivityProductVideo;
    FrameLayout itemTinyscopeCamIntroductionActivityProductVideo;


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
        return R.layout.activity_product_video;
    }


    @Override
    public void actionSuccess(Object bean, int status) {

    }

    @Override
    public void actionError(String msg, int status) {

    }

    /**
     * All four bound views share this handler; the view id picks the action, and any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_product_video:
                onBackPressed();
                break;
            case R.id.item_tinyscope_use_introduction_activity_product_video:
                // Each item passes its own video address with the same title and 0 as the third
                // argument, so only the address differs between the three cases.
                intentManager.startVideoShowAct("https://media.example/AppVideo/Use_Introduction.mp4", "Introduction", 0);
                break;
            case R.id.item_tinyscope_glue_introduction_activity_product_video:
                intentManager.startVideoShowAct("https://media.example/AppVideo/Glue_Introduction.mp4", "Introduction", 0);
                break;
            case R.id.item_tinyscope_cam_introduction_activity_product_video:
                intentManager.startVideoShowAct("https://media.example/AppVideo/Cam_Introduction.mp4", "Introduction", 0);
                break;
        }
    }
}
