/*
 * Shows a settings screen that compares the firmware file bundled in assets with the current
 * version the presenter reports, and offers to send the bundled file. initData reads the asset
 * name and derives latestVersion from it. Tapping the planet row asks the presenter for the
 * current version, and its answer comes back through actionSuccess to checkUpdate. If an update is
 * needed a dialog appears, and confirming copies the asset and passes its cache path and
 * latestVersion back to the presenter. planetFirmware and latestVersion are the state shared
 * across these steps.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.CheckUpdateManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.net.models.home.NGetPlanetVersionBean;
import com.belrorel.tinyscope.net.models.home.NUpdateFirmwareBean;
import com.belrorel.tinyscope.ui.dialog.UpdateFirmwareDialog;
import com.belrorel.tinyscope.utils.AssetsUtils;

import java.io.File;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class FirmwareUpdateAct extends BaseMvpAct implements ComContract.View {


    @Inject
    ComContract.Presenter comPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;

    @BindView(R.id.iv_back_activity_firmware_update)
    ImageView ivBackActivityFirmwareUpdate;
    @BindView(R.id.item_planet_check_update_activity_firmware_update)
    RelativeLayout itemPlanetCheckUpdateActivityFirmwareUpdate;
    @BindView(R.id.item_wifi_box_check_update_activity_firmware_update)
    RelativeLayout itemWifiBoxCheckUpdateActivityFirmwareUpdate;
    @BindView(R.id.tv_planet_version_name_activity_firmware_update)
    TextView tvPlanetPlanetVersionNameActivityFirmwareUpdate;

    /**
     * Asset file name of the bundled firmware; the path handed to the presenter uses the same name
     * inside the cache directory.
     */
    private String planetFirmware;
    /**
     * Stays null when no firmware asset name is found, which later makes checkUpdate report that
     * no update is needed.
     */
    private String latestVersion;
    private static final String TAG = "FirmwareUpdateAct";

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_firmware_update;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initInject() {
        // Wires the app-wide component with modules built around this activity, then fills the
        // @Inject fields above.
        DaggerComComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .comModule(new ComModule())
                .build().inject(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        planetFirmware = AssetsUtils.getPlanetFirmware(this);
        // With a name such as "fw_1.2.3.bin" this yields "1.2.3" and shows "V1.2.3"; without any
        // '_' indexOf gives -1, so the substring starts at index 0.
        if (planetFirmware.length() > 0) {
            // the version is the part of the file name between the first '_' and the extension
            latestVersion = planetFirmware.substring(planetFirmware.indexOf('_') + 1,
                    planetFirmware.lastIndexOf('.'));
            tvPlanetPlanetVersionNameActivityFirmwareUpdate.setText("V" + latestVersion);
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
                // The reply is expected in actionSuccess under code 11, which hands it to
                // checkUpdate.
                comPresenter.loadPlanetFirmwareCurrentVersion();
                break;
            default:
        }
    }

    private void showUpdateFirmwareDialog() {
        dialogManager.showFirmwareUpdateDialog(new UpdateFirmwareDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                // Only when the copy reports success does the presenter get a path, built as the
                // cache directory plus the asset name, together with latestVersion.
                boolean b = AssetsUtils.copyAssetAndWrite(FirmwareUpdateAct.this, planetFirmware);
                if (b) {
                    File firmwareFile = new File(getCacheDir(), planetFirmware);
                    Log.e(TAG, "firmwareFile Path: " + firmwareFile.getAbsolutePath());
                    comPresenter.updatePlanetFirmwareVersion(firmwareFile.getAbsolutePath(), latestVersion);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void checkUpdate(NGetPlanetVersionBean bean) {
        Log.e(TAG, "checkUpdate: " + bean.toString());
        String currentVersion = bean.getCurrentVersion();
        // Both versions must be non-empty to compare; otherwise, or when CheckUpdateManager finds
        // no update is needed, the no-update message is shown.
        if (!TextUtils.isEmpty(currentVersion) && !TextUtils.isEmpty(latestVersion)) {
            if (CheckUpdateManager.isNeedDownloadApk(currentVersion, latestVersion)) {
                showUpdateFirmwareDialog();
                return;
            }
        }
        showMessage(IApp.getResString(R.string.text_no_need_to_update));
    }

    @Override
    public void actionSuccess(Object bean, int code) {
        switch (code) {
            // Code 11 carries an NGetPlanetVersionBean with the current version; code 12 carries
            // an NUpdateFirmwareBean that is only logged; other codes are ignored.
            case 11:
                checkUpdate((NGetPlanetVersionBean) bean);
                break;
            case 12:
                Log.e(TAG, "update result: " + ((NUpdateFirmwareBean) bean).toString());
                break;
        }
    }

    @Override
    public void actionError(String error, int code) {

    }

}
