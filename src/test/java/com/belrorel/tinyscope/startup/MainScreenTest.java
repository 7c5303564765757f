/*
 * Robolectric tests that drive the main screen the way a user would: the first-run camera guide
 * and the double-back exit, the optional update offer through to the install request, the camera
 * picker's route to every camera screen, and the home banner and tutorial videos. Each test
 * reaches MainAct through openMain from StartupTestBase, whose @Before resets the statics these
 * paths read. Backend.setVersion sets the version the server reports, and it must be called before
 * openMain so the start-up check sees it. Started screens are read with getNextStartedActivity,
 * which consumes each intent, so every check sees only the intent from its own tap.
 */
package com.belrorel.tinyscope.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.UpdateAppAct;
import com.belrorel.tinyscope.ui.dialog.UpdateDialog;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.ui.activity.camera.CameraMainAct;
import com.belrorel.tinyscope.ui.activity.excam.MlMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.PlanetTeleCamAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbTeleCamAct;
import com.belrorel.tinyscope.ui.activity.excam.WifiMicroCamAct;
import com.belrorel.tinyscope.ui.activity.excam.WifiTeleCamAct;
import com.belrorel.tinyscope.ui.dialog.CameraSelectDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.ui.dialog.UsbMightFailTipDialog;
import com.belrorel.tinyscope.ui.dialog.WifiSelectDialog;
import com.youth.banner.Banner;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Jobs of the main screen: back/guide, update check at start. */
public class MainScreenTest extends StartupTestBase {

