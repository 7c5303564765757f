/*
 * Lets the user send router SSID and password to a planet device, or toggle its access-point
 * setting, after a firmware version check. initView fills the fields and the switch from PlanetSP
 * and only then registers the switch listener. The submit click and a switch change each record
 * the wanted request in actionType and ask the presenter for the firmware version. actionSuccess
 * hands that version to checkAvailable, which reads actionType to decide which presenter call to
 * make. A successful request saves the device's reply to PlanetSP, shows a restart message and
 * closes the screen.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.planet.entity.PlanetSP;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NGetPlanetVersionBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiConfigBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiEnableBean;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerFirmwareComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.FirmwareModule;
import com.belrorel.tinyscope.manager.CheckUpdateManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class ConnectRouterAct extends BaseMvpAct implements FirmwareContract.View, CompoundButton.OnCheckedChangeListener {

    /**
     * Supplied by initInject; every device request from this screen goes through it and answers
     * via actionSuccess, actionError or actionShowableError.
     */
    @Inject
    FirmwareContract.Presenter firmwarePresenter;

    @BindView(R.id.iv_back_activity_connect_router)
    ImageView ivBackActivityConnectRouter;
    @BindView(R.id.et_ssid_activity_connect_router)
    EditText etSSIDActivityConnectRouter;
    @BindView(R.id.et_password_activity_connect_router)
    EditText etPasswordActivityConnectRouter;
    @BindView(R.id.tv_submit_activity_connect_router)
    TextView tvSubmitActivityConnectRouter;
    @BindView(R.id.tv_error_activity_connect_router)
    TextView tvErrorActivityConnectRouter;
    @BindView(R.id.sw_enable_activity_connect_router)
    Switch swEnableAPActivityConnectRouter;

    /**
     * Set in initView and used again by actionSuccess to persist what the device accepted.
     */
    PlanetSP.Editor planetSPEditor;
    /**
     * Records which request should follow a successful version load; onViewClicked and
     * onCheckedChanged write it before calling loadPlanetFirmwareCurrentVersion, and
     * checkAvailable reads it.
     */
    int actionType;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_connect_router;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected void initInject() {
        // Builds the firmware component with this activity as the API and UI module argument,
        // which fills firmwarePresenter.
        DaggerFirmwareComponent.builder().appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this)).baseUiModule(new BaseUiModule(this))
                .firmwareModule(new FirmwareModule()).build().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        planetSPEditor = PlanetSP.getEditor(this);
        etSSIDActivityConnectRouter.setText(planetSPEditor.getApSSID());
        etPasswordActivityConnectRouter.setText(planetSPEditor.getApPassword());
        swEnableAPActivityConnectRouter.setChecked(planetSPEditor.isApEnable());
        // The listener is attached after setChecked so that restoring the saved state does not
        // itself start a version check and request.
        swEnableAPActivityConnectRouter.setOnCheckedChangeListener(this);
    }

    @Override
    public void showLoading(String msg) {
        try {
            // Clears any earlier error text when a new request starts; an exception here is only
            // printed, so the loading indicator is still shown.
            tvErrorActivityConnectRouter.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.showLoading(msg);
    }

    @Override
    public void actionSuccess(Object result, int action) {
        switch (action) {
            case FirmwareContract.FLAG_ACTION_LOAD_PLANET_FIRMWARE_CURRENT_VERSION:
                NGetPlanetVersionBean versionBean = (NGetPlanetVersionBean) result;
                checkAvailable(versionBean);
                break;
            case FirmwareContract.FLAG_ACTION_CONNECT_ROUTER:
                NWifiConfigBean configBean = (NWifiConfigBean) result;
                // Stores the SSID and password from the device's reply rather than the text in the
                // edit fields.
                planetSPEditor.setApSSID(configBean.getSsid());
                planetSPEditor.setApPassword(configBean.getPassword());
                showMessage(IApp.getResString(R.string.text_planet_need_to_restart));
                finish();
                break;
            case FirmwareContract.FLAG_ACTION_AP_ENABLE_CHANGE:
                NWifiEnableBean enableBean = (NWifiEnableBean) result;
                planetSPEditor.setIsApEnable(enableBean.isEnable());
                showMessage(IApp.getResString(R.string.text_planet_need_to_restart));
                finish();
                break;
        }

    }

    private void checkAvailable(NGetPlanetVersionBean versionBean) {
        String currentVersion = versionBean.getCurrentVersion();
        // The request goes ahead only when the version is non-empty and
        // CheckUpdateManager.isNeedDownloadApk returns true for the fixed version string and this
        // one. Otherwise a firmware-update message is shown and nothing is sent.
        if (TextUtils.isEmpty(currentVersion) || !CheckUpdateManager.isNeedDownloadApk("1.1.5", currentVersion)) {
            showMessage(IApp.getResString(R.string.text_planet_version_need_to_update));
            return;
        }
        // Any actionType other than the two request flags sends nothing.
        switch (actionType) {
            case FirmwareContract.FLAG_ACTION_CONNECT_ROUTER:
                // Both fields are trimmed, so leading or trailing spaces are never sent.
                String ssid = etSSIDActivityConnectRouter.getText().toString().trim();
                String password = etPasswordActivityConnectRouter.getText().toString().trim();
                firmwarePresenter.connectRouter(ssid, password);
                break;
            case FirmwareContract.FLAG_ACTION_AP_ENABLE_CHANGE:
                // Reads the switch as it is now, which is the position the user just chose when
                // onCheckedChanged fired.
                boolean enable = swEnableAPActivityConnectRouter.isChecked();
                firmwarePresenter.enableConnect(enable);
                break;
        }
    }

    @Override
    public void actionError(String error, int action) {
        // Only a failed version load is reported here, as a likely sign that the phone's Wi-Fi is
        // not on the device; this method ignores errors for other actions.
        if (action == FirmwareContract.FLAG_ACTION_LOAD_PLANET_FIRMWARE_CURRENT_VERSION) {
            tvErrorActivityConnectRouter.setVisibility(View.VISIBLE);
            tvErrorActivityConnectRouter.setText(IApp.getResString(R.string.text_phone_wifi_may_not_connected_to_planet));
            showMessage(IApp.getResString(R.string.text_phone_wifi_may_not_connected_to_planet));
        }
    }

    @Override
    public void actionShowableError(String error, int action) {
        // Shows the given error text for any action, undoing the hiding done in showLoading.
        tvErrorActivityConnectRouter.setVisibility(View.VISIBLE);
        tvErrorActivityConnectRouter.setText(error);
    }

    @OnClick({R.id.iv_back_activity_connect_router, R.id.tv_submit_activity_connect_router})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_connect_router:
                onBackPressed();
                break;
            case R.id.tv_submit_activity_connect_router:
                // Submit does not send the credentials directly; it first loads the firmware
                // version, and checkAvailable then sends them.
                actionType = FirmwareContract.FLAG_ACTION_CONNECT_ROUTER;
                firmwarePresenter.loadPlanetFirmwareCurrentVersion();
                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_enable_activity_connect_router:
                // A switch change also goes through the version check first; if the check fails,
                // the new position is neither sent nor saved.
                actionType = FirmwareContract.FLAG_ACTION_AP_ENABLE_CHANGE;
                firmwarePresenter.loadPlanetFirmwareCurrentVersion();
                break;
        }
    }
}
