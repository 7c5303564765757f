/*
 * Runs the USB tele camera screen on top of BaseExCamAct with a UsbCameraView. It supplies
 * portrait and landscape layouts, injects its presenter, and forwards each lifecycle step, saved
 * state and activity result to that presenter right after the superclass handles it. Buttons in
 * the ExCamLayout arrive as page actions that close the screen, open the expansion or album
 * screens, or flip the orientation.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.belrorel.cvgccamera.sdk.usb.core.UsbCameraView;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.BaseExCamAct;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.dagger.component.fun.DaggerUsbCameraComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.UsbCameraModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.fun.usbCamera.UsbCameraContract;

import javax.inject.Inject;

/**
 * usb外接长焦相机
 */
public class UsbTeleCamAct extends BaseExCamAct<UsbCameraView> implements UsbCameraContract.View {

    /**
     * Receives every lifecycle call below; it must be injected before onInit calls onViewCreated.
     */
    @Inject
    UsbCameraContract.Presenter usbCameraPresenter;
    @Inject
    ActivityIntentManager intentManager;

    @Override
    protected int onBindLandscapeLayoutId() {
        return R.layout.activity_usb_cam_tele_landscape;
    }

    @Override
    protected int onBindPortraitLayoutId() {
        return R.layout.activity_usb_cam_tele_portrait;
    }

    @Override
    protected void initInject() {
        DaggerUsbCameraComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .usbCameraModule(new UsbCameraModule())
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
        usbCameraPresenter.onViewCreated();
    }

    @Override
    public void onProcessPageAction(ExCamLayout.PageAction action) {
        switch (action) {
            case Close:
                onBackPressed();
                break;

            case Expansion:
                // Passes (1, 0), whereas the Wi-Fi micro screen passes (0, 1).
                intentManager.startExCamExpansionAct(1, 0);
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
        usbCameraPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        usbCameraPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        usbCameraPresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        usbCameraPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        usbCameraPresenter.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        usbCameraPresenter.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The same Bundle goes to the presenter after the base class has written to it, so the
     * presenter can add its own entries.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        usbCameraPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        usbCameraPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
