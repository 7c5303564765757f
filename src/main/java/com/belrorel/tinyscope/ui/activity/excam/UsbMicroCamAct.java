/*
 * Camera screen built on BaseExCamAct whose camera view type is BaseExCameraView, using USB camera
 * types. Lifecycle, saved-state and activity-result callbacks each call the superclass first and
 * then pass the same event to the injected USB camera presenter, which starts from onInit through
 * onViewCreated. Page actions from ExCamLayout close the screen, open the expansion or album
 * screen through ActivityIntentManager, or swap between portrait and landscape, each orientation
 * having its own layout id.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.belrorel.cvgccamera.sdk.common.view.BaseExCameraView;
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

public class UsbMicroCamAct extends BaseExCamAct<BaseExCameraView> implements UsbCameraContract.View {

    @Inject
    ActivityIntentManager intentManager;
    @Inject
    UsbCameraContract.Presenter usbCameraPresenter;

    @Override
    public boolean isLandscape() {
        return isLandscape;
    }

    @Override
    public ExCamLayout onBindExCamLayout() {
        // Both layouts returned below must contain this id, or findViewById yields null.
        return findViewById(R.id.item_ui_activity_ex_cam);
    }

    @Override
    public void onProcessPageAction(ExCamLayout.PageAction action) {
        switch (action) {
            case Close:
                onBackPressed();
                break;
            case Expansion:
                // Sends 0 and 0 to the expansion screen, where PlanetTeleCamAct sends 1 and 3; the
                // values are only forwarded.
                intentManager.startExCamExpansionAct(0, 0);
                break;
            case Album:
                intentManager.startAlbumAct();
                break;
            case ScreenRotate:
                // Toggles by asking for the opposite orientation; for example, isLandscape false
                // requests landscape, after which the landscape layout id below applies.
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
        // Builds the USB camera component from the app component plus per-screen modules and fills
        // intentManager and usbCameraPresenter; both stay null until this runs.
        DaggerUsbCameraComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .usbCameraModule(new UsbCameraModule())
                .build()
                .inject(this);
    }

    @Override
    protected int onBindLandscapeLayoutId() {
        // Two distinct layouts, one per orientation, each of which must hold the ExCamLayout id
        // used above.
        return R.layout.activity_usb_cam_micro_landscape;
    }

    @Override
    protected int onBindPortraitLayoutId() {
        return R.layout.activity_usb_cam_micro_portrait;
    }

    @Override
    protected void onInit() {
        // The presenter must already be injected here, since onViewCreated is its first call from
        // this screen.
        usbCameraPresenter.onViewCreated();
    }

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
        // The presenter hears onDestroy only after the base class has finished its own teardown.
        super.onDestroy();
        usbCameraPresenter.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        usbCameraPresenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter adds to the Bundle after the base class has written its own state.
        usbCameraPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        usbCameraPresenter.onActivityResult(requestCode, resultCode, data);
    }

}
