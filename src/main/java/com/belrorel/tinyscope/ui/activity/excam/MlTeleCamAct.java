/*
 * Hosts a camera screen whose live view is an MlCameraView and hands nearly all of its work to an
 * injected MlCameraContract.Presenter. initInject fills the presenter and intent manager, and
 * onInit then tells the presenter the view exists. Each lifecycle, state-saving and
 * activity-result callback first runs the framework's own handling and then forwards the same
 * arguments to the presenter. Button presses from the bound ExCamLayout arrive as PageAction
 * values and become back navigation, another screen or an orientation flip, with separate layouts
 * supplied for landscape and portrait.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.belrorel.cvgccamera.sdk.molink.core.MlCameraView;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.BaseExCamAct;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.dagger.component.fun.DaggerMLCameraComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.MLCameraModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.mlCamera.MlCameraContract;

import javax.inject.Inject;

public class MlTeleCamAct extends BaseExCamAct<MlCameraView> implements MlCameraContract.View {

    /**
     * Receives every forwarded callback below; it stays null until initInject has run, so nothing
     * may use it before then.
     */
    @Inject
    MlCameraContract.Presenter mlCameraPresenter;
    @Inject
    ActivityIntentManager intentManager;


    @Override
    protected void initInject() {
        DaggerMLCameraComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .mLCameraModule(new MLCameraModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onInit() {
        mlCameraPresenter.onViewCreated();
    }

    @Override
    public boolean isLandscape() {
        return isLandscape;
    }

    @Override
    public ExCamLayout onBindExCamLayout() {
        // Searches whichever layout is currently set, so it returns null if that layout has no
        // item_ui_activity_ex_cam view.
        return findViewById(R.id.item_ui_activity_ex_cam);
    }

    @Override
    public void onProcessPageAction(ExCamLayout.PageAction pageAction) {
        // PageAction values without a case here are silently ignored.
        switch (pageAction) {
            case Close:
                onBackPressed();
                break;
            case Expansion:
                intentManager.startExCamExpansionAct(1, 2);
                break;
            case Album:
                intentManager.startAlbumAct();
                break;
            case ScreenRotate:
                // Requests the orientation opposite to the isLandscape flag: true asks for
                // portrait, false asks for landscape.
                if (isLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;

        }
    }

    @Override
    protected int onBindLandscapeLayoutId() {
        return R.layout.activity_ml_cam_tele_landscape;
    }

    @Override
    protected int onBindPortraitLayoutId() {
        return R.layout.activity_ml_cam_tele_portrait;
    }

    /**
     * In each forwarding callback super runs before the presenter, so the presenter always sees
     * the activity after the framework has handled the event.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mlCameraPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mlCameraPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mlCameraPresenter.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
        mlCameraPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mlCameraPresenter.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mlCameraPresenter.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The presenter writes into outState after the framework has stored its own state, and gets
     * the same Bundle back in onRestoreInstanceState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mlCameraPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mlCameraPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