    @Test
    public void firstRunHighlightsCameraButtonAndDoubleBackExits() throws Exception {
        // On the first launch after the reset, the camera button is covered by a guide view that
        // closes when tapped.
        MainAct main = openMain();
        View guide = main.getWindow().getDecorView().findViewById(R.id.view_camera_bottom_activity_main);
        assertNotNull("camera button guide shown", guide);
        assertTrue(screenshot(main.getWindow().getDecorView(), "a2-guide").length() > 2000);
        guide.performClick();
        idle();
        assertNull(main.getWindow().getDecorView().findViewById(R.id.view_camera_bottom_activity_main));

        // The first back press only warns with a toast. The second press, with no idle between
        // them, finishes the activity, because finish() marks it finishing at once.
        main.onBackPressed();
        idle();
        assertEquals(main.getString(R.string.text_click_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // The guide is shown once only.
        MainAct again = openMain();
        // A second openMain inside the same test does not rerun the @Before reset, so whatever the
        // app recorded after the first guide carries over and no guide appears.
        assertNull(again.getWindow().getDecorView().findViewById(R.id.view_camera_bottom_activity_main));
    }

    @Test
    public void startOffersOptionalUpdate() throws Exception {
        // Settings shows the installed version as V2.5.7, so 2.6.0 is newer, and false asks for an
        // optional offer (UpdateDialog) rather than UpdateForceDialog.
        Backend.setVersion("2.6.0", false);
        MainAct main = openMain();
        // The update check answers off the main looper, so the test polls for the dialog instead
        // of asserting right after start-up.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(screenshot(dialog.getWindow().getDecorView(), "b1-update").length() > 2000);
        dialog.findViewById(R.id.tv_confirm_dialog_update).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateAppAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void updateDownloadsApkAndAsksToInstallIt() throws Exception {
        Backend.setVersion("2.6.0", false);
        MainAct main = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_update).performClick();
        idle();
        // This is set before follow builds UpdateAppAct, so the activity sees that package
        // installs are allowed when it finishes downloading.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        UpdateAppAct update = follow(main, UpdateAppAct.class);
        // The download runs asynchronously. peekNextStartedActivity waits without consuming, so
        // the install intent is still there for getNextStartedActivity below.
        waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        assertTrue(screenshot(update.getWindow().getDecorView(), "b3-download").length() > 1000);
        assertEquals("Downloading the update", ((TextView) update.findViewById(R.id.tv_title_activity_update_app)).getText().toString());
        Intent install = shadowOf(update).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI must come from the app's FileProvider authority, and the read-grant flag is what
        // lets the installer open it.
        assertEquals("com.belrorel.tinyscope.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file the installer gets is the new version's APK as the backend serves it.
        try (InputStream in = update.getContentResolver().openInputStream(install.getData());
             ZipInputStream apk = new ZipInputStream(in)) {
            // Reading through the provider depends on freshProcess having pointed the APK path at
            // this run's downloads directory and cleared FileProvider's cached roots.
            assertEquals("assets/version.txt", apk.getNextEntry().getName());
            assertEquals("2.6.0", new String(apk.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void cameraPickerOpensEachCameraScreen() throws Exception {
        // Both permissions are granted up front, so every row's tap is expected to end in a
        // started screen, and the assertNotNull below holds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainAct main = openMain();
        // Each row pairs a picker item with the activity it must start. Both phone lenses lead to
        // CameraMainAct. The Wi-Fi micro item appears twice because its Wi-Fi choice dialog
        // decides between MlMicroCamAct and WifiMicroCamAct.
        Object[][] rows = {
                {R.id.item_phone_micro_lens_dialog_camera_select, CameraMainAct.class},
                {R.id.item_phone_macro_lens_dialog_camera_select, CameraMainAct.class},
                {R.id.item_usb_micro_cam_dialog_camera_select, UsbMicroCamAct.class},
                {R.id.item_usb_tele_cam_dialog_camera_select, UsbTeleCamAct.class},
                {R.id.item_wifi_micro_cam_dialog_camera_select, MlMicroCamAct.class},
                {R.id.item_wifi_micro_cam_dialog_camera_select, WifiMicroCamAct.class},
                {R.id.item_wifi_tele_cam_dialog_camera_select, WifiTeleCamAct.class},
                {R.id.item_planet_tele_cam_dialog_camera_select, PlanetTeleCamAct.class},
        };
        // This is true only until the first WifiSelectDialog is handled. That dialog takes the ML
        // item, and every later one takes the plain Wi-Fi item, which is why the MlMicroCamAct row
        // must come before the WifiMicroCamAct row.
        boolean firstWifi = true;
        for (Object[] row : rows) {
            // Each row reopens the picker, because the previous choice moved on to another screen
            // or dialog.
            main.findViewById(R.id.iv_camera_bottom_activity_main).performClick();
            idle();
            Dialog picker = ShadowDialog.getLatestDialog();
            assertTrue(picker instanceof CameraSelectDialog);
            // Only the first row takes the picker screenshot.
            if (row[1] == CameraMainAct.class && (int) row[0] == R.id.item_phone_micro_lens_dialog_camera_select) {
                assertTrue(screenshot(picker.getWindow().getDecorView(), "a3-camera-picker").length() > 2000);
            }
            picker.findViewById((int) row[0]).performClick();
            idle();
            Dialog next = ShadowDialog.getLatestDialog();
            // getLatestDialog can still return a dialog that was already dismissed, so each
            // follow-up dialog is handled only while it is showing.
            if (next instanceof TipDialog && next.isShowing()) {
                // No USB camera attached: the tip lets the user go on.
                next.findViewById(R.id.tv_confirm_dialog_tip).performClick();
                idle();
                // Confirming the tip can open a further dialog, so the latest one is read again
                // before the checks for the USB and Wi-Fi dialogs.
                next = ShadowDialog.getLatestDialog();
            }
            if (next instanceof UsbMightFailTipDialog && next.isShowing()) {
                next.findViewById(R.id.tv_open_anyway_dialog_usb_might_fail_tip).performClick();
                idle();
            }
            if (next instanceof WifiSelectDialog && next.isShowing()) {
                next.findViewById(firstWifi ? R.id.item_ml_dialog_wifi_select : R.id.item_wifi_dialog_wifi_select).performClick();
                firstWifi = false;
                idle();
            }
            Intent started = shadowOf(main).getNextStartedActivity();
            // The assertion message names the expected class, so a failing row can be identified.
            assertNotNull(((Class<?>) row[1]).getSimpleName(), started);
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void homeBannerOpensCampaignPage() throws Exception {
        MainAct main = openMain();
        Banner<?, ?> banner = main.findViewById(R.id.banner_fragment_home);
        // ViewPager2's first child is its internal RecyclerView, and that view's first child is
        // the first banner page that is laid out.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://campaign.example/projects/smart-telescope#/", page.getDataString());
    }

    @Test
    public void homeTutorialsPlay() throws Exception {
        MainAct main = openMain();
        // A choice of 0 means the item starts the video screen directly. The two middle calls pick
        // a tutorial in the dialog that the item opens first.
        playsFrom(main, R.id.item_play_tinyscope_operation_video_fragment_home, 0, "https://media.example/AppVideo/App_Tutorial.mp4");
        playsFrom(main, R.id.item_play_tinyscope_cam_operation_video_fragment_home, R.id.item_usb_dialog_tutorial_select,
                "https://media.example/AppVideo/Cam_Usb_Tutorial.mov");
        playsFrom(main, R.id.item_play_tinyscope_dwarf_operation_video_fragment_home, R.id.item_planet_dialog_tutorial_select,
                "https://media.example/AppVideo/Planet_Tutorial.mov");
        playsFrom(main, R.id.item_play_tinyscope_beetle_operation_video_fragment_home, 0, "https://media.example/AppVideo/Beetle_Tutorial.mov");
    }
}
