/*
 * Camera activity for the Ml device that hands its work to an injected presenter. Dagger fills the
 * presenter and intent manager in initInject, and onInit then tells the presenter the view exists.
 * The base class picks a portrait or landscape layout, and onBindExCamLayout supplies the shared
 * control layout whose page actions are handled here. Every lifecycle, saved-state and
 * activity-result callback runs the superclass version first and then passes the same arguments to
 * the presenter.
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

public class MlMicroCamAct extends BaseExCamAct<MlCameraView> implements MlCameraContract.View {
    @Inject
     MlCameraContract.Presenter mlCameraPresenter;
    @Inject
    ActivityIntentManager intentManager;
    /**
     * Reports the orientation flag kept by the base class, which the presenter and the
     * ScreenRotate branch rely on.
     */
    @Override
    public boolean isLandscape(){
        return isLandscape;
    }
    @Override
    protected void initInject() {
        // Must run before onInit, since onInit calls the presenter that this fills.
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
        // Tells the presenter that the view is created, so it can start its own setup.
        mlCameraPresenter.onViewCreated();
    }

    @Override
    protected int onBindLandscapeLayoutId() {
        return R.layout.activity_ml_cam_micro_landscape;
    }

    @Override
    protected int onBindPortraitLayoutId() {
        return R.layout.activity_ml_cam_micro_portrait;
    }

    @Override
    public ExCamLayout onBindExCamLayout() {
        // The cast assumes both layouts put an ExCamLayout under this id.
        return (ExCamLayout) findViewById(R.id.item_ui_activity_ex_cam);
    }

    @Override
    public void onProcessPageAction(ExCamLayout.PageAction action) {
        // Actions without a case pass through the switch and do nothing.
        switch (action){
            case Close:
                onBackPressed();
                break;
            case Expansion:{
                // Opens the expansion settings screen with the fixed arguments 0 and 2.
                intentManager.startExCamExpansionAct(0, 2);
            }
            break;
            case Album:{
                intentManager.startAlbumAct();
            }
            break;
            case ScreenRotate:{
                // Asks for the opposite of the current orientation, so portrait becomes landscape
                // and landscape becomes portrait.
                if (isLandscape)
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                else
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            break;

        }
    }

    @Override
    protected void onStart() {
        // Super runs first in each callback so the base activity is in its new state before the
        // presenter reacts.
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

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mlCameraPresenter.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mlCameraPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
