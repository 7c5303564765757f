/*
 * Screen that compares the planet firmware bundled in the app's assets with the version the device
 * reports, and offers to install the bundled one. initData reads the asset file name and parses
 * the bundled version from it. Tapping the check item asks the presenter for the device's current
 * version. A success for that request comes back through actionSuccess into checkUpdate, which
 * opens a confirm dialog when CheckUpdateManager says an update is needed. Confirming copies the
 * asset out and hands its path and the parsed version to the presenter. planetFirmware and
 * latestVersion are set in initData and read in the later steps, so the check needs initData to
 * have run first.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NGetPlanetVersionBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NUpdateFirmwareBean;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerFirmwareComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.FirmwareModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.CheckUpdateManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;
import com.belrorel.tinyscope.ui.dialog.UpdateFirmwareDialog;
import com.belrorel.tinyscope.utils.AssetsUtils;

import java.io.File;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class FirmwareUpdateAct extends BaseMvpAct implements FirmwareContract.View {
    private static final String TAG = "FirmwareUpdateAct";
    @BindView(R.id.iv_back_activity_firmware_update)
    ImageView ivBackActivityFirmwareUpdate;
    @BindView(R.id.item_planet_check_update_activity_firmware_update)
    RelativeLayout itemPlanetCheckUpdateActivityFirmwareUpdate;
    @BindView(R.id.item_wifi_box_check_update_activity_firmware_update)
    RelativeLayout itemWifiBoxCheckUpdateActivityFirmwareUpdate;
    @BindView(R.id.tv_planet_version_name_activity_firmware_update)
    TextView tvPlanetPlanetVersionNameActivityFirmwareUpdate;
    @Inject
    FirmwareContract.Presenter firmwarePresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;

    /**
     * Name of the firmware asset, used both to parse latestVersion and as the file name of the
     * copy in the cache directory.
     */
    private String planetFirmware;
    // 最新版本
    private String latestVersion;

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_firmware_update;
    }

    @Override
    protected void initInject() {
        DaggerFirmwareComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .firmwareModule(new FirmwareModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        planetFirmware = AssetsUtils.getPlanetFirmware(this);
        // When the name is empty, latestVersion stays null and checkUpdate later reports that no
        // update is needed.
        if (planetFirmware.length() > 0) {
            // The version is the text between the first underscore and the last dot; for
            // "fw_1.0.5.bin" the start is 2+1=3 and the end is 8, giving "1.0.5", which is shown
            // as "V1.0.5".
            latestVersion = planetFirmware.substring(planetFirmware.indexOf('_') + 1,
                    planetFirmware.lastIndexOf('.'));
            tvPlanetPlanetVersionNameActivityFirmwareUpdate.setText("V" + latestVersion);
        }
    }

    private void showUpdateFirmwareDialog() {
        dialogManager.showFirmwareUpdateDialog(new UpdateFirmwareDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                // The presenter is called only if the copy succeeded; it then looks for the copied
                // file under the same name in the cache directory.
                if (AssetsUtils.copyAssetAndWrite(FirmwareUpdateAct.this, planetFirmware)) {
                    File firmwareFile = new File(getCacheDir(), planetFirmware);
                    Log.e(TAG, "firmwareFile Path: " + firmwareFile.getAbsolutePath());
                    // latestVersion is passed along so the presenter knows which version the file
                    // holds.
                    firmwarePresenter.updatePlanetFirmwareVersion(firmwareFile.getAbsolutePath(), latestVersion);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void checkUpdate(NGetPlanetVersionBean version) {
        Log.e(TAG, "checkUpdate: " + version.toString());
        String currentVersion = version.getCurrentVersion();
        // If either side is unknown, no comparison is possible, and the user sees the same
        // no-update message as when the versions match.
        if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(latestVersion)) {
            showMessage(IApp.getResString(R.string.text_no_need_to_update));
            return;
        }
        // Only a true result opens the dialog; anything else reports that no update is needed.
        boolean needDownloadApk = CheckUpdateManager.isNeedDownloadApk(currentVersion, latestVersion);
        if (needDownloadApk) {
            // 显示更新提示
            showUpdateFirmwareDialog();
        } else {
            showMessage(IApp.getResString(R.string.text_no_need_to_update));
        }
    }

    @Override
    public void actionShowableError(String error, int funId) {

    }

    @Override
    public void actionError(String error, int funId) {
        // Only a failed version lookup is reported, with a hint that the phone's wifi may not be
        // on the planet's network; errors for other actions are not shown.
        switch (funId) {
            case FirmwareContract.FLAG_ACTION_LOAD_PLANET_FIRMWARE_CURRENT_VERSION:
                showMessage(IApp.getResString(R.string.text_phone_wifi_may_not_connected_to_planet));
                break;
        }
    }

    @Override
    public void actionSuccess(Object o, int funId) {
        // funId names the request that produced the result, so each case casts the result to that
        // request's bean type.
        switch (funId) {
            case FirmwareContract.FLAG_ACTION_UPDATE_PLANET_FIRMWARE_VERSION:
                NUpdateFirmwareBean updateFirmwareBean = (NUpdateFirmwareBean) o;
                break;
            case FirmwareContract.FLAG_ACTION_LOAD_PLANET_FIRMWARE_CURRENT_VERSION:
                checkUpdate((NGetPlanetVersionBean) o);
                break;
        }
    }

    @OnClick({R.id.iv_back_activity_firmware_update, R.id.item_planet_check_update_activity_firmware_update,
            R.id.tv_planet_version_name_activity_firmware_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_firmware_update:
                onBackPressed();
                break;
            case R.id.item_planet_check_update_activity_firmware_update:
                // Only starts the request; the answer comes back through actionSuccess or
                // actionError.
                firmwarePresenter.loadPlanetFirmwareCurrentVersion();
                break;
        }
    }
}
