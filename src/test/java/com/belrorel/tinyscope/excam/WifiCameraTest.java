/*
 * Drives the Wi-Fi microscope and telescope screens through Robolectric and checks what reaches
 * the camera and the saved files. The WifiCameraDevice.PROP_MODEL system property chooses which
 * camera model answers, or "off" for none. cameraValue parses the camera's current config list as
 * JSON to read back a control's cur value, so slider taps can be checked against the device. Most
 * tests open the microscope through the main screen's camera picker and Wi-Fi dialog, wait for the
 * preview, then exercise a recording mode, the adjust panel or a result dialog.
 */
package com.belrorel.tinyscope.excam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.cvgccamera.sdk.wifi.net.WifiCameraDevice;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.excam.WifiMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.WifiTeleCamAct;
import com.belrorel.tinyscope.ui.dialog.TestResultDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** Wi-Fi cameras and the jobs tried on them: record, screen record, image adjust. */
public class WifiCameraTest extends ExCamTestBase {

    /**
     * Control ids as they appear in the camera's config list, which cameraValue matches against
     * each control's id field.
     */
    private static final int CONTRAST = 9963777, WB_AUTO = 9963788, WB = 9963802, EXPOSURE_AUTO = 10094849, EXPOSURE = 10094850;

    private WifiMicroCamAct openWifiMicro() {
        MainAct main = openMain();
        pickCamera(main, R.id.item_wifi_micro_cam_dialog_camera_select);
        // Chooses the entry in the Wi-Fi selection dialog, and only then does the microscope
        // screen start.
        clickIn(ShadowDialog.getLatestDialog(), R.id.item_wifi_dialog_wifi_select);
        return follow(main, WifiMicroCamAct.class);
    }

