/*
 * Tests the ML Wi-Fi microscope screen, reached through the Wi-Fi row of the camera picker and
 * then the ML row. NativeLibs answers as the camera: setOnline decides whether it is reachable,
 * and its calls let a test read the device directly. The tests cover coming online and going
 * offline, time-lapse recording, and resolution changes, including a change refused during
 * recording. A final test exercises the SDK's MlCameraController and MlCameraView with no app
 * screen.
 */
package com.belrorel.tinyscope.excam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.cvgccamera.sdk.molink.config.base.MlParamConfig;
import com.belrorel.cvgccamera.sdk.molink.core.MlCameraController;
import com.belrorel.cvgccamera.sdk.molink.core.MlCameraView;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.excam.MlMicroCamAct;
import com.wifiview.nativelibs.NativeLibs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The ML ("molink") Wi-Fi microscope and the jobs tried on it: time-lapse, resolution. */
public class MlCameraTest extends ExCamTestBase {

    /**
     * Address given to the native calls when the test reads the device directly.
     */
    private static final String IP = "192.168.10.123";

    private MlMicroCamAct openMl() {
        MainAct main = openMain();
        pickCamera(main, R.id.item_wifi_micro_cam_dialog_camera_select);
        clickIn(ShadowDialog.getLatestDialog(), R.id.item_ml_dialog_wifi_select);
        return follow(main, MlMicroCamAct.class);
    }

    /** The device's current frame size, read as a second client would. */
    private static int[] deviceFrameSize() {
        // A separate native handle is opened, previewed and destroyed just to fetch one JPEG
        // frame. Only the frame bytes are kept.
        long handle = NativeLibs.nativeCreateCamera(IP);
        NativeLibs.nativeStartPreview(handle);
        byte[] jpeg = NativeLibs.nativeGetFrameBuffer(handle);
        NativeLibs.nativeDestroyCamera(handle);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding fills only outWidth and outHeight and allocates no
        // pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
        return new int[]{o.outWidth, o.outHeight};
    }

    @Test
    public void mlMicroscopeComesUpWhenTheCameraIsReachedAndShowsItsFrames() throws Exception {
        // While offline, the screen must stay unavailable and its preview black, even after 1.5 s
        // of running.
        NativeLibs.setOnline(false);
        MlMicroCamAct act = openMl();
        ExCamLayout<?, ?, ?, ?, ?> layout = act.findViewById(R.id.item_ui_activity_ex_cam);
        run(1500);
        assertFalse(layout.isAvailable());
        assertFalse(showsFrame(layout.getCameraPreview()));

        NativeLibs.setOnline(true);
        waitForPreview(act);
        screenshot(act.getWindow().getDecorView(), "n1-ml-micro");
        // The device's resolutions are offered, the current one selected.
        click(act, R.id.item_resolution_layout_ex_cam_action_portrait);
        RecyclerView list = act.findViewById(R.id.rv_resolution_layout_ex_cam_resolution_portrait);
        // The device offers four resolutions.
        assertEquals(4, list.getAdapter().getItemCount());
        // The adjust panel shows the device's contrast (50 of 0..100).
        click(act, R.id.item_resolution_layout_ex_cam_action_portrait);
        click(act, R.id.item_adjust_layout_ex_cam_action_portrait);
        assertEquals(View.VISIBLE, act.findViewById(R.id.item_contrast_layout_ex_cam_adjust_landscape).getVisibility());
        assertEquals(50, progressOf(act, R.id.sb_contrast_layout_ex_cam_adjust_landscape));

        // Leaving the screen stops the camera's preview.
        controllerOf(act).pause();
        run(300);
        assertFalse(layout.isAvailable());
    }

