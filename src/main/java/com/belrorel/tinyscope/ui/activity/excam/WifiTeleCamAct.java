/*
 * Screen for the Wi-Fi camera view. It gets its presenter through a Dagger component, picks a
 * landscape or portrait layout, and turns page actions from the shared camera layout into
 * navigation or orientation changes. initInject has to run before onInit and before any lifecycle
 * callback, because each of those calls the injected presenter. Every lifecycle, state-saving and
 * activity-result callback runs the superclass version first and then forwards the same arguments
 * to the presenter. That way the presenter sees events in the same order as the activity.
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

public class WifiTeleCamAct extends BaseExCamAct<WifiCameraView> implements WifiCameraContract.View {

    /**
     * Receives every forwarded lifecycle and state event; it stays null until initInject has run.
     */
    @Inject
    WifiCameraContract.Presenter wifiCameraPresenter;
    @Inject
    ActivityIntentManager intentManager;

    /**
     * 初始化Dagger
     */
    @Override
    protected void initInject() {
        // Builds the component from the app-wide component plus per-screen modules, then fills
        // both @Inject fields of this activity in one inject call.
        DaggerWifiCameraComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .wifiCameraModule(new WifiCameraModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onInit() {
        wifiCameraPresenter.onViewCreated();
    }

    /**
     * Exposes the orientation flag kept by the base class through the view contract.
     */
    @Override
    public boolean isLandscape() {
        return isLandscape;
    }

    @Override
    protected int onBindLandscapeLayoutId() {
        return R.layout.activity_wifi_cam_tele_landscape;
    }

    @Override
    protected int onBindPortraitLayoutId() {
        return R.layout.activity_wifi_cam_tele_portrait;
    }

    @Override
    public ExCamLayout onBindExCamLayout() {
        // Looks the shared camera layout up by id, so that id must exist in both the landscape and
        // the portrait layout, or findViewById returns null.
        return findViewById(R.id.item_ui_activity_ex_cam);
    }

    @Override
    public void onProcessPageAction(ExCamLayout.PageAction pageAction) {
        // Any action not listed here falls through the switch and is ignored.
        switch (pageAction) {
            case Close:
                // 关闭功能
                onBackPressed();
                break;
            case Expansion:
                // 跳转到扩展功能的页面
                intentManager.startExCamExpansionAct(1, 1);
                break;
            case ScreenRotate:
                // Toggles orientation: it requests portrait when currently landscape, and
                // landscape otherwise.
                if (isLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case Album:
                // 查看相册
                intentManager.startAlbumAct();
                break;
        }
    }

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
        // Android calls this between onStart and onResume, so the presenter rebuilds its saved
        // state before it is resumed.
        super.onRestoreInstanceState(savedInstanceState);
        wifiCameraPresenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass stores the view state first; the presenter then adds its own entries to
        // the same bundle.
        super.onSaveInstanceState(outState);
        wifiCameraPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities started here reach the presenter unchanged, and requestCode
        // tells which launch they answer.
        wifiCameraPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
