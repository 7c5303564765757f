/*
 * Walks the telescope head's maintenance screens: firmware update, router join and access point,
 * Wi-Fi password, Wi-Fi channel and pitch repair. Each is reached by opening the settings screen
 * with the planet extras, tapping an item and starting the screen that item launched. Each test
 * fills fields and submits, then polls with runUntil until the screen finishes, a toast or error
 * appears, or PlanetHead reports the change. It also checks that a refused request left the head
 * unchanged. Some tests set the head's state first through PlanetCommand or PlanetNetWork
 * directly, and the private Recorder marks when a command has ended.
 */
package com.belrorel.tinyscope.planet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.planet.core.PlanetCommand;
import com.belrorel.cvgccamera.sdk.planet.entity.PlanetSP;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.PlanetNetWork;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NUpdateFirmwareBean;
import com.belrorel.cvgccamera.sdk.planet.net.callback.ComNetCallback;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.ui.activity.excam.ConnectRouterAct;
import com.belrorel.tinyscope.ui.activity.excam.ExCamExpansionAct;
import com.belrorel.tinyscope.ui.activity.excam.FirmwareUpdateAct;
import com.belrorel.tinyscope.ui.activity.excam.ModifyPasswordAct;
import com.belrorel.tinyscope.ui.activity.excam.ModifyWifiChannelAct;
import com.belrorel.tinyscope.ui.activity.excam.PlanetPitchRepairAct;
import com.belrorel.tinyscope.ui.activity.excam.PlanetTeleCamAct;
import com.belrorel.tinyscope.ui.dialog.UpdateFirmwareDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import stubs.planet.PlanetHead;

/**
 * The head's maintenance screens, reached from the planet camera's settings screen; each
 * checks the head's firmware version before it acts.
 */
public class PlanetMaintenanceTest extends PlanetTestBase {

