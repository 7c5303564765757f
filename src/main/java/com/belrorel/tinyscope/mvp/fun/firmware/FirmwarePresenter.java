/*
 * Checks user input for device firmware and Wi-Fi settings, then hands each request to the model
 * with a listener built from the view and an action flag. When a check fails, the model is not
 * called and the view's actionShowableError gets a message with that same flag. The view can
 * therefore tell which action an error or result belongs to. Actions that take no input skip
 * validation and go straight to the model.
 */
package com.belrorel.tinyscope.mvp.fun.firmware;

import android.app.Activity;
import android.text.TextUtils;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.utils.ReUtils;

public class FirmwarePresenter implements FirmwareContract.Presenter {

    private FirmwareContract.View firmwareView;
    private FirmwareContract.Model firmwareModel;

    /**
     * Refers to the same object as firmwareView, seen through its Activity type.
     */
    private Activity activity;
    private SharePreferenceManager sp;

    public FirmwarePresenter(FirmwareContract.View firmwareView, FirmwareContract.Model firmwareModel) {
        this.firmwareView = firmwareView;
        this.firmwareModel = firmwareModel;
        // The view passed in must be an Activity subclass, or this cast throws ClassCastException
        // while the presenter is being built.
        activity = (Activity) firmwareView;
        sp = new SharePreferenceManager(activity);
    }

    @Override
    public void updatePlanetFirmwareVersion(String version, String filePath) {
        // Every model call gets a fresh listener that pairs the view with one action flag, so
        // replies from different actions do not mix.
        FirmwareContract.FirmwareLoadDataListener listener =
                new FirmwareContract.FirmwareLoadDataListener.Builder<>(
                        firmwareView, FirmwareContract.FLAG_ACTION_UPDATE_PLANET_FIRMWARE_VERSION).build();
        firmwareModel.updatePlanetFirmware(version, filePath, listener);
    }

    @Override
    public void loadPlanetFirmwareCurrentVersion() {
        FirmwareContract.FirmwareLoadDataListener listener =
                new FirmwareContract.FirmwareLoadDataListener.Builder<>(
                        firmwareView, FirmwareContract.FLAG_ACTION_LOAD_PLANET_FIRMWARE_CURRENT_VERSION).build();
        // The model's latest-version query serves this request, and its result carries the
        // current-version flag.
        firmwareModel.loadPlanetFirmwareLatestVersion(listener);
    }

    @Override
    public void modifyWifiPassword(String password, String confirmPassword) {
        // The checks run in order and stop at the first failure: new-password format, then a
        // non-empty confirmation, then an exact match. For example, a valid password with a blank
        // confirmation reports the empty-confirmation error and never reaches the match test.
        if (!ReUtils.isWifiPassword(password)) {
            firmwareView.actionShowableError(IApp.getResString(R.string.error_planet_new_password)
                    , FirmwareContract.FLAG_ACTION_MODIFY_WIFI_PASSWORD);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            firmwareView.actionShowableError(IApp.getResString(R.string.error_login_empty_confirm_password)
                    , FirmwareContract.FLAG_ACTION_MODIFY_WIFI_PASSWORD);
        } else if (!password.equals(confirmPassword)) {
            firmwareView.actionShowableError(IApp.getResString(R.string.error_login_same_password)
                    , FirmwareContract.FLAG_ACTION_MODIFY_WIFI_PASSWORD);
        } else {
            FirmwareContract.FirmwareLoadDataListener listener =
                    new FirmwareContract.FirmwareLoadDataListener.Builder<>(
                            firmwareView, FirmwareContract.FLAG_ACTION_MODIFY_WIFI_PASSWORD).build();

            firmwareModel.modifyWifiPassword(password, listener);
        }
    }

    @Override
    public void connectRouter(String ssid, String password) {

        // The SSID is checked before the password, so when both are bad only the SSID error is
        // shown.
        if (!ReUtils.isSsid(ssid)) {
            firmwareView.actionShowableError(IApp.getResString(R.string.error_planet_router_wrong_ssid)
                    , FirmwareContract.FLAG_ACTION_CONNECT_ROUTER);
        } else if (!ReUtils.isApPassword(password)) {
            firmwareView.actionShowableError(IApp.getResString(R.string.error_planet_router_wrong_password)
                    , FirmwareContract.FLAG_ACTION_CONNECT_ROUTER);
        } else {

            FirmwareContract.FirmwareLoadDataListener listener =
                    new FirmwareContract.FirmwareLoadDataListener.Builder<>(
                            firmwareView, FirmwareContract.FLAG_ACTION_CONNECT_ROUTER).build();

            firmwareModel.connectRouter(ssid, password, listener);
        }

    }

    @Override
    public void enableConnect(boolean enable) {

        // No input check here, because the boolean passes straight to the model under the
        // AP-enable flag.
        FirmwareContract.FirmwareLoadDataListener listener =
                new FirmwareContract.FirmwareLoadDataListener.Builder<>(
                        firmwareView, FirmwareContract.FLAG_ACTION_AP_ENABLE_CHANGE).build();

        firmwareModel.enableAPConnect(enable, listener);
    }

    @Override
    public void modifyWifiChannel(String channel) {
        // A failed channel check stops the request here, so the model only ever receives channels
        // that parse as an int.
        if (!isCorrectWifiChannel(channel)) {
            firmwareView.actionShowableError(IApp.getResString(R.string.error_planet_wrong_channel)
                    , FirmwareContract.FLAG_ACTION_MODIFY_WIFI_CHANNEL);
        } else {
            FirmwareContract.FirmwareLoadDataListener listener =
                    new FirmwareContract.FirmwareLoadDataListener.Builder<>(
                            firmwareView, FirmwareContract.FLAG_ACTION_MODIFY_WIFI_CHANNEL).build();

            firmwareModel.modifyWifiChannel(channel, listener);
        }
    }

    // A channel is a number; anything else is refused before it reaches the model.
    public boolean isCorrectWifiChannel(String channel) {
        // Null and the empty string both fail here, before any parsing is tried.
        if (TextUtils.isEmpty(channel)) {
            return false;
        }
        try {
            // The parsed value is thrown away, because only whether the text parses matters. "0",
            // "-1" and "+6" pass, while "6.0", " 6" and a value beyond int range such as
            // "99999999999" fail.
            Integer.parseInt(channel);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }


    @Override
    public void planetPitchRepair() {
        FirmwareContract.FirmwareLoadDataListener listener =
                new FirmwareContract.FirmwareLoadDataListener.Builder<>(
                        firmwareView, FirmwareContract.FLAG_ACTION_PLANET_PITCH_REPAIR).build();
        firmwareModel.planetPitchRepair(listener);

    }
}
