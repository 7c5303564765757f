/*
 * Runs the Wi-Fi micro camera screen on top of BaseExCamAct with a WifiCameraView. It supplies
 * portrait and landscape layouts, injects its presenter, and forwards each lifecycle step, saved
 * state and activity result to that presenter right after the superclass handles it. Buttons in
 * the ExCamLayout arrive as page actions that close the screen, open the expansion or album
 * screens, or flip the orientation.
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
import com.belrorel.tinyscope.dagger.component.fun.DaggerWifiCameraComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.WifiCameraModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.wifiCamera.WifiCameraContract;

import javax.inject.Inject;

public class WifiMicroCamAct extends BaseExCamAct<WifiCameraView> implements WifiCameraContract.View {

    /**
     * Receives every lifecycle call below; it must be injected before onInit calls onViewCreated.
     */
    @Inject
    WifiCameraContract.Presenter wifiCameraPresenter;
    @Inject
    ActivityIntentManager intentManager;

    @Override
    protected int onBindLandscapeLayoutId() {
        return R.layout.activity_wifi_cam_micro_landscape;
    }

    @Override
    protected int onBindPortraitLayoutId() {
        return R.layout.activity_wifi_cam_micro_portrait;
    }

    @Override
    protected void initInject() {
        DaggerWifiCameraComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .wifiCameraModule(new WifiCameraModule())
                .build()
                .inject(this);
    }

    /**
     * Both layouts must contain a view with this id; otherwise findViewById returns null.
     */
    @Override
    public ExCamLayout onBindExCamLayout() {
        return findViewById(R.id.item_ui_activity_ex_cam);
    }

    @Override
    protected void onInit() {
        wifiCameraPresenter.onViewCreated();
    }

    @Override
    public void onProcessPageAction(ExCamLayout.PageAction action) {
        switch (action) {
            case Close:
                onBackPressed();
                break;

            case Expansion:
                // Passes (0, 1), whereas the USB tele screen passes (1, 0).
                intentManager.startExCamExpansionAct(0, 1);
                break;

            case Album:
                intentManager.startAlbumAct();
                break;

            // Chooses the opposite fixed orientation from the inherited isLandscape flag, which
            // locks the screen there instead of following the sensor.
            case ScreenRotate:
                if (isLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;

            // Any other action is ignored.
            default:
        }
    }

    @Override
    public boolean isLandscape() {
        return isLandscape;
    }

    /**
     * Each lifecycle override lets the superclass run first and then notifies the presenter, in
     * the same order for start, resume, pause, stop and destroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        wifiCameraPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wifiCameraPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wifiCameraPresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        wifiCameraPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wifiCameraPresenter.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        wifiCameraPresenter.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The same Bundle goes to the presenter after the base class has written to it, so the
     * presenter can add its own entries.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        wifiCameraPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        wifiCameraPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