    /** The planet camera's settings screen, as its action bar opens it (tele device, planet link). */
    private ExCamExpansionAct openSettings() {
        // Both types go into a nested bundle stored under KEY_DEFAULT_BUNDLE rather than as plain
        // extras.
        Bundle bundle = new Bundle();
        bundle.putInt("deviceType", ExCamExpansionAct.TYPE_DEVICE_TELE);
        bundle.putInt("connectType", ExCamExpansionAct.TYPE_CONNECT_PLANET);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExCamExpansionAct.class)
                .putExtra(ActivityIntentManager.KEY_DEFAULT_BUNDLE, bundle);
        return start(ExCamExpansionAct.class, intent).get();
    }

    /** Taps a settings item and opens the screen it starts. */
    private <T extends Activity> T openFromSettings(int item, Class<T> screen) throws Exception {
        ExCamExpansionAct settings = openSettings();
        shot(settings, "planet-settings");
        // The screen the item started is checked by class name and then launched by the test from
        // the recorded intent.
        click(settings.findViewById(item));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next).get();
    }

    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /**
     * Called on the expected text, so a missing toast gives false rather than an exception.
     */
    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The firmware in the app's assets is newer than the head's, so it is offered and sent. */
    @Test
    public void updateFirmwareFromAssets() throws Exception {
        FirmwareUpdateAct act = openFromSettings(R.id.item_firmware_activity_ex_cam_expansion, FirmwareUpdateAct.class);
        TextView version = act.findViewById(R.id.tv_planet_version_name_activity_firmware_update);
        // The screen shows V1.1.8 before the check is made.
        assertEquals("V1.1.8", version.getText().toString());
        assertEquals("Firmware update", ((TextView) act.findViewById(R.id.tv_title_activity_firmware_update)).getText().toString());
        assertEquals("Check for telescope firmware updates",
                ((TextView) act.findViewById(R.id.tv_check_update_activity_firmware_update)).getText().toString());

        click(act.findViewById(R.id.item_planet_check_update_activity_firmware_update));
        assertTrue(runUntil(5000, () -> ShadowDialog.getLatestDialog() instanceof UpdateFirmwareDialog));
        Dialog offer = ShadowDialog.getLatestDialog();
        shot(act, "planet-firmware");
        click(offer.findViewById(R.id.tv_confirm_dialog_update));
        // After the offer is confirmed, the head must report 1.1.8 and must have received as many
        // bytes as the planet_1.1.8.bin asset reports available.
        assertTrue(runUntil(5000, () -> "1.1.8".equals(PlanetHead.getVersion())));
        long size = RuntimeEnvironment.getApplication().getAssets().open("planet_1.1.8.bin").available();
        assertEquals(size, PlanetHead.getFirmwareBytes());

        // Asked again, the head now runs the bundled version.
        ShadowDialog.reset();
        // With the earlier offer cleared, the latest dialog can only be one that this second check
        // opened, and it must not be an offer.
        click(act.findViewById(R.id.item_planet_check_update_activity_firmware_update));
        assertTrue(runUntil(5000, () -> toastIs("You have the latest version")));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateFirmwareDialog);
    }

    /**
     * The head joins a router (a wrong name is refused first), then its own access point is
     * switched off; the app keeps what the head answered.
     */
    @Test
    public void connectRouterAndToggleAccessPoint() throws Exception {
        ConnectRouterAct act = openFromSettings(R.id.item_connect_router_activity_ex_cam_expansion, ConnectRouterAct.class);
        TextView error = act.findViewById(R.id.tv_error_activity_connect_router);
        // This first name, with a space, is refused: an error shows and the head gets no
        // routerSsid.
        type(act, R.id.et_ssid_activity_connect_router, "Home Router");
        type(act, R.id.et_password_activity_connect_router, "garden-2024");
        click(act.findViewById(R.id.tv_submit_activity_connect_router));
        assertTrue(runUntil(3000, () -> error.getVisibility() == View.VISIBLE));
        assertEquals("Wrong router name", error.getText().toString());
        assertFalse(PlanetHead.getWifi().containsKey("routerSsid"));

        type(act, R.id.et_ssid_activity_connect_router, "HomeRouter");
        click(act.findViewById(R.id.tv_submit_activity_connect_router));
        // The corrected name finishes the screen. The head and PlanetSP both keep the router name
        // and password; PlanetSP returns them from its access point getters.
        assertTrue(runUntil(3000, act::isFinishing));
        assertEquals("Please restart the telescope", ShadowToast.getTextOfLatestToast());
        Map<String, String> wifi = PlanetHead.getWifi();
        assertEquals("HomeRouter", wifi.get("routerSsid"));
        assertEquals("garden-2024", wifi.get("routerPassword"));
        PlanetSP.Editor sp = PlanetSP.getEditor(act);
        assertEquals("HomeRouter", sp.getApSSID());
        assertEquals("garden-2024", sp.getApPassword());

        // A fresh screen is pre-filled from what was kept. Flipping the switch by itself sends the
        // change and finishes the screen, and the head's apEnable must be the string form of the
        // new state.
        ConnectRouterAct again = start(ConnectRouterAct.class, screenIntent(ConnectRouterAct.class)).get();
        assertEquals("HomeRouter", ((EditText) again.findViewById(R.id.et_ssid_activity_connect_router)).getText().toString());
        Switch ap = again.findViewById(R.id.sw_enable_activity_connect_router);
        ap.setChecked(!ap.isChecked());
        assertTrue(runUntil(3000, again::isFinishing));
        assertEquals(String.valueOf(ap.isChecked()), PlanetHead.getWifi().get("apEnable"));
        assertEquals(ap.isChecked(), PlanetSP.getEditor(act).isApEnable());
    }

    /** A new password for the head's access point, after a confirmation that does not match. */
    @Test
    public void modifyWifiPassword() throws Exception {
        ModifyPasswordAct act = openFromSettings(R.id.item_modify_password_activity_ex_cam_expansion, ModifyPasswordAct.class);
        assertEquals("Change Wi-Fi password", ((TextView) act.findViewById(R.id.tv_title_activity_modify_password)).getText().toString());
        TextView error = act.findViewById(R.id.tv_error_activity_modify_password);
        // Mismatched entries show an error and leave the head's password unchanged.
        type(act, R.id.et_password_activity_modify_password, "Stars2024");
        type(act, R.id.et_re_password_activity_modify_password, "Stars2025");
        click(act.findViewById(R.id.tv_submit_activity_modify_password));
        assertTrue(runUntil(3000, () -> error.getVisibility() == View.VISIBLE));
        assertEquals("12345678", PlanetHead.getWifi().get("apPassword"));
        shot(act, "planet-password-mismatch");

        // Matching entries send the new password and close the screen.
        type(act, R.id.et_re_password_activity_modify_password, "Stars2024");
        click(act.findViewById(R.id.tv_submit_activity_modify_password));
        assertTrue(runUntil(3000, act::isFinishing));
        assertEquals("Stars2024", PlanetHead.getWifi().get("apPassword"));
        assertEquals("Please restart the telescope", ShadowToast.getTextOfLatestToast());
    }

    /** A new Wi-Fi channel, sent once the restart warning is confirmed; no number is refused. */
    @Test
    public void modifyWifiChannel() throws Exception {
        ModifyWifiChannelAct act = openFromSettings(R.id.item_modify_wifi_channel_activity_ex_cam_expansion, ModifyWifiChannelAct.class);
        TextView error = act.findViewById(R.id.tv_error_activity_modify_channel);
        // Submitting the empty field still goes through the restart tip; the error shows after the
        // confirm, and the channel stays 6.
        click(act.findViewById(R.id.tv_submit_activity_modify_channel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip));
        assertTrue(runUntil(3000, () -> error.getVisibility() == View.VISIBLE));
        assertEquals("Invalid Wi-Fi channel", error.getText().toString());
        assertEquals("6", PlanetHead.getWifi().get("channel"));

        // A valid channel, with the same tip confirmed, reaches the head.
        type(act, R.id.et_channel_activity_modify_channel, "11");
        click(act.findViewById(R.id.tv_submit_activity_modify_channel));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("The telescope restarts after the Wi-Fi channel changes. Continue?",
                ((TextView) tip.findViewById(R.id.tv_content_dialog_tip)).getText().toString());
        click(tip.findViewById(R.id.tv_confirm_dialog_tip));
        assertTrue(runUntil(3000, act::isFinishing));
        assertEquals("11", PlanetHead.getWifi().get("channel"));
        assertEquals("Please restart the telescope", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Pitch repair makes the head's present pitch its level, then closes the screens down to
     * the planet camera.
     */
    @Test
    public void pitchRepair() throws Exception {
        PlanetCommand command = new PlanetCommand();
        // Before any screen opens, the head is driven through PlanetCommand until its pitch reads
        // above 100; that reading becomes the expected level.
        command.startPitchExecute(new NControlBean(NControlBean.AXIS_PITCH, 1, 1000, 1, 20, 2, 0, 0), new Recorder());
        double level = PlanetHead.pitchLocation();
        assertTrue(level > 100);

        // The planet camera is opened first so the test can check that repair closes only the
        // screens above it.
        PlanetTeleCamAct camera = open(PlanetTeleCamAct.class);
        ExCamExpansionAct settings = openSettings();
        click(settings.findViewById(R.id.item_pitch_repair_activity_ex_cam_expansion));
        PlanetPitchRepairAct act = start(PlanetPitchRepairAct.class, shadowOf(settings).getNextStartedActivity()).get();
        shot(act, "planet-pitch-repair");
        click(act.findViewById(R.id.item_planet_pitch_repair_activity_pitch_repair));
        assertTrue(runUntil(3000, () -> toastIs("Level the telescope first")));
        assertTrue(act.isFinishing() && settings.isFinishing());
        assertFalse(camera.isFinishing());

        // The head's level (home) is now where it stood.
        command.startPitchExecute(new NControlBean(NControlBean.AXIS_PITCH, 2, 500, 1, 20, 2, 0, 0), new Recorder());
        // After pitch is moved away again, resetPitch must bring it back to the recorded level
        // within 0.001 degree, polled through the Recorder's done flag.
        Recorder home = new Recorder();
        command.resetPitch(home);
        assertTrue(runUntil(3000, () -> home.done));
        assertEquals(level, PlanetHead.pitchLocation(), 0.001);
    }

    /**
     * The version check in front of each command: a head too old for a command is asked to be
     * updated and gets nothing; with no head answering, the phone's Wi-Fi is blamed.
     */
    @Test
    public void versionCheckGatesCommands() throws Exception {
        // The head runs 1.1.6: enough for a password (after 1.1.5), not for a channel (after 1.1.6).
        File firmware = File.createTempFile("planet", ".bin");
        // All callbacks are ignored; the version the head reports is the only check.
        ComNetCallback<NUpdateFirmwareBean> ignore = new ComNetCallback<>(new ComNetCallback.OnResultListener<NUpdateFirmwareBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onSuccess(NUpdateFirmwareBean result) {
            }

            @Override
            public void onError(String error) {
            }
        });
        // Sends the empty temp file as firmware labelled 1.1.6, so the head then reports that
        // version.
        PlanetNetWork.getInstance().updateFirmware(firmware.getPath(), "yuntai", "1.1.6", ignore);
        assertTrue(runUntil(3000, () -> "1.1.6".equals(PlanetHead.getVersion())));

        // The channel request needs newer firmware. After the tip is confirmed only a toast
        // appears, the screen stays open and the channel stays 6.
        ModifyWifiChannelAct channel = open(ModifyWifiChannelAct.class);
        type(channel, R.id.et_channel_activity_modify_channel, "11");
        click(channel.findViewById(R.id.tv_submit_activity_modify_channel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip));
        assertTrue(runUntil(3000, () -> toastIs("Please update the telescope firmware")));
        assertFalse(channel.isFinishing());
        assertEquals("6", PlanetHead.getWifi().get("channel"));

        // With the head stopped, the password request gets no answer; the error text and the toast
        // both blame the phone's Wi-Fi, and the screen stays open.
        PlanetHead.stop();
        ModifyPasswordAct password = open(ModifyPasswordAct.class);
        type(password, R.id.et_password_activity_modify_password, "Stars2024");
        type(password, R.id.et_re_password_activity_modify_password, "Stars2024");
        run(2100); // the app shows one toast per 2 s
        click(password.findViewById(R.id.tv_submit_activity_modify_password));
        TextView error = password.findViewById(R.id.tv_error_activity_modify_password);
        assertTrue(runUntil(3000, () -> error.getVisibility() == View.VISIBLE));
        assertEquals("The phone may not be connected to the telescope Wi-Fi", error.getText().toString());
        assertEquals("The phone may not be connected to the telescope Wi-Fi", ShadowToast.getTextOfLatestToast());
        assertFalse(password.isFinishing());
    }

    /** Ignores a command's callbacks except its end. */
    private static class Recorder implements PlanetCommand.OnControlListener {
        /**
         * Volatile so the test thread polling it sees the write made by whichever thread delivers
         * onDone.
         */
        volatile boolean done;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(NControlResult result) {
        }

        @Override
        public void onDone() {
            done = true;
        }

        @Override
        public void onFail() {
        }
    }
}