    @Test
    public void timeLapseVideo() throws Exception {
        MlMicroCamAct act = openMl();
        waitForPreview(act);
        // Mode 3 shows the time-lapse rate panel. Once recording starts, the panel hides and the
        // record-time item appears.
        click(act, R.id.tv_mode_3_layout_ex_cam_control_portrait);
        View rate = act.findViewById(R.id.item_time_lapse_layout_ex_cam);
        assertEquals(View.VISIBLE, rate.getVisibility());
        click(act, R.id.iv_action_layout_ex_cam_control_portrait);
        waitForToast("Started");
        assertEquals(View.GONE, rate.getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.item_record_time_layout_ex_cam).getVisibility());
        run(3000);
        screenshot(act.getWindow().getDecorView(), "k3-time-lapse");
        click(act, R.id.iv_action_layout_ex_cam_control_portrait);
        String toast = waitForToast("Success");
        File video = savedFile();
        // The success toast ends with the saved file's name. savedFile returns the first media
        // store entry, photos first and then videos.
        assertTrue(toast.endsWith(video.getName()));
        assertTrue(video.getName().endsWith(".mp4") && video.length() > 0);
    }

    @Test
    public void changeResolution() throws Exception {
        MlMicroCamAct act = openMl();
        waitForPreview(act);
        click(act, R.id.item_resolution_layout_ex_cam_action_portrait);
        RecyclerView list = act.findViewById(R.id.rv_resolution_layout_ex_cam_resolution_portrait);
        run(100);
        screenshot(act.getWindow().getDecorView(), "k6-list");
        // Row 1 of the list sets the device to 1280 x 720, which is read back through a separate
        // native handle.
        list.getChildAt(1).performClick();
        run(1500);
        assertEquals(1280, deviceFrameSize()[0]);
        assertEquals(720, deviceFrameSize()[1]);
        // After the switch, the preview must show frames again before the next step.
        waitForPreview(act);
        screenshot(act.getWindow().getDecorView(), "k6-resolution");

        // While a video records, another resolution is not taken.
        click(act, R.id.item_resolution_layout_ex_cam_action_portrait);
        click(act, R.id.tv_mode_2_layout_ex_cam_control_portrait);
        click(act, R.id.iv_action_layout_ex_cam_control_portrait);
        waitForToast("Started");
        click(act, R.id.item_resolution_layout_ex_cam_action_portrait);
        // Row 3 is tapped mid-recording. The device width stays 1280, so the change was not
        // applied.
        list.getChildAt(3).performClick();
        run(500);
        assertEquals(1280, deviceFrameSize()[0]);
        click(act, R.id.iv_action_layout_ex_cam_control_portrait);
        waitForToast("Success");
    }

    /** Rule: the SDK's molink controller on the device stand-in feeds its view and reads a set parameter back. */
    @Test
    public void molinkControllerFeedsItsViewAndReadsBackASetParameter() throws Exception {
        // A bare Activity hosts the SDK view, so the controller runs without any of the app's
        // screens.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MlCameraView view = new MlCameraView(host);
        host.setContentView(view);
        MlCameraController controller = new MlCameraController(host, view);
        controller.startPreview();
        // At most 100 turns of about 40 ms each, roughly 4 s, waiting until the controller reports
        // previewing and a frame is drawn.
        for (int i = 0; i < 100 && !(controller.isPreviewing() && showsFrame(view)); i++) {
            run(40);
        }
        assertTrue(showsFrame(view));
        run(300);

        MlParamConfig contrast = controller.getParamConfig("contrast");
        // getValueByPercent turns 80 percent into the parameter's own value. setContrast returns
        // true when the value is accepted.
        assertTrue(controller.setContrast(contrast.getValueByPercent(80)));
        run(500);
        assertEquals(80, controller.getContrast());
        // Entry 1 of the parameters the native layer reports for the address holds the same 80.
        assertEquals(80, NativeLibs.nativeCmdGetCameraParams(IP)[1].cur);
        // The preview is stopped before the controller is released.
        controller.stopPreview();
        controller.release();
    }
}
