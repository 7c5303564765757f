/*
 * Tests drive the USB microscope's camera screen the way a user does, from the main screen's
 * camera picker. One test checks switching between normal and professional mode. The other toggles
 * switches on the settings screen and checks the stored preferences, the links and the reset
 * result. It then goes back to the camera screen to confirm the preview is mirrored and a photo
 * vibrates. Each test starts from openUsbMicro and waitForPreview.
 */
package com.belrorel.tinyscope.excam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.usb.entity.UsbCameraSP;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.excam.ExCamSP;
import com.belrorel.tinyscope.camera.utils.OutputUtil;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.excam.ConnectRouterAct;
import com.belrorel.tinyscope.ui.activity.excam.ExCamExpansionAct;
import com.belrorel.tinyscope.ui.activity.excam.FirmwareUpdateAct;
import com.belrorel.tinyscope.ui.activity.excam.ModifyPasswordAct;
import com.belrorel.tinyscope.ui.activity.excam.ModifyWifiChannelAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbMicroCamAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The camera screen's normal / professional mode and its settings screen, on the USB microscope. */
public class ExCamSettingsTest extends ExCamTestBase {

    /**
     * The device is plugged in before the main screen opens, so the USB manager already lists it
     * when the picker row is tapped. The tip dialog that follows is passed with its "open anyway"
     * button.
     */
    private UsbMicroCamAct openUsbMicro() throws Exception {
        attachUsb("cvgc_camera");
        MainAct main = openMain();
        pickCamera(main, R.id.item_usb_micro_cam_dialog_camera_select);
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_open_anyway_dialog_usb_might_fail_tip);
        return follow(main, UsbMicroCamAct.class);
    }

    @Test
    public void normalAndProfessionalMode() throws Exception {
        UsbMicroCamAct act = openUsbMicro();
        // The layout comes back only after a frame is drawn and its controls are available, so the
        // visibility checks below see the settled screen.
        ExCamLayout<?, ?, ?, ?, ?> layout = waitForPreview(act);
        View wb = act.findViewById(R.id.iv_white_balance_layout_ex_cam_control_portrait);
        View exposure = act.findViewById(R.id.iv_exposure_layout_ex_cam_control_portrait);
        View header = act.findViewById(R.id.item_professional_Bottom_header_ex_cam_action_portrait);
        // In normal mode, the white balance and exposure buttons are hidden.
        assertEquals(View.GONE, wb.getVisibility());
        assertEquals(View.GONE, exposure.getVisibility());

        // The professional item shows the bottom header and both controls together.
        click(act, R.id.item_professional_layout_ex_cam_action_portrait);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.VISIBLE, wb.getVisibility());
        assertEquals(View.VISIBLE, exposure.getVisibility());
        screenshot(act.getWindow().getDecorView(), "k11-professional");

        // A touch on the preview, with no panel open, goes back to normal mode.
        touch(layout.getCameraPreview(), MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        touch(layout.getCameraPreview(), MotionEvent.ACTION_UP, 0.5f, 0.5f);
        // The header hides along with both controls when the screen returns to normal mode.
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.GONE, wb.getVisibility());
        assertEquals(View.GONE, exposure.getVisibility());
    }

    @Test
    public void cameraScreenSettings() throws Exception {
        UsbMicroCamAct act = openUsbMicro();
        ExCamLayout<?, ?, ?, ?, ?> layout = waitForPreview(act);
        // The frame is captured before any setting changes, so labelSide can compare the caption's
        // side later.
        Bitmap before = drawn(layout.getCameraPreview());

        click(act, R.id.item_expansion_layout_ex_cam_action_portrait);
        // Robolectric only records the intent for the settings screen. The camera screen is paused
        // and stopped by hand, as it would be once covered, and is restarted later.
        controllerOf(act).pause().stop();
        ExCamExpansionAct settings = follow(act, ExCamExpansionAct.class);
        assertEquals("Microscope settings", ((TextView) settings.findViewById(R.id.tv_title_activity_ex_cam_expansion)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.item_watermark_activity_ex_cam_expansion).getVisibility());
        // The planet item stays hidden on this screen while the watermark item shows.
        assertEquals(View.GONE, settings.findViewById(R.id.item_planet_activity_ex_cam_expansion).getVisibility());
        assertEquals(OutputUtil.getDefaultRootPath(), ((TextView) settings.findViewById(R.id.tv_output_path_activity_ex_cam_expansion)).getText().toString());
        // Each switch is tapped once, so the assertions below hold only if each one started off.
        for (int sw : new int[]{R.id.sw_flip_horizontal_activity_ex_cam_expansion, R.id.sw_vibration_activity_ex_cam_expansion,
                R.id.sw_sound_activity_ex_cam_expansion, R.id.sw_calibration_watermark_activity_ex_cam_expansion}) {
            click(settings, sw);
        }
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(UsbCameraSP.getEditor(app).isFlipHorizontal());
        // Flip vertical has no switch in the list and must stay off; only the horizontal flip
        // changes.
        assertTrue(!UsbCameraSP.getEditor(app).isFlipVertical());
        assertTrue(ExCamSP.getEditor(app).isVibrationOpen());
        assertTrue(ExCamSP.getEditor(app).isSoundOpen());
        assertTrue(ExCamSP.getEditor(app).isAddCalibrationWatermark());
        screenshot(settings.getWindow().getDecorView(), "k12-settings");

        // The links to the head's maintenance screens.
        int[] links = {R.id.item_firmware_activity_ex_cam_expansion, R.id.item_connect_router_activity_ex_cam_expansion,
                R.id.item_modify_password_activity_ex_cam_expansion, R.id.item_modify_wifi_channel_activity_ex_cam_expansion};
        // Paired with links by index: tapping links[i] must start screens[i].
        Class<?>[] screens = {FirmwareUpdateAct.class, ConnectRouterAct.class, ModifyPasswordAct.class, ModifyWifiChannelAct.class};
        for (int i = 0; i < links.length; i++) {
            click(settings, links[i]);
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // intent from its own tap.
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        // "Reset" asks, then hands 209 back to the camera screen.
        click(settings, R.id.item_reset_activity_ex_cam_expansion);
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_confirm_dialog_tip);
        // The result is set and the screen finishes only after the confirm button in the tip
        // dialog is tapped.
        assertEquals(209, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());

        // Back on the camera: the picture comes mirrored, and a photo vibrates.
        controllerOf(act).restart().resume();
        // The same layout object is reused afterward, because the activity instance is resumed
        // rather than recreated.
        waitForPreview(act);
        run(500);
        Bitmap after = drawn(layout.getCameraPreview());
        // The caption sits on the left before the switches change and on the right after, which
        // shows the horizontal flip reached the preview.
        assertTrue(labelSide(before) < 0);
        assertTrue(labelSide(after) > 0);
        click(act, R.id.iv_action_layout_ex_cam_control_portrait);
        waitForToast("Success");
        // The vibration switch turned on above makes the photo vibrate, and the expected length is
        // 200 ms.
        assertEquals(200, shadowOf((Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    /**
     * Which side of the picture the camera's caption (dark text along its bottom edge) is on: less
     * than 0 left, more than 0 right.
     */
    private static int labelSide(Bitmap preview) {
        // The scan climbs from the bottom row past black rows at the centre column (the area
        // around the frame). It stops at the first non-black pixel, or at row 0.
        int bottom = preview.getHeight() - 1;
        while (bottom > 0 && preview.getPixel(preview.getWidth() / 2, bottom) == Color.BLACK) {
            bottom--;
        }
        int side = 0;
        // Only the 16 rows just above that edge are scanned. The left third is compared with the
        // right third mirrored: for width 300, column x on the left pairs with column 299 - x, for
        // x from 0 to 99.
        for (int y = bottom - 16; y < bottom; y++) {
            for (int x = 0; x < preview.getWidth() / 3; x++) {
                side -= isDark(preview.getPixel(x, y)) ? 1 : 0;
                side += isDark(preview.getPixel(preview.getWidth() - 1 - x, y)) ? 1 : 0;
            }
        }
        return side;
    }

    private static boolean isDark(int c) {
        // A pixel is dark when its channel sum is below 200. Grey (60,60,60) sums to 180 and
        // counts; (70,70,70) sums to 210 and does not.
        return Color.red(c) + Color.green(c) + Color.blue(c) < 200;
    }
}
