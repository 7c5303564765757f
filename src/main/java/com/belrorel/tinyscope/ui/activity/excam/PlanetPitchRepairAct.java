/*
 * Screen that starts a pitch repair on the planet camera only after checking its firmware version.
 * Clicks reach onViewClicked through PlanetPitchRepairAct_ViewBinding; tapping the repair item
 * asks the injected firmware presenter for the current version. The presenter answers through
 * actionSuccess or actionError, with an int token that picks the branch. A successful version
 * reply goes to checkAvailable, which either asks the presenter to run the repair or shows an
 * update message. The presenter field must already be set by initInject before any click is
 * handled.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.text.TextUtils;
import android.view.View;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NGetPlanetVersionBean;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerFirmwareComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.FirmwareModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.ActivityManager;
import com.belrorel.tinyscope.manager.CheckUpdateManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;

import javax.inject.Inject;

public class PlanetPitchRepairAct extends BaseMvpAct implements FirmwareContract.View {
    //固件请求token
    private static final int VERIFY_CODE_CHECK_VERSION = 1;
    private static final int VERIFY_CODE_REQUEST_NOT_HORIZONTAL = 6;
    private int verifyToken = 0;

    @Inject
    ActivityIntentManager intentManager;
    @Inject
    FirmwareContract.Presenter firmwarePresenter;

    @Override
    protected void initInject() {
        // Builds the firmware component from the app-wide component plus per-screen modules, then
        // fills the @Inject fields below; until this runs, both fields are null.
        DaggerFirmwareComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .firmwareModule(new FirmwareModule())
                .build()
                .inject(this);
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_planet_pitch_repair;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }


    @Override
    public void actionSuccess(Object data, int token) {
        switch (token) {
            case VERIFY_CODE_CHECK_VERSION:
                // For token 1 the data must be an NGetPlanetVersionBean; any other type makes this
                // cast throw ClassCastException.
                NGetPlanetVersionBean bean = (NGetPlanetVersionBean) data;
                checkAvailable(bean);
                break;
            case VERIFY_CODE_REQUEST_NOT_HORIZONTAL:
                showMessage(IApp.getResString(R.string.text_planet_need_to_pitch_horizontal));
                // After the message, ActivityManager.killAllActivityUntil is called with
                // PlanetTeleCamAct as the stop point.
                ActivityManager.getInstance().killAllActivityUntil(PlanetTeleCamAct.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void actionShowableError(String msg, int token) {

    }

    @Override
    public void actionError(String msg, int token) {
        switch (token) {
            // Only a failed version check is reported to the user, as a hint about the phone's
            // Wi-Fi link to the planet; errors for other tokens, and all showable errors above,
            // produce no message.
            case VERIFY_CODE_CHECK_VERSION:
                showMessage(IApp.getResString(R.string.text_phone_wifi_may_not_connected_to_planet));
                break;
            default:
                break;
        }
    }

    public void onViewClicked(View view) {
        // The two ids handled are the views wired in PlanetPitchRepairAct_ViewBinding; clicks from
        // any other view are ignored.
        switch (view.getId()) {
            case R.id.iv_back_activity_pitch_repair:
                onBackPressed();
                break;
            case R.id.item_planet_pitch_repair_activity_pitch_repair:
                //先检测固件版本，版本满足才进行pitch校正
                firmwarePresenter.loadPlanetFirmwareCurrentVersion();
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否可用
     */
    private void checkAvailable(NGetPlanetVersionBean bean) {
        String xVersion = bean.getCurrentVersion();
        // A null or empty reported version goes straight to the update message, for example a null
        // getCurrentVersion makes TextUtils.isEmpty true and the repair is never requested.
        // Otherwise the fixed string "1.1.6" and the reported version go to
        // CheckUpdateManager.isNeedDownloadApk, and only a true result starts the repair.
        if (!TextUtils.isEmpty(xVersion)
                && CheckUpdateManager.isNeedDownloadApk("1.1.6", xVersion)) {
            firmwarePresenter.planetPitchRepair();
        } else {
            showMessage(IApp.getResString(R.string.text_planet_version_need_to_update));
        }
    }

}
