/*
 * Drives the app through Robolectric from an attached USB camera to its camera screens, and checks
 * the dialogs, routing, saved files and values sent to the device. Helpers attach a named USB
 * product, open the main screen, pick a camera row and follow the started activity. openUsb chains
 * these through the "might fail" tip. Several tests depend on the camera-available preference: a
 * preview coming up sets it, or the test sets it itself, and it decides whether the warning tip or
 * a direct start follows. Device values are read back from UVCDevice.lastOpened after each tap or
 * press, with run pauses so the posted work reaches the device first.
 */
package com.belrorel.tinyscope.excam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.excam.ExCamSP;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.UpdateAppAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbStartupAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbTeleCamAct;
import com.belrorel.tinyscope.ui.activity.setting.OtgSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.ui.dialog.UsbMightFailTipDialog;
import com.belrorel.tinyscope.ui.dialog.UsbUpdateTipDialog;
import com.serenegiant.usb.UVCDevice;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubs.backend.Backend;
import stubs.camera.SpecimenScene;

/** USB cameras and the jobs tried on them: photo, stack average, quick controls, tele focus (on the telescope), ruler. */
public class UsbCameraTest extends ExCamTestBase {

    /** Main screen, camera button, USB row; the "might fail" tip of this phone, "open anyway". */
    private <T extends android.app.Activity> T openUsb(String product, int row, Class<T> screen) throws Exception {
        attachUsb(product);
        MainAct main = openMain();
        pickCamera(main, row);
        // Relies on the latest dialog being the might-fail tip, so callers must not have set the
        // camera-available preference first. With it set, no tip is shown (see the end of
        // usbMicroscope) and this click would not hit the tip.
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_open_anyway_dialog_usb_might_fail_tip);
        return follow(main, screen);
    }

    private UsbMicroCamAct openUsbMicro() throws Exception {
        return openUsb("cvgc_camera", R.id.item_usb_micro_cam_dialog_camera_select, UsbMicroCamAct.class);
    }

    /**
     * A fresh manager on the test application reads the preferences the app stores, so tests can
     * check and set the camera-available flag.
     */
    private static SharePreferenceManager sp() {
        return new SharePreferenceManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void usbMicroscope() throws Exception {
        // No camera plugged in: the picker says so.
        MainAct main = openMain();
        pickCamera(main, R.id.item_usb_micro_cam_dialog_camera_select);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog);
        assertEquals("No USB camera is connected", ((TextView) tip.findViewById(R.id.tv_content_dialog_tip)).getText().toString());
        clickIn(tip, R.id.tv_cancel_dialog_tip);
        // Cancelling must start no activity, so the picker leaves the user on the main screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Plugged in: this phone warns first; the first camera that connects clears the warning.
        attachUsb("cvgc_camera");
        pickCamera(main, R.id.item_usb_micro_cam_dialog_camera_select);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UsbMightFailTipDialog);
        assertEquals("The USB camera may not work on this phone.", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_content_dialog_usb_might_fail_tip)).getText().toString());
        screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "l1-usb-might-fail-tip");
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_open_anyway_dialog_usb_might_fail_tip);
        UsbMicroCamAct act = follow(main, UsbMicroCamAct.class);
        waitForPreview(act);
        screenshot(act.getWindow().getDecorView(), "l1-usb-micro");
        // Reaching the preview must have stored that a USB camera worked on this phone, and the
        // second pick below depends on it.
        assertTrue(sp().isUsbCameraAvailable());
        assertEquals(View.VISIBLE, act.findViewById(R.id.iv_ruler_layout_ex_cam).getVisibility());
        // The camera screen is paused, stopped and destroyed before the next pick, so that pick
        // starts again from the main screen.
        controllerOf(act).pause().stop().destroy();

        pickCamera(main, R.id.item_usb_micro_cam_dialog_camera_select);
        // With the preference now set, the tip is skipped and the microscope screen starts
        // directly.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UsbMightFailTipDialog);
        assertEquals(UsbMicroCamAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void usbStartupRouting() throws Exception {
        // Sets the version the backend serves. The update tip below takes its download link from
        // the backend.
        Backend.setVersion("9.0.0", false);
        attachUsb("cvgc_camera");
        // Storage is granted up front so startup does not stop at the permission prompt, which the
        // next test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This is the intent the system sends when a USB device is attached, aimed explicitly at
        // the startup screen.
        Intent attached = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).setClassName(
                RuntimeEnvironment.getApplication(), UsbStartupAct.class.getName());

        // This phone may fail with the camera: the tip offers the update, from the backend's link.
        UsbStartupAct startup = start(UsbStartupAct.class, attached);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof UsbUpdateTipDialog);
        assertEquals("A version of the app that supports the USB camera on this phone is available.",
                ((TextView) tip.findViewById(R.id.tv_content_dialog_usb_update_tip)).getText().toString());
        screenshot(tip.getWindow().getDecorView(), "l3-usb-update-tip");
        clickIn(tip, R.id.tv_update_now_dialog_usb_update_tip);
        // The update screen starts after the click has been handled, not during it, so the test
        // waits until one is queued before taking it.
        waitFor(() -> shadowOf(startup).peekNextStartedActivity() != null);
        Intent update = shadowOf(startup).getNextStartedActivity();
        assertEquals(UpdateAppAct.class.getName(), update.getComponent().getClassName());
        String link = update.getBundleExtra("data").getString("downloadLink");
        // The link must start with the backend address given in the tinyscope.backend system
        // property and end in .apk. The link itself is the failure message.
        assertTrue(link, link.startsWith(System.getProperty("tinyscope.backend")) && link.endsWith(".apk"));
        assertTrue(update.getBundleExtra("data").getBoolean("isForce"));

        // Closing the tip goes to the main screen.
        UsbStartupAct again = start(UsbStartupAct.class, attached);
        clickIn(ShadowDialog.getLatestDialog(), R.id.iv_close_dialog_usb_update_tip);
        assertEquals(MainAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // Once a camera has worked here, the attached camera opens straight away.
        sp().setUsbCameraAvailableTrue();
        UsbStartupAct third = start(UsbStartupAct.class, attached);
        assertEquals(UsbMicroCamAct.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        // The startup screen only routes, so it finishes itself once it has started the camera
        // screen.
        assertTrue(third.isFinishing());
    }

    @Test
    public void usbStartupWaitsForTheStoragePrompt() throws Exception {
        attachUsb("cvgc_camera");
        // The camera has worked here before, so only the storage permission can hold startup back.
        sp().setUsbCameraAvailableTrue();
        Intent attached = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).setClassName(
                RuntimeEnvironment.getApplication(), UsbStartupAct.class.getName());

        // Storage is not granted yet: the system asks, and the user allows it.
        UsbStartupAct startup = start(UsbStartupAct.class, attached);
        // While the prompt is pending, startup must stay open rather than route or finish.
        assertFalse(startup.isFinishing());
        ShadowActivity.PermissionsRequest asked = shadowOf(startup).getLastRequestedPermission();
        // Granting on the shadow application first makes later permission checks pass, which
        // matches the result delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        startup.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // Lets the work posted by the result handler run before the started activity is checked.
        idle();
        assertEquals(UsbMicroCamAct.class.getName(), shadowOf(startup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(startup.isFinishing());
    }

    @Test
    public void otgCheckInSettings() throws Exception {
        MainAct main = openMain();
        click(main, R.id.iv_setting_fragment_home);
        SettingAct settings = follow(main, SettingAct.class);
        click(settings, R.id.item_otg_activity_setting);
        OtgSettingAct otg = follow(settings, OtgSettingAct.class);
        assertEquals("Check OTG", ((TextView) otg.findViewById(R.id.tv_check_otg_activity_otg_setting)).getText().toString());
        TextView result = otg.findViewById(R.id.tv_otg_result_activity_otg_setting);
        // With USB host turned off the check must report no OTG. Turning it back on and clicking
        // again must change the text, so each click reads the feature anew.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, false);
        click(otg, R.id.item_check_otg_activity_otg_setting);
        assertEquals("This phone does not support OTG", result.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        click(otg, R.id.item_check_otg_activity_otg_setting);
        assertEquals("This phone supports OTG", result.getText().toString());
        screenshot(otg.getWindow().getDecorView(), "l4-otg");
    }

    @Test
    public void photoWithCalibrationRuler() throws Exception {
        // Set before the camera screen opens, so the watermark setting is in place when the photo
        // is taken.
        ExCamSP.getEditor(RuntimeEnvironment.getApplication()).setAddCalibrationWatermark(true);
        UsbMicroCamAct act = openUsbMicro();
        waitForPreview(act);
        // Shows the ruler, so the photo is taken with the ruler on.
        click(act, R.id.iv_ruler_layout_ex_cam);
        click(act, R.id.iv_action_layout_ex_cam_control_portrait);
        // The toast ends with the saved file's name, which ties the message to the file that
        // savedFile returns.
        String toast = waitForToast("Success");
        File photo = savedFile();
        assertTrue(toast, toast.endsWith(photo.getName()));
        assertTrue(photo.getPath().contains("DCIM/Camera/TINYSCOPE"));
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        assertEquals(1920, saved.getWidth());
        assertEquals(1080, saved.getHeight());
        screenshot(act.getWindow().getDecorView(), "k1-usb-photo");
    }

    @Test
    public void stackAveragedPhoto() throws Exception {
        UsbMicroCamAct act = openUsbMicro();
        waitForPreview(act);
        // Mode 4 is the stack-average mode. The shutter then shows a loading dialog, whose text,
        // rather than a toast, turns to the success message with the file name.
        click(act, R.id.tv_mode_4_layout_ex_cam_control_portrait);
        click(act, R.id.iv_action_layout_ex_cam_control_portrait);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        TextView text = loading.findViewById(R.id.tv_dialog_ex_cam);
        // The averaged photo takes a while, so the dialog text is polled until it starts with
        // Success.
        assertTrue(runUntil(() -> text.getText().toString().startsWith("Success")));
        screenshot(loading.getWindow().getDecorView(), "k4-stack-avg");
        File photo = savedFile();
        assertTrue(text.getText().toString().endsWith(photo.getName()));
        assertEquals(1920, BitmapFactory.decodeFile(photo.getPath()).getWidth());
    }

    @Test
    public void quickFocusWhiteBalanceAndExposure() throws Exception {
        UsbMicroCamAct act = openUsbMicro();
        waitForPreview(act);
        // This is the device the screen opened, and its values are what the camera was actually
        // sent.
        UVCDevice device = UVCDevice.lastOpened();

        click(act, R.id.iv_focus_layout_ex_cam_control_portrait);
        run(100);
        View focus = act.findViewById(R.id.item_focus_layout_ex_cam_control_portrait);
        assertEquals(View.VISIBLE, focus.getVisibility());
        View slider = focus.findViewById(R.id.sb_layout_ex_cam_com_control_portrait);
        int before = device.getValue("Focus");
        // The panel starts in auto focus, so a tap at 70 % must leave the device's focus
        // untouched.
        tap(slider, 0.7f, 0.5f);   // auto: the slider is ignored
        run(200);
        assertEquals(before, device.getValue("Focus"));
        click(act, R.id.tv_auto_layout_ex_cam_com_control_portrait);   // auto -> manual
        // Leaving auto writes 0 to FocusAuto at once, without waiting for a slider move.
        assertEquals(0, device.getValue("FocusAuto"));
        tap(slider, 0.3f, 0.5f);
        run(200);
        int percent = progressOf(act, R.id.sb_layout_ex_cam_com_control_portrait);
        // A tap at 30 % of the view width gives a progress of 5 to 15 here. The test therefore
        // reads the actual progress and checks the device against it, not against a fixed number.
        assertTrue("at " + percent + "%", percent >= 5 && percent <= 15);
        // Focus moves ten device units per percent, so a progress of 10 writes 100.
        assertEquals(percent * 10, device.getValue("Focus"));   // 0..1000
        tap(slider, 1f, 0.5f);
        run(200);
        assertEquals(100, progressOf(act, R.id.sb_layout_ex_cam_com_control_portrait));
        // A tap at the right end reaches 100 % and so the top focus value of 1000.
        assertEquals(1000, device.getValue("Focus"));
        screenshot(act.getWindow().getDecorView(), "k8-focus");
        click(act, R.id.tv_close_layout_ex_cam_com_control_portrait);

        // White balance and exposure are offered in professional mode.
        assertEquals(View.GONE, act.findViewById(R.id.iv_white_balance_layout_ex_cam_control_portrait).getVisibility());
        click(act, R.id.item_professional_layout_ex_cam_action_portrait);
        click(act, R.id.iv_white_balance_layout_ex_cam_control_portrait);
        run(100);
        View wb = act.findViewById(R.id.item_white_balance_layout_ex_cam_control_portrait);
        // The auto label is found inside this panel rather than on the whole activity, because the
        // focus panel has a view with the same id.
        wb.findViewById(R.id.tv_auto_layout_ex_cam_com_control_portrait).performClick();
        idle();
        assertEquals(0, device.getValue("WhiteBalanceAuto"));
        tap(wb.findViewById(R.id.sb_layout_ex_cam_com_control_portrait), 0f, 0.5f);
        run(200);
        // A tap at the left end of the white balance slider must set 2800 on the device.
        assertEquals(2800, device.getValue("WhiteBalance"));

        wb.findViewById(R.id.tv_close_layout_ex_cam_com_control_portrait).performClick();
        idle();
        click(act, R.id.iv_exposure_layout_ex_cam_control_portrait);
        run(100);
        View exposure = act.findViewById(R.id.item_exposure_layout_ex_cam_control_portrait);
        exposure.findViewById(R.id.tv_auto_layout_ex_cam_com_control_portrait).performClick();
        idle();
        // Switching exposure off auto is written as the device's manual exposure mode.
        assertEquals(UVCDevice.EXPOSURE_MODE_MANUAL, device.getValue("ExposureMode"));
        tap(exposure.findViewById(R.id.sb_layout_ex_cam_com_control_portrait), 1f, 0.5f);
        run(200);
        // A tap at the right end of the exposure slider must write 5000.
        assertEquals(5000, device.getValue("Exposure"));
        screenshot(act.getWindow().getDecorView(), "k8-exposure");
    }

    /** The telescope offers its own sizes and near / far / auto focus instead of the ruler. */
    @Test
    public void usbTelescopeWithTeleFocus() throws Exception {
        // This product name is picked from the telescope row, through the same tip and "open
        // anyway" path as the microscope.
        UsbTeleCamAct act = openUsb("PC 4k Camera", R.id.item_usb_tele_cam_dialog_camera_select, UsbTeleCamAct.class);
        ExCamLayout<?, ?, ?, ?, ?> layout = waitForPreview(act);
        screenshot(act.getWindow().getDecorView(), "l2-usb-tele");
        assertEquals(ExCamLayout.DeviceType.Tele, layout.getDeviceType());
        assertEquals(View.GONE, act.findViewById(R.id.iv_ruler_layout_ex_cam).getVisibility());
        click(act, R.id.item_resolution_layout_ex_cam_action_portrait);
        RecyclerView list = act.findViewById(R.id.rv_resolution_layout_ex_cam_resolution_portrait);
        assertEquals(3, list.getAdapter().getItemCount());   // up to 3840 x 2160
        click(act, R.id.item_resolution_layout_ex_cam_action_portrait);

        UVCDevice device = UVCDevice.lastOpened();
        click(act, R.id.iv_focus_layout_ex_cam_control_portrait);
        run(100);
        assertEquals(View.VISIBLE, act.findViewById(R.id.item_tele_focus_layout_ex_cam_control_portrait).getVisibility());
        // The focus before the presses, which each press is compared against.
        int start = device.getValue("Focus");

        View far = act.findViewById(R.id.iv_front_layout_ex_cam_tele_focus_control_portrait);
        // A press held 600 ms on the far button must raise the focus value, and the up event ends
        // the press.
        touch(far, MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        run(600);
        touch(far, MotionEvent.ACTION_UP, 0.5f, 0.5f);
        run(200);
        int farther = device.getValue("Focus");
        assertTrue(start + " -> " + farther, farther > start);
        View near = act.findViewById(R.id.iv_back_layout_ex_cam_tele_focus_control_portrait);
        // A shorter press on near must bring the focus back below the far value, though not
        // necessarily down to the start.
        touch(near, MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        run(300);
        touch(near, MotionEvent.ACTION_UP, 0.5f, 0.5f);
        run(200);
        assertTrue(device.getValue("Focus") < farther);

        // Autofocus searches the range and ends on the sharp picture, also when run again from there.
        View focusing = act.findViewById(R.id.tv_auto_focusing_layout_ex_cam);
        // Runs autofocus twice. The second search starts from the sharp position the first one
        // found and must still end there.
        for (int i = 0; i < 2; i++) {
            click(act, R.id.tv_auto_layout_ex_cam_tele_focus_control_portrait);
            // The focusing label must show as soon as auto is tapped and hide when the search
            // ends.
            assertEquals(View.VISIBLE, focusing.getVisibility());
            screenshot(act.getWindow().getDecorView(), "k9-tele-af");
            // Each step scores a frame taken after its focus change: up to 40 s on a busy machine.
            assertTrue(runUntil(40000, () -> focusing.getVisibility() == View.GONE));
            // The result may be up to 100 focus units from the scene's sharp position. With these
            // arguments assertEquals compares as doubles and takes the last one as the tolerance.
            assertEquals(SpecimenScene.IN_FOCUS_POSITION, device.getValue("Focus"), 100);
        }
    }

    /** Autofocus stopped during its search leaves the focus where the search stood; far then steps on from there. */
    @Test
    public void farStepsOnFromWhereAutofocusWasStopped() throws Exception {
        UsbTeleCamAct act = openUsb("PC 4k Camera", R.id.item_usb_tele_cam_dialog_camera_select, UsbTeleCamAct.class);
        waitForPreview(act);
        UVCDevice device = UVCDevice.lastOpened();
        click(act, R.id.iv_focus_layout_ex_cam_control_portrait);
        run(100);
        View focusing = act.findViewById(R.id.tv_auto_focusing_layout_ex_cam);
        click(act, R.id.tv_auto_layout_ex_cam_tele_focus_control_portrait);
        // Waits 1.5 s first, so the second tap below is not lost to the one-tap-a-second limit.
        run(1500);   // the auto button takes one tap a second
        // The stop is sent only once the search has moved focus at least 200 from 500, for example
        // to 300 or below, or to 700 or above. That makes the stop point clearly distinct from
        // 500.
        assertTrue(runUntil(() -> Math.abs(device.getValue("Focus") - 500) >= 200));
        click(act, R.id.tv_auto_layout_ex_cam_tele_focus_control_portrait);
        assertTrue(runUntil(() -> focusing.getVisibility() == View.GONE));
        // stopped is read only after the current step has finished, so it is the position the
        // search left behind.
        run(3000);   // the search ends its step
        int stopped = device.getValue("Focus");

        View far = act.findViewById(R.id.iv_front_layout_ex_cam_tele_focus_control_portrait);
        touch(far, MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        // A 150 ms press on far must move focus up from the stopped position by less than 100,
        // which shows that far starts from there.
        run(150);
        touch(far, MotionEvent.ACTION_UP, 0.5f, 0.5f);
        run(200);
        int after = device.getValue("Focus");
        assertTrue(stopped + " -> " + after, after > stopped && after < stopped + 100);
    }

    @Test
    public void scaleRuler() throws Exception {
        UsbMicroCamAct act = openUsbMicro();
        ExCamLayout<?, ?, ?, ?, ?> layout = waitForPreview(act);
        RulerView ruler = act.findViewById(R.id.ruler_layout_ex_cam);
        // The ruler starts hidden. The ruler button toggles it, and while it is visible the layout
        // reports it as shown.
        assertEquals(View.GONE, ruler.getVisibility());
        click(act, R.id.iv_ruler_layout_ex_cam);
        run(100);
        assertEquals(View.VISIBLE, ruler.getVisibility());
        assertTrue(layout.isRulerShow());
        screenshot(act.getWindow().getDecorView(), "k10-ruler");
        click(act, R.id.iv_ruler_layout_ex_cam);
        assertEquals(View.GONE, ruler.getVisibility());
    }
}
