/*
 * Camera screen built on BaseExCamAct whose camera view type is WifiCameraView. Every lifecycle
 * callback, plus the saved-state and activity-result hooks, first runs the superclass method and
 * then forwards the same call to the injected planet camera presenter, so the presenter sees
 * events in the activity's order. Page actions from ExCamLayout arrive in onProcessPageAction,
 * which closes the screen, opens the expansion or album screen through ActivityIntentManager, or
 * flips the requested orientation.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraView;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.BaseExCamAct;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.dagger.component.fun.DaggerPlanetCameraComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.PlanetCameraModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.fun.planetCamera.PlanetCameraContract;

import javax.inject.Inject;

public class PlanetTeleCamAct extends BaseExCamAct<WifiCameraView> implements PlanetCameraContract.View {

    @Inject
    PlanetCameraContract.Presenter planetCameraPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;

    @Override
    public boolean isLandscape() {
        // Answers the view contract's orientation query from the isLandscape field inherited from
        // BaseExCamAct.
        return isLandscape;
    }

    @Override
    public ExCamLayout onBindExCamLayout() {
        // findViewById returns null when the id is absent, so the inflated layout must contain
        // item_ui_activity_ex_cam.
        return findViewById(R.id.item_ui_activity_ex_cam);
    }

    @Override
    public void onProcessPageAction(ExCamLayout.PageAction action) {
        switch (action) {
            case Close:
                onBackPressed();
                break;
            case Expansion:
                // The values 1 and 3 are only forwarded to the expansion screen; UsbMicroCamAct
                // sends 0 and 0 for the same action.
                intentManager.startExCamExpansionAct(1, 3);
                break;
            case Album:
                intentManager.startAlbumAct();
                break;
            case ScreenRotate:
                // Requests the opposite of the current orientation; for example, isLandscape true
                // asks for portrait. The system applies the change afterwards, which can recreate
                // the activity, and that is why saved state is routed to the presenter below.
                if (isLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initInject() {
        // Same wiring as the other camera screens, but with PlanetCameraModule; the three @Inject
        // fields stay null until this runs.
        DaggerPlanetCameraComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .planetCameraModule(new PlanetCameraModule())
                .build()
                .inject(this);
    }

    @Override
    protected int onBindLandscapeLayoutId() {
        return R.layout.activity_planet_cam_tele_landscape;
    }

    @Override
    protected int onBindPortraitLayoutId() {
        return R.layout.activity_planet_cam_tele_landscape;
    }

    @Override
    protected void onInit() {
        // Signals the presenter that the view exists; the presenter must already be injected by
        // this point.
        planetCameraPresenter.onViewCreated();
    }


    @Override
    protected void onStart() {
        // In each of these overrides super runs before the presenter call, so the presenter reacts
        // only after the base class has handled the same event, including teardown in onDestroy.
        super.onStart();
        planetCameraPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        planetCameraPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        planetCameraPresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        planetCameraPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        planetCameraPresenter.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        planetCameraPresenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes into the same Bundle after the base class, so its keys sit
        // alongside the activity's own saved state.
        planetCameraPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens started here reach the presenter with the original request code
        // unchanged.
        planetCameraPresenter.onActivityResult(requestCode, resultCode, data);
    }

}
