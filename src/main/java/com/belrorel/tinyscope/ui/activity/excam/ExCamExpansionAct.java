/*
 * Settings screen for an external micro or tele camera, shaped by two ints read from the launching
 * bundle. initDataFromBundle stores the device and connection types and opens the preference
 * editors. initView then sets the title and row visibility, fills the switches from the store that
 * matches the connection, and only afterwards attaches the checked-change listener. Each switch
 * change is written back at once: the flip settings go to the per-connection store, and vibration,
 * sound and watermark go to ExCamSP. Clicks open related screens through ActivityIntentManager or,
 * for reset, ask for confirmation in a dialog and return a result code.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.molink.entity.MlCameraSP;
import com.belrorel.cvgccamera.sdk.usb.entity.UsbCameraSP;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraSP;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.excam.ExCamSP;
import com.belrorel.tinyscope.camera.standard.entity.CameraSP;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class ExCamExpansionAct extends BaseMvpAct implements ComContract.View, CompoundButton.OnCheckedChangeListener {

    /**
     * Values for the "deviceType" bundle key; initView treats any value other than
     * TYPE_DEVICE_MICRO as tele.
     */
    public static final int TYPE_DEVICE_MICRO = 0;
    public static final int TYPE_DEVICE_TELE = 1;
    /**
     * Values for the "connectType" bundle key; they overlap numerically with the device constants
     * but are read from a different key.
     */
    public static final int TYPE_CONNECT_USB = 0;
    public static final int TYPE_CONNECT_WIFI = 1;
    public static final int TYPE_CONNECT_MOLINK = 2;
    public static final int TYPE_CONNECT_PLANET = 3;
    /**
     * Opens the firmware, router, pitch-repair, password and channel screens from onClick.
     */
    @Inject
    ActivityIntentManager intentManager;
    /**
     * Shows the reset confirmation dialog.
     */
    @Inject
    DialogManager dialogManager;
    @BindView(R.id.iv_back_activity_ex_cam_expansion)
    ImageView ivBackActivityExCamExpansion;
    @BindView(R.id.tv_title_activity_ex_cam_expansion)
    TextView tvTitleActivityExCamExpansion;
    /**
     * Bound to the pitch-repair row id; it is shown only for a tele device on the planet
     * connection.
     */
    @BindView(R.id.item_pitch_repair_activity_ex_cam_expansion)
    LinearLayout itemPlanetActivityExCamExpansion;
    @BindView(R.id.item_watermark_activity_ex_cam_expansion)
    LinearLayout itemWatermarkActivityExCamExpansion;
    @BindView(R.id.sw_calibration_watermark_activity_ex_cam_expansion)
    Switch swCalibrationWatermarkActivityExCamExpansion;
    @BindView(R.id.sw_flip_horizontal_activity_ex_cam_expansion)
    Switch swFlipHorizontalActivityExCamExpansion;
    @BindView(R.id.sw_flip_vertical_activity_ex_cam_expansion)
    Switch swFlipVerticalActivityExCamExpansion;
    @BindView(R.id.sw_vibration_activity_ex_cam_expansion)
    Switch swVibrationActivityExCamExpansion;
    @BindView(R.id.sw_sound_activity_ex_cam_expansion)
    Switch swSoundActivityExCamExpansion;
    @BindView(R.id.tv_output_path_activity_ex_cam_expansion)
    TextView tvOutputPathActivityExCamExpansion;

    /**
     * Both default to 0 (micro, USB) when the bundle lacks the key. An unknown connectType fills
     * no switches and saves no flip changes.
     */
    private int deviceType;
    private int connectType;
    /**
     * Holds the vibration, sound and calibration-watermark flags, which are shared by every
     * connection type.
     */
    private ExCamSP.Editor exCamSPEditor;
    /**
     * Supplies the output root path shown on screen.
     */
    CameraSP cameraSP;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_ex_cam_expansion;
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
        // Builds the common component with this activity as the module argument, which fills
        // intentManager and dialogManager.
        DaggerComComponent.builder().appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this)).baseUiModule(new BaseUiModule(this))
                .comModule(new ComModule()).build().inject(this);
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        // Must run before initView, which reads all four fields set here.
        deviceType = bundle.getInt("deviceType", TYPE_DEVICE_MICRO);
        connectType = bundle.getInt("connectType", TYPE_CONNECT_USB);
        exCamSPEditor = ExCamSP.getEditor(this);
        cameraSP = new CameraSP(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Example: deviceType 1 with connectType 3 gives the tele title, hides the watermark row
        // and shows the pitch-repair row. deviceType 0 always shows the watermark row and hides
        // the pitch-repair row.
        if (deviceType == TYPE_DEVICE_MICRO) {
            tvTitleActivityExCamExpansion.setText(R.string.text_micro_camera_setting);
            itemWatermarkActivityExCamExpansion.setVisibility(View.VISIBLE);
            itemPlanetActivityExCamExpansion.setVisibility(View.GONE);
        } else {
            tvTitleActivityExCamExpansion.setText(R.string.text_tele_camera_setting);
            itemWatermarkActivityExCamExpansion.setVisibility(View.GONE);
            if (connectType == TYPE_CONNECT_PLANET) {
                itemPlanetActivityExCamExpansion.setVisibility(View.VISIBLE);
            } else {
                itemPlanetActivityExCamExpansion.setVisibility(View.GONE);
            }

        }
        // Planet and Wi-Fi both read WifiCameraSP, so their flip settings are the same stored
        // values.
        switch (connectType) {
            case TYPE_CONNECT_USB:
                initUsbView();
                break;
            case TYPE_CONNECT_MOLINK:
                initMolinkView();
                break;
            case TYPE_CONNECT_PLANET:
            case TYPE_CONNECT_WIFI:
                initWifiView();
                break;
        }

        // Attached after the switches are filled, so restoring saved values does not write them
        // back through onCheckedChanged.
        swFlipHorizontalActivityExCamExpansion.setOnCheckedChangeListener(this);
        swFlipVerticalActivityExCamExpansion.setOnCheckedChangeListener(this);
        swVibrationActivityExCamExpansion.setOnCheckedChangeListener(this);
        swSoundActivityExCamExpansion.setOnCheckedChangeListener(this);
        swCalibrationWatermarkActivityExCamExpansion.setOnCheckedChangeListener(this);
    }

    /**
     * The flip switches come from UsbCameraSP. The other three switches and the path come from the
     * shared stores, as in initWifiView and initMolinkView.
     */
    private void initUsbView() {
        UsbCameraSP.Editor sp = UsbCameraSP.getEditor(this);
        swFlipHorizontalActivityExCamExpansion.setChecked(sp.isFlipHorizontal());
        swFlipVerticalActivityExCamExpansion.setChecked(sp.isFlipVertical());
        swVibrationActivityExCamExpansion.setChecked(exCamSPEditor.isVibrationOpen());
        swSoundActivityExCamExpansion.setChecked(exCamSPEditor.isSoundOpen());
        swCalibrationWatermarkActivityExCamExpansion.setChecked(exCamSPEditor.isAddCalibrationWatermark());
        tvOutputPathActivityExCamExpansion.setText(cameraSP.getCameraOutputRootPath());
    }

    private void initWifiView() {
        WifiCameraSP.Editor sp = WifiCameraSP.getEditor(this);
        swFlipHorizontalActivityExCamExpansion.setChecked(sp.isFlipHorizontal());
        swFlipVerticalActivityExCamExpansion.setChecked(sp.isFlipVertical());
        swVibrationActivityExCamExpansion.setChecked(exCamSPEditor.isVibrationOpen());
        swSoundActivityExCamExpansion.setChecked(exCamSPEditor.isSoundOpen());
        swCalibrationWatermarkActivityExCamExpansion.setChecked(exCamSPEditor.isAddCalibrationWatermark());
        tvOutputPathActivityExCamExpansion.setText(cameraSP.getCameraOutputRootPath());
    }

    private void initMolinkView() {
        MlCameraSP.Editor sp = MlCameraSP.getEditor(this);
        swFlipHorizontalActivityExCamExpansion.setChecked(sp.isFlipHorizontal());
        swFlipVerticalActivityExCamExpansion.setChecked(sp.isFlipVertical());
        swVibrationActivityExCamExpansion.setChecked(exCamSPEditor.isVibrationOpen());
        swSoundActivityExCamExpansion.setChecked(exCamSPEditor.isSoundOpen());
        swCalibrationWatermarkActivityExCamExpansion.setChecked(exCamSPEditor.isAddCalibrationWatermark());
        tvOutputPathActivityExCamExpansion.setText(cameraSP.getCameraOutputRootPath());
    }
    /**
     * Shows the same values as initWifiView: the flips from WifiCameraSP plus the shared settings.
     */
    private void iniPlanetView() {
        WifiCameraSP.Editor sp = WifiCameraSP.getEditor(this);
        swFlipHorizontalActivityExCamExpansion.setChecked(sp.isFlipHorizontal());
        swFlipVerticalActivityExCamExpansion.setChecked(sp.isFlipVertical());
        swVibrationActivityExCamExpansion.setChecked(exCamSPEditor.isVibrationOpen());
        swSoundActivityExCamExpansion.setChecked(exCamSPEditor.isSoundOpen());
        swCalibrationWatermarkActivityExCamExpansion.setChecked(exCamSPEditor.isAddCalibrationWatermark());
        tvOutputPathActivityExCamExpansion.setText(cameraSP.getCameraOutputRootPath());
    }

    /**
     * This screen holds no presenter, so these ComContract callbacks have nothing to handle.
     */
    @Override
    public void actionSuccess(Object result, int action) {

    }

    @Override
    public void actionError(String error, int action) {

    }

    /**
     * Writes to the store chosen by connectType, the same one initView read from; any other
     * connectType value is dropped.
     */
    private void switchFlipHorizontal(boolean enable) {
        switch (connectType) {
            case TYPE_CONNECT_USB:
                UsbCameraSP.getEditor(this).setIsFlipHorizontal(enable);
                break;
            case TYPE_CONNECT_MOLINK:
                MlCameraSP.getEditor(this).setIsFlipHorizontal(enable);
                break;
            case TYPE_CONNECT_PLANET:
            case TYPE_CONNECT_WIFI:
                WifiCameraSP.getEditor(this).setIsFlipHorizontal(enable);
                break;
        }
    }

    /**
     * Uses the same store selection as switchFlipHorizontal, for the vertical flip.
     */
    private void switchFlipVertical(boolean enable) {
        switch (connectType) {
            case TYPE_CONNECT_USB:
                UsbCameraSP.getEditor(this).setIsFlipVertical(enable);
                break;
            case TYPE_CONNECT_MOLINK:
                MlCameraSP.getEditor(this).setIsFlipVertical(enable);
                break;
            case TYPE_CONNECT_PLANET:
            case TYPE_CONNECT_WIFI:
                WifiCameraSP.getEditor(this).setIsFlipVertical(enable);
                break;
        }
    }

    /**
     * The switches are not listed here; they reach onCheckedChanged through the listeners set in
     * initView.
     */
    @OnClick({R.id.iv_back_activity_ex_cam_expansion,
            R.id.item_pitch_repair_activity_ex_cam_expansion, R.id.item_reset_activity_ex_cam_expansion, R.id.item_modify_password_activity_ex_cam_expansion, R.id.item_modify_wifi_channel_activity_ex_cam_expansion, R.id.item_firmware_activity_ex_cam_expansion,
    R.id.item_connect_router_activity_ex_cam_expansion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_ex_cam_expansion:
                onBackPressed();
                break;
            case R.id.item_firmware_activity_ex_cam_expansion:
                intentManager.startFirmwareAct();
                break;
            case R.id.item_connect_router_activity_ex_cam_expansion:
                intentManager.startConnectRouterAct();
                break;
            case R.id.item_pitch_repair_activity_ex_cam_expansion:
                intentManager.startPitchRepairAct();
                break;
            case R.id.item_modify_password_activity_ex_cam_expansion:
                intentManager.startModifyPasswordAct();
                break;
            case R.id.item_modify_wifi_channel_activity_ex_cam_expansion:
                intentManager.startModifyChannelAct();
                break;
            case R.id.item_reset_activity_ex_cam_expansion:
                // Reset only closes this screen after the user confirms, and the starting activity
                // receives result code 209. Cancel leaves the screen open and unchanged.
                dialogManager.showTipDialog(IApp.getResString(R.string.text_planet_reset_dialog_content), new TipDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        setResult(209);
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each change is written to its store immediately, keyed by the switch's view id.
        switch (buttonView.getId()) {
            case R.id.sw_flip_horizontal_activity_ex_cam_expansion:
                switchFlipHorizontal(isChecked);
                break;
            case R.id.sw_flip_vertical_activity_ex_cam_expansion:
                switchFlipVertical(isChecked);
                break;
            case R.id.sw_vibration_activity_ex_cam_expansion:
                exCamSPEditor.setVibrationOpen(isChecked);
                break;
            case R.id.sw_sound_activity_ex_cam_expansion:
                exCamSPEditor.setSoundOpen(isChecked);
                break;
            case R.id.sw_calibration_watermark_activity_ex_cam_expansion:
                exCamSPEditor.setAddCalibrationWatermark(isChecked);
                break;
        }
    }
}