    /** What the camera now holds for a control. */
    private static int cameraValue(int id) {
        // Loads and parses the whole list on each call, so it reports what the camera holds now.
        JsonObject list = new Gson().fromJson(WifiCameraDevice.loadConfigList(), JsonObject.class);
        for (JsonElement c : list.getAsJsonArray("controls")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject().get("cur").getAsInt();
            }
        }
        // A control id missing from the list fails the test with that id as the message.
        throw new AssertionError(id);
    }

    @Test
    public void wifiMicroscopeComesUpWhenTheCameraAnswers() throws Exception {
        // With the model set to off the camera does not answer, and after 1.5 s the layout must
        // still not be available. Setting micro then brings the same screen up without reopening
        // it.
        System.setProperty(WifiCameraDevice.PROP_MODEL, "off");
        WifiMicroCamAct act = openWifiMicro();
        ExCamLayout<?, ?, ?, ?, ?> layout = act.findViewById(R.id.item_ui_activity_ex_cam);
        run(1500);
        assertFalse(layout.isAvailable());

        System.setProperty(WifiCameraDevice.PROP_MODEL, "micro");
        waitForPreview(act);
        screenshot(act.getWindow().getDecorView(), "m1-wifi-micro");
        click(act, R.id.item_resolution_layout_ex_cam_action_portrait);
        RecyclerView list = act.findViewById(R.id.rv_resolution_layout_ex_cam_resolution_portrait);
        // The micro model offers four resolutions.
        assertEquals(4, list.getAdapter().getItemCount());
        // The camera's controls are offered for adjusting (sharpness is not).
        click(act, R.id.item_adjust_layout_ex_cam_action_portrait);
        for (int id : new int[]{R.id.item_exposure_layout_ex_cam_adjust_landscape, R.id.item_white_balance_layout_ex_cam_adjust_landscape,
                R.id.item_contrast_layout_ex_cam_adjust_landscape, R.id.item_saturation_layout_ex_cam_adjust_landscape,
                R.id.item_hue_layout_ex_cam_adjust_landscape,
                R.id.item_gain_layout_ex_cam_adjust_landscape}) {
            assertEquals(View.VISIBLE, act.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, act.findViewById(R.id.item_sharpness_layout_ex_cam_adjust_landscape).getVisibility());
    }

    @Test
    public void wifiTelescope() throws Exception {
        System.setProperty(WifiCameraDevice.PROP_MODEL, "tele");
        MainAct main = openMain();
        pickCamera(main, R.id.item_wifi_tele_cam_dialog_camera_select);
        WifiTeleCamAct act = follow(main, WifiTeleCamAct.class);
        ExCamLayout<?, ?, ?, ?, ?> layout = waitForPreview(act);
        screenshot(act.getWindow().getDecorView(), "m2-wifi-tele");
        assertEquals(ExCamLayout.DeviceType.Tele, layout.getDeviceType());
        assertEquals(View.GONE, act.findViewById(R.id.iv_ruler_layout_ex_cam).getVisibility());
        click(act, R.id.item_resolution_layout_ex_cam_action_portrait);
        RecyclerView list = act.findViewById(R.id.rv_resolution_layout_ex_cam_resolution_portrait);
        run(100);
        // The last row of the resolution list must show width 3840, so the largest size is listed
        // last.
        assertEquals("3840", ((TextView) list.getChildAt(list.getChildCount() - 1)
                .findViewById(R.id.tv_width_rv_ex_cam_resolution_portrait)).getText().toString());
        click(act, R.id.item_resolution_layout_ex_cam_action_portrait);
        click(act, R.id.iv_focus_layout_ex_cam_control_portrait);
        assertEquals(View.VISIBLE, act.findViewById(R.id.item_tele_focus_layout_ex_cam_control_portrait).getVisibility());
    }

    @Test
    public void frameRateTestResult() throws Exception {
        WifiMicroCamAct act = openWifiMicro();
        waitForPreview(act);
        // A slow link: few frames arrive per second.
        long end = System.currentTimeMillis() + 30000;
        // Each pass advances the looper by 1 s and sleeps 60 ms of real time so work off the
        // looper can progress. The loop ends on the result dialog or after 30 s of wall-clock
        // time.
        while (!(ShadowDialog.getLatestDialog() instanceof TestResultDialog) && System.currentTimeMillis() < end) {
            idleFor(1000);
            Thread.sleep(60);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof TestResultDialog);
        // The result text is compared exactly with the failing message.
        assertEquals("帧率测试不通过", ((TextView) result.findViewById(R.id.tv_content_dialog_tip)).getText().toString());
        screenshot(result.getWindow().getDecorView(), "m3-fps-result");
    }

    @Test
    public void recordVideo() throws Exception {
        WifiMicroCamAct act = openWifiMicro();
        waitForPreview(act);
        // Mode 2 records video, and the same action button starts and stops it.
        click(act, R.id.tv_mode_2_layout_ex_cam_control_portrait);
        click(act, R.id.iv_action_layout_ex_cam_control_portrait);
        waitForToast("Started");
        View timer = act.findViewById(R.id.item_record_time_layout_ex_cam);
        // The record timer shows while recording and must be gone once the success toast comes.
        assertEquals(View.VISIBLE, timer.getVisibility());
        run(2500);
        screenshot(act.getWindow().getDecorView(), "k2-recording");
        click(act, R.id.iv_action_layout_ex_cam_control_portrait);
        String toast = waitForToast("Success");
        assertEquals(View.GONE, timer.getVisibility());
        File video = savedFile();
        assertTrue(toast.endsWith(video.getName()));
        assertTrue(video.getPath().contains("DCIM/Camera/TINYSCOPE") && video.length() > 0);
    }

    /**
     * Runs in a 760 x 360 dp landscape configuration, which is why the landscape ids are used for
     * mode and action.
     */
    @Test
    @Config(qualifiers = "w760dp-h360dp-land")
    public void screenRecording() throws Exception {
        WifiMicroCamAct act = openWifiMicro();
        ExCamLayout<?, ?, ?, ?, ?> layout = waitForPreview(act);
        click(act, R.id.tv_mode_5_layout_ex_cam_control_landscape);
        click(act, R.id.iv_action_layout_ex_cam_control_landscape);
        waitForToast("Started");
        // What is recorded: the preview's full height, between the action column and the controls.
        Object controller = ReflectionHelpers.getField(ReflectionHelpers.getField(act, "wifiCameraPresenter"), "controller");
        View preview = layout.getCameraPreview(), action = act.findViewById(R.id.item_action_layout_ex_cam);
        int[] p = new int[2], a = new int[2], c = new int[2];
        preview.getLocationInWindow(p);
        action.getLocationInWindow(a);
        act.findViewById(R.id.item_control_layout_ex_cam).getLocationInWindow(c);
        // Left is the right edge of the action column, top and bottom are the preview's, and right
        // is where the control column starts. For example, an action column at x 0 with width 80
        // and controls at x 680 give 80..680.
        assertEquals(new Rect(a[0] + action.getWidth(), p[1], c[0], p[1] + preview.getHeight()), ReflectionHelpers.getField(controller, "screenRect"));
        run(2000);
        screenshot(act.getWindow().getDecorView(), "k5-screen-recording");
        click(act, R.id.iv_action_layout_ex_cam_control_landscape);
        String toast = waitForToast("Success");
        File video = savedFile();
        assertTrue(toast.endsWith(video.getName()) && video.length() > 0);
    }

    @Test
    public void imageAdjust() throws Exception {
        WifiMicroCamAct act = openWifiMicro();
        waitForPreview(act);
        click(act, R.id.item_adjust_layout_ex_cam_action_portrait);
        run(100);

        // A tap at the top edge of the contrast bar must set contrast to 100.
        tap(act.findViewById(R.id.sb_contrast_layout_ex_cam_adjust_landscape), 0.5f, 0f);
        run(300);
        assertEquals(100, cameraValue(CONTRAST));
        // Clicking the contrast row resets it to 50 on both the camera and the bar.
        click(act, R.id.linear_contrast_layout_ex_cam_adjust_landscape);     // reset
        run(300);
        assertEquals(50, cameraValue(CONTRAST));
        assertEquals(50, progressOf(act, R.id.sb_contrast_layout_ex_cam_adjust_landscape));

        // Exposure and white balance start automatic; a tap on their row makes them manual.
        assertEquals(3, cameraValue(EXPOSURE_AUTO));
        click(act, R.id.linear_exposure_layout_ex_cam_adjust_landscape);
        run(300);
        assertEquals(1, cameraValue(EXPOSURE_AUTO));
        tap(act.findViewById(R.id.sb_exposure_layout_ex_cam_adjust_landscape), 0.5f, 0.5f);
        run(300);
        int p = progressOf(act, R.id.sb_exposure_layout_ex_cam_adjust_landscape);
        // With progress p the camera gets (int)(1 + 9999 p² / 10000). At p = 50 that is 1 + 9999 ×
        // 2500 / 10000 = 2500.75, written as 2500.
        assertEquals((int) (1 + 9999f * p * p / 10000f), cameraValue(EXPOSURE));   // quadratic over 1..10000

        click(act, R.id.linear_white_balance_layout_ex_cam_adjust_landscape);
        run(300);
        // Unlike exposure, white balance auto reads 0 once manual.
        assertEquals(0, cameraValue(WB_AUTO));
        // A tap at the bottom edge of the white balance bar must write 2800.
        tap(act.findViewById(R.id.sb_white_balance_layout_ex_cam_adjust_landscape), 0.5f, 1f);
        run(300);
        assertEquals(2800, cameraValue(WB));
        screenshot(act.getWindow().getDecorView(), "k7-adjust");
    }
}
