/*
 * End-to-end Robolectric tests of the camera screens, driven through their views and checked
 * against what PhoneCamera recorded. Each test enters CameraMainAct, CameraPostAct or MainAct with
 * the intent the app would build and waits until PhoneCamera records a new capture request once
 * the preview surface is ready. It then clicks views and sends touch and accelerometer events.
 * Checks cover the latest value of capture request keys, the files in the CameraSP output folder,
 * media store rows, toasts and view visibility. The helpers share the `camera` controller, which
 * open() sets and settings() pauses, and ToastUtils' two-second throttle, which nextToast() waits
 * out between toasts.
 */
package com.belrorel.tinyscope.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.startup.StartupTestBase;
import com.belrorel.tinyscope.camera.standard.entity.Calibration;
import com.belrorel.tinyscope.camera.standard.entity.CameraSP;
import com.belrorel.tinyscope.camera.standard.entity.CameraSetting;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraMainAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraOptionAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraPostAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraSettingAct;
import com.belrorel.tinyscope.utils.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;

/**
 * The phone camera's jobs on Robolectric's Camera2 shadows, with the HAL side in PhoneCamera.
 * ImageReader takes Robolectric's plain shadow, whose surface the HAL writes JPEGs into.
 */
@Config(qualifiers = "w360dp-h720dp")
public class PhoneCameraTest extends AppTestBase {

    /**
     * Application context used to build intents, read string resources and construct CameraSP.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Controller of the camera screen that open() built most recently. settings() pauses it and
     * cameraSettingsAreKeptAndApplied resumes it, so settings() is only valid after open() in the
     * same test.
     */
    private ActivityController<CameraMainAct> camera;

    /**
     * Runs before every test. It clears the settings singleton's availability flag and the toast
     * throttle's start time, then grants camera, audio and storage permissions to the application
     * before any screen is built.
     */
    @Before
    public void phone() {
        // A new process: the camera settings singleton and the toast throttle start unset.
        ReflectionHelpers.setField(CameraSetting.getInstance(), "isAvailable", false);
        // With the last-toast time at 0, the first toast of a test is far outside the 2 s window
        // and is not dropped.
        ReflectionHelpers.setStaticField(ToastUtils.class, "showStartMills", 0L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Full path from the main screen: camera button, the phone lens item in the selection dialog,
     * then the camera screen that this starts. The saved still must have a 17-digit stamped name,
     * be 1920 px wide and appear once in the media store.
     */
    @Test
    public void photoIsSavedInTheCameraFolderAndTheMediaStore() throws Exception {
        MainAct main = Robolectric.buildActivity(MainAct.class, new Intent(app, MainAct.class)).setup().get();
        idle();
        // Each click is followed by idle() inside click(), so the dialog exists before
        // ShadowDialog.getLatestDialog() is read.
        click(main, R.id.iv_camera_bottom_activity_main);
        ShadowDialog.getLatestDialog().findViewById(R.id.item_phone_micro_lens_dialog_camera_select).performClick();
        idle();
        // open() asserts that the started intent targets CameraMainAct, so a wrong target fails
        // here rather than later.
        CameraMainAct act = open(shadowOf(main).getNextStartedActivity());

        // takePhoto lists the whole output folder, so a length of 1 also proves that nothing else
        // was written there.
        File[] photos = takePhoto(act, R.id.iv_action_activity_camera_main);
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().matches("TINYSCOPE_\\d{17}\\.jpeg"));
        Bitmap photo = BitmapFactory.decodeFile(photos[0].getPath());
        assertEquals(1920, photo.getWidth());
        assertTrue(dark(photo, 0, 960, 900, 1080) > 100); // the whole scene, with its label
        // A single row whose folder, name and size equal the file on disk shows the still was
        // inserted once and points at the file that was actually written.
        assertEquals(List.of("DCIM/Camera/TINYSCOPE/|" + photos[0].getName() + "|" + photos[0].length()),
                mediaRows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        shot(act, "camera-j1-photo");
        // The album button starts AlbumAct directly; only the started intent's class is checked.
        click(act, R.id.iv_album_activity_camera_main);
        assertEquals(AlbumAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * JPEG orientation follows the accelerometer. Gravity on +x gives 0. Passing through a flat
     * reading (gravity on z) and then gravity on −x gives 180, so the flat reading must not freeze
     * the previous orientation.
     */
    @Test
    public void aPhotoFollowsATurnFromOneLandscapeSideToTheOther() throws Exception {
        CameraMainAct act = open(cameraIntent());
        ShadowSensorManager sensors = shadowOf(act.getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // On its left side, then laid flat and picked up on its right side.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{9.8f, 0, 0}).build());
        takePhoto(act, R.id.iv_action_activity_camera_main);
        // PhoneCamera.last reads the value of a key in the most recent capture request it
        // recorded, here the one for the first still.
        assertEquals(0, (int) PhoneCamera.last(CaptureRequest.JPEG_ORIENTATION));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{-9.8f, 0, 0}).build());
        // Sleeping past the toast throttle and then clearing the old toast is needed before the
        // second takePhoto. Otherwise its "Photo saved" toast could be dropped, or waitToast could
        // match the first still's toast.
        nextToast();
        ShadowToast.reset();
        takePhoto(act, R.id.iv_action_activity_camera_main);
        assertEquals(180, (int) PhoneCamera.last(CaptureRequest.JPEG_ORIENTATION));
    }

    /**
     * Video path: the mode button switches to recording and the shutter starts and stops it. The
     * recording must use continuous-video autofocus, show a running timer, block the album and end
     * as an MP4 file with its own media store row.
     */
    @Test
    public void recordingIsSavedAsVideo() throws Exception {
        CameraMainAct act = open(cameraIntent());
        click(act, R.id.iv_mode_change_activity_camera_main);
        click(act, R.id.iv_action_activity_camera_main);
        waitToast(act, R.string.text_start_record);
        assertEquals(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO, (int) PhoneCamera.last(CaptureRequest.CONTROL_AF_MODE));
        // Advances the looper clock by 2000 ms, so the timer reads exactly two seconds: "00:02".
        idleFor(2000);
        assertEquals("00:02", text(act, R.id.tv_record_time_activity_camera_main));
        // The throttle is waited out so the error toast from the album click is not swallowed
        // after the start toast.
        nextToast();
        click(act, R.id.iv_album_activity_camera_main);
        assertEquals(act.getString(R.string.error_recording), toast());
        // No activity is started while recording; the toast is the only reaction.
        assertNull(shadowOf(act).getNextStartedActivity());

        nextToast();
        click(act, R.id.iv_action_activity_camera_main);
        waitToast(act, R.string.text_record_success);
        File[] videos = outputDir().listFiles();
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName().matches("TINYSCOPE_\\d{23}\\.mp4"));
        // The bytes at offsets 4 to 7 of an MP4 file hold the type of its first box, which is
        // "ftyp".
        assertEquals("ftyp", new String(Files.readAllBytes(videos[0].toPath()), 4, 4));
        assertEquals(List.of("DCIM/Camera/TINYSCOPE/|" + videos[0].getName() + "|" + videos[0].length()),
                mediaRows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertEquals(View.GONE, act.findViewById(R.id.tv_record_time_activity_camera_main).getVisibility());
        shot(act, "camera-j2-recorded");
    }

    /**
     * Failure path: if the finished recording cannot be copied into the output folder, the error
     * toast is shown and the timer is still hidden.
     */
    @Test
    public void aRecordingThatCannotReachTheGalleryIsReportedAsFailed() throws Exception {
        CameraMainAct act = open(cameraIntent());
        click(act, R.id.iv_mode_change_activity_camera_main);
        click(act, R.id.iv_action_activity_camera_main);
        // File.delete() removes a directory only when it is empty, which holds here because
        // nothing has been saved yet in this test.
        waitToast(act, R.string.text_start_record);
        // A file takes the camera folder's place, so the video cannot be copied there.
        assertTrue(outputDir().delete() && outputDir().createNewFile());
        nextToast();
        click(act, R.id.iv_action_activity_camera_main);
        // The stop handling must still hide the timer even though saving failed.
        waitToast(act, R.string.error_record);
        assertEquals(View.GONE, act.findViewById(R.id.tv_record_time_activity_camera_main).getVisibility());
    }

    /**
     * The alternative-mode label and the mode button both toggle the mode. Each switch swaps the
     * two labels and the shutter icon between the record and photo drawables.
     */
    @Test
    public void modeSwitchesBetweenPhotoAndVideo() throws Exception {
        CameraMainAct act = open(cameraIntent());
        ImageView shutter = act.findViewById(R.id.iv_action_activity_camera_main);
        assertEquals(act.getString(R.string.text_photography), text(act, R.id.tv_current_mode_activity_camera_main));
        click(act, R.id.tv_alternative_mode_activity_camera_main);
        assertEquals(act.getString(R.string.text_record), text(act, R.id.tv_current_mode_activity_camera_main));
        assertEquals(act.getString(R.string.text_photography), text(act, R.id.tv_alternative_mode_activity_camera_main));
        assertTrue(shows(shutter, R.drawable.ic_record_start_white));
        click(act, R.id.iv_mode_change_activity_camera_main);
        assertEquals(act.getString(R.string.text_photography), text(act, R.id.tv_current_mode_activity_camera_main));
        assertTrue(shows(shutter, R.drawable.ic_take_photo_white));
    }

    /**
     * One flashlight click sets FLASH_MODE_TORCH in the repeating request and the open icon; a
     * second click returns to FLASH_MODE_OFF and the closed icon.
     */
    @Test
    public void torchGoesOnAndOff() throws Exception {
        CameraMainAct act = open(cameraIntent());
        ImageView icon = act.findViewById(R.id.iv_flashlight_activity_camera_main);
        click(act, R.id.iv_flashlight_activity_camera_main);
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, (int) PhoneCamera.last(CaptureRequest.FLASH_MODE));
        assertTrue(shows(icon, R.drawable.ic_flashlight_open_white));
        shot(act, "camera-j4-torch");
        click(act, R.id.iv_flashlight_activity_camera_main);
        assertEquals(CaptureRequest.FLASH_MODE_OFF, (int) PhoneCamera.last(CaptureRequest.FLASH_MODE));
        assertTrue(shows(icon, R.drawable.ic_flashlight_close_white));
    }

    /**
     * Zoom by pinch and slider, and exposure by slider after a focus tap. The stills taken after
     * each change must show the narrower crop and the brighter exposure, and both sliders must
     * hide after a period without input.
     */
    @Test
    public void zoomAndBrightnessSliders() throws Exception {
        CameraMainAct act = open(cameraIntent());
        View zoom = act.findViewById(R.id.sb_zoom_activity_camera_main);
        View brightness = act.findViewById(R.id.sb_brightness_activity_camera_main);
        View fore = act.findViewById(R.id.view_foreground_camera);
        // Two fingers spread apart on the preview zoom in, and the zoom slider appears.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(fore, MotionEvent.ACTION_DOWN, 130, 300);
        // The index shifted into ACTION_POINTER_INDEX_SHIFT marks pointer 1. The second finger
        // lands 100 px to the right of the first.
        touch(fore, MotionEvent.ACTION_POINTER_DOWN | second, 130, 300, 230, 300);
        // Ten moves spread the fingers from 100 px apart (130 and 230) to 300 px apart (30 and
        // 330), 20 px more per step.
        for (int d = 10; d <= 100; d += 10) {
            touch(fore, MotionEvent.ACTION_MOVE, 130 - d, 300, 230 + d, 300);
        }
        touch(fore, MotionEvent.ACTION_POINTER_UP | second, 30, 300, 330, 300);
        touch(fore, MotionEvent.ACTION_UP, 30, 300);
        idle();
        assertEquals(View.VISIBLE, zoom.getVisibility());
        // Any crop narrower than the full 4000 px active array means the pinch zoomed in.
        assertTrue(PhoneCamera.last(CaptureRequest.SCALER_CROP_REGION).width() < 4000);
        // The slider's top end is the largest zoom, 4x: the sensor crop is a quarter of its width.
        tap(zoom, zoom.getWidth() / 2f, 1);
        // A quarter of 4000 × 3000 is 1000 × 750, centred: left (4000 − 1000) / 2 = 1500, top
        // (3000 − 750) / 2 = 1125, right 2500, bottom 1875.
        assertEquals(new Rect(1500, 1125, 2500, 1875), PhoneCamera.last(CaptureRequest.SCALER_CROP_REGION));
        // The still shows that middle quarter enlarged: the label in the scene's lower left corner is outside it.
        Bitmap zoomed = BitmapFactory.decodeFile(takePhoto(act, R.id.iv_action_activity_camera_main)[0].getPath());
        // No near-black pixel in the region where the unzoomed still had more than 100 shows that
        // the label lies outside the crop.
        assertEquals(0, dark(zoomed, 0, 960, 900, 1080));

        // A tap on the preview focuses there; once focused, the brightness slider appears.
        tap(fore, 180, 400);
        // The slider appears only after focusing completes, so the test waits for it instead of
        // checking right after the tap.
        waitFor(() -> brightness.getVisibility() == View.VISIBLE);
        assertNotNull(PhoneCamera.last(CaptureRequest.CONTROL_AF_REGIONS));
        tap(brightness, brightness.getWidth() / 2f, 1);
        // Tapping the top end of the brightness slider sets exposure compensation index 4.
        assertEquals(4, (int) PhoneCamera.last(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION));
        // A still at +2 EV is brighter than the one before (the paper comes out white).
        nextToast();
        ShadowToast.reset();
        File[] stills = takePhoto(act, R.id.iv_action_activity_camera_main);
        // Sorting by path puts the two stills in name order, and index 1 is taken as the second,
        // brighter one.
        Arrays.sort(stills);
        Bitmap brighter = BitmapFactory.decodeFile(stills[1].getPath());
        // The band is 1920 × 80 = 153,600 pixels. The brighter still must have more than 50,000
        // extra pixels with blue ≥ 240, about a third of the band.
        assertTrue(light(brighter, 0, 1920, 500, 580, 240) > light(zoomed, 0, 1920, 500, 580, 240) + 50000);
        shot(act, "camera-j5-sliders");
        // After 6000 ms of looper time with no input, both sliders are hidden.
        idleFor(6000);
        assertEquals(View.GONE, zoom.getVisibility());
        assertEquals(View.GONE, brightness.getVisibility());
    }

    /**
     * A focus tap must map to a metering rectangle, for both AF and AE, that contains the tapped
     * point scaled into sensor coordinates.
     */
    @Test
    public void aTapFocusesAndMetersOnThatPartOfTheSensor() throws Exception {
        CameraMainAct act = open(cameraIntent());
        View fore = act.findViewById(R.id.view_foreground_camera);
        View brightness = act.findViewById(R.id.sb_brightness_activity_camera_main);
        tap(fore, 180, 400);
        waitFor(() -> brightness.getVisibility() == View.VISIBLE);
        // The regions are in the sensor's 4000 x 3000 active array, around the point tapped.
        int x = 4000 * 180 / fore.getWidth();
        // Multiplying before dividing keeps integer precision. For a 360 px wide view, x = 4000 ×
        // 180 / 360 = 2000.
        int y = 3000 * 400 / fore.getHeight();
        assertTrue(PhoneCamera.last(CaptureRequest.CONTROL_AF_REGIONS)[0].getRect().contains(x, y));
        assertTrue(PhoneCamera.last(CaptureRequest.CONTROL_AE_REGIONS)[0].getRect().contains(x, y));
    }

    /**
     * The default 16:9 preview is 720 px tall and 720 × 9 / 16 = 405 px wide, wider than the 360
     * px screen. 4:3 gives 360 × 480 and 1:1 gives 360 × 360. The sequence returns to 1:1 after
     * 16:9, so leaving 16:9 is covered too.
     */
    @Test
    public void aspectRatioOneToOneFourToThreeSixteenToNine() throws Exception {
        CameraMainAct act = open(cameraIntent());
        View preview = act.findViewById(R.id.view_preview_camera);
        assertEquals(List.of(405, 720), List.of(preview.getWidth(), preview.getHeight()));
        String[] tags = {"4 : 3", "1 : 1", "16 : 9", "1 : 1"};
        int[] items = {R.id.iv_4_to_3_window_camera_expansion, R.id.iv_1_to_1_window_camera_expansion,
                R.id.iv_16_to_9_window_camera_expansion, R.id.iv_1_to_1_window_camera_expansion};
        int[][] sizes = {{360, 480}, {360, 360}, {405, 720}, {360, 360}};
        for (int i = 0; i < tags.length; i++) {
            click(act, R.id.iv_expansion_activity_camera_main);
            View window = popup(act);
            window.findViewById(items[i]).performClick();
            // A condition that never holds makes waitFor run for its whole period, so the popup
            // dismissal and relayout finish before the checks.
            waitFor(() -> false);
            assertFalse(window.isAttachedToWindow());
            assertEquals(tags[i], CameraSetting.getInstance().getCurRatioEntity().getTag());
            assertEquals(sizes[i][0] + "x" + sizes[i][1], preview.getWidth() + "x" + preview.getHeight());
        }
        File photo = takePhoto(act, R.id.iv_action_activity_camera_main)[0];
        // The still saved in 1:1 mode is 1088 px tall.
        assertEquals(1088, BitmapFactory.decodeFile(photo.getPath()).getHeight());
        shot(act, "camera-j6-square");
    }

    /**
     * Calibration flow. The first ruler press without a calibration shows a toast and the course
     * dialog, and confirming it switches the header to the measuring bar. Saving needs two points.
     * The saved length is keyed by camera id "0" only.
     */
    @Test
    public void calibrationAgainstAKnownDistanceIsKeptPerCamera() throws Exception {
        CameraMainAct act = open(cameraIntent());
        click(act, R.id.iv_ruler_activity_camera_main);
        assertEquals(act.getString(R.string.text_ruler_first), toast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_calibration_course).performClick();
        idle();
        assertEquals(View.VISIBLE, act.findViewById(R.id.item_measure_distance_activity_camera_main).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.item_header_activity_camera_main).getVisibility());

        nextToast();
        click(act, R.id.tv_save_calibration_activity_camera_main);
        // Saving with no measured points is refused with a toast.
        assertEquals(act.getString(R.string.error_ranging_not_complete), toast());
        View root = act.getWindow().getDecorView();
        // One point is placed and then reset, so the saved length comes only from the two taps
        // that follow.
        tap(root, 50, 300);
        click(act, R.id.tv_reset_calibration_activity_camera_main);
        tap(root, 80, 300);
        // The taps at x 80 and 280 are 200 px apart on the preview.
        tap(root, 280, 300);
        shot(act, "camera-j7-measured");
        nextToast();
        click(act, R.id.tv_save_calibration_activity_camera_main);
        assertEquals(act.getString(R.string.text_save_calibration), toast());
        // 200 px on the 405 px wide 16:9 preview, kept in screen (360 px) units with the zoom.
        Calibration saved = new CameraSP(app).getCameraCalibration("0");
        // 200 × 360 / 405 ≈ 177.78, the measured length converted from preview pixels to screen
        // pixels. Scale 1 means it was measured without zoom.
        assertEquals(200f * 360 / 405, saved.getOriLength(), 0.01f);
        assertEquals(1f, saved.getScaleRatio(), 0f);
        assertFalse(new CameraSP(app).hasCameraCalibration("1"));
        assertEquals(View.VISIBLE, act.findViewById(R.id.ruler_activity_camera_main).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.item_header_activity_camera_main).getVisibility());
    }

    /**
     * With a stored calibration and the watermark option on, the ruler opens after the tip dialog
     * and shows labels derived from the calibration. A still taken with the ruler visible is
     * rewritten with the ruler drawn into it.
     */
    @Test
    public void rulerShowsTheCalibratedLengthAndMarksThePhoto() throws Exception {
        Calibration calibration = new Calibration();
        calibration.setOriLength(200f * 360 / 405);
        calibration.setScaleRatio(1f);
        new CameraSP(app).setCameraCalibration("0", calibration);
        new CameraSP(app).setIsAddRulerWaterMark(true);
        CameraMainAct act = open(cameraIntent());
        click(act, R.id.iv_ruler_activity_camera_main);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive_dialog_calibration_tip).performClick();
        idle();
        assertEquals(View.VISIBLE, act.findViewById(R.id.ruler_activity_camera_main).getVisibility());
        shot(act, "camera-j8-ruler"); // the ruler's labels follow its first drawing
        // The calibrated 1 mm is drawn 200 px long again, in 10 px grid units.
        assertEquals("0.05 mm/grid", text(act, R.id.tv_up_camera_ruler));
        // 1 mm over 200 px at 10 px per grid is 20 grids, so each grid is 1 / 20 = 0.05 mm and the
        // total is 1.00 mm.
        assertEquals("total 1.00 mm", text(act, R.id.tv_down_camera_ruler));
        idle();
        // Taken again under the same name after idle(), so the saved screenshot shows the ruler
        // labels after they update.
        shot(act, "camera-j8-ruler");

        click(act, R.id.iv_action_activity_camera_main);
        waitToast(act, R.string.text_start_add_watermark);
        File photo = outputDir().listFiles()[0];
        // PhoneCamera.lastJpeg holds the bytes the HAL produced for this still, so any change in
        // the file's length marks the rewrite.
        waitFor(() -> photo.length() != PhoneCamera.lastJpeg.length); // rewritten with the ruler
        // Extra wall-clock time after the length first changes, before the file is decoded.
        Thread.sleep(300);
        Bitmap taken = BitmapFactory.decodeByteArray(PhoneCamera.lastJpeg, 0, PhoneCamera.lastJpeg.length);
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        // Over the whole 1920 × 1080 frame, the rewritten file must have more than 100 more pixels
        // with blue ≥ 240 than the JPEG the camera produced.
        assertTrue(light(saved, 0, 1920, 0, 1080, 240) > light(taken, 0, 1920, 0, 1080, 240) + 100);
        click(act, R.id.iv_ruler_activity_camera_main);
        assertEquals(View.GONE, act.findViewById(R.id.ruler_activity_camera_main).getVisibility());
    }

    /**
     * The settings screen starts from the camera's defaults, stores every switch and option in
     * CameraSP and applies them when the camera resumes. Choosing the front camera is passed back
     * as an activity result, and the front camera then refuses the 1:1 ratio.
     */
    @Test
    public void cameraSettingsAreKeptAndApplied() throws Exception {
        CameraMainAct act = open(cameraIntent());
        ShadowActivity.IntentForResult toSettings = settings(act);
        ActivityController<CameraSettingAct> settingsCtl = Robolectric.buildActivity(CameraSettingAct.class, toSettings.intent).setup();
        CameraSettingAct settings = settingsCtl.get();
        screenshot(settings.getWindow().getDecorView(), "j9-camera-settings");
        assertEquals(outputDir().getPath(), text(settings, R.id.tv_output_path_activity_camera_setting));
        assertEquals(app.getString(R.string.text_main_camera), text(settings, R.id.tv_current_camera_activity_camera_setting));
        assertEquals("1920 * 1080", text(settings, R.id.tv_current_output_resolution_activity_camera_setting));
        assertEquals(app.getString(R.string.text_auto), text(settings, R.id.tv_current_awb_mode_activity_camera_setting));
        for (int id : new int[]{R.id.sw_reference_line_activity_camera_setting, R.id.sw_vibration_activity_camera_setting,
                R.id.sw_sound_activity_camera_setting, R.id.sw_optical_stabilization_activity_camera_setting,
                R.id.sw_noise_reduction_activity_camera_setting, R.id.sw_calibration_watermark_activity_camera_setting}) {
            click(settings, id);
        }
        CameraSP sp = new CameraSP(app);
        // A single click on each switch leaves these four on and the last two off, so the first
        // four start off and the two capture switches start on.
        assertTrue(sp.isReferenceLineShow() && sp.isVibrationOpen() && sp.isSoundOpen() && sp.isAddRulerWaterMark());
        assertFalse(sp.isOpticalStabilizationOpen() || sp.isNoiseReductionOpen());
        choose(settingsCtl, R.id.item_switch_awb_mode_activity_camera_setting, app.getString(R.string.text_daylight));
        choose(settingsCtl, R.id.item_switch_output_resolution_activity_camera_setting, "1280 * 720");
        choose(settingsCtl, R.id.item_switch_preview_resolution_activity_camera_setting, "1280 * 720");
        assertEquals("1280 * 720", text(settings, R.id.tv_current_output_resolution_activity_camera_setting));
        assertEquals("1280 * 720", text(settings, R.id.tv_current_preview_resolution_activity_camera_setting));
        assertEquals(app.getString(R.string.text_daylight), text(settings, R.id.tv_current_awb_mode_activity_camera_setting));
        click(settings, R.id.iv_back_activity_camera_setting);
        assertTrue(settings.isFinishing());

        // The camera screen was paused by settings(); resuming it makes it read the stored
        // settings and issue new requests.
        camera.resume();
        waitFor(() -> PhoneCamera.last(CaptureRequest.CONTROL_AWB_MODE) == CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT);
        // Repeated after waitFor so that a timeout still fails with the concrete expected and
        // actual values.
        assertEquals(CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT, (int) PhoneCamera.last(CaptureRequest.CONTROL_AWB_MODE));
        assertEquals(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF, (int) PhoneCamera.last(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE));
        assertEquals(CaptureRequest.NOISE_REDUCTION_MODE_OFF, (int) PhoneCamera.last(CaptureRequest.NOISE_REDUCTION_MODE));
        // Reference lines: column 120 (a third of the screen) is lighter than the specimen's paper.
        assertTrue(light(shot(act, "camera-j9-reference-lines"), 119, 121, 150, 450, 210) > 200);
        // The output resolution chosen above applies to the still: 1280 px wide instead of 1920.
        File photo = takePhoto(act, R.id.iv_action_activity_camera_main)[0];
        assertEquals(1280, BitmapFactory.decodeFile(photo.getPath()).getWidth());
        // With vibration switched on, the shutter vibrates for 200 ms.
        assertEquals(200, shadowOf(act.getSystemService(Vibrator.class)).getMilliseconds());

        // The front camera: the choice travels back to the camera screen, which opens it.
        toSettings = settings(act);
        settingsCtl = Robolectric.buildActivity(CameraSettingAct.class, toSettings.intent).setup();
        Intent chosen = choose(settingsCtl, R.id.item_switch_camera_activity_camera_setting, app.getString(R.string.text_front_camera));
        assertTrue(settingsCtl.get().isFinishing());
        // The option's result intent is delivered to the camera screen as the result of its
        // request 116, as it would be after the settings screen finishes.
        shadowOf(act).receiveResult(toSettings.intent, shadowOf(settingsCtl.get()).getResultCode(), chosen);
        camera.resume();
        // PhoneCamera.CAMERAS lists opened camera ids in order; its last entry is the camera in
        // use now.
        waitFor(() -> PhoneCamera.CAMERAS.get(PhoneCamera.CAMERAS.size() - 1).equals("1"));
        assertEquals("1", PhoneCamera.CAMERAS.get(PhoneCamera.CAMERAS.size() - 1));
        assertEquals("1", new CameraSP(app).getCustomCameraId());
        // It has no square sizes: 1 : 1 is refused.
        click(act, R.id.iv_expansion_activity_camera_main);
        nextToast();
        popup(act).findViewById(R.id.iv_1_to_1_window_camera_expansion).performClick();
        idle();
        assertEquals("This ratio ( 1 : 1 ) is not support by current camera", toast());
        // The refused ratio leaves the current ratio at 16:9.
        assertEquals("16 : 9", CameraSetting.getInstance().getCurRatioEntity().getTag());
    }

    /**
     * With noise reduction on by default, the request uses the highest mode the back camera
     * offers.
     */
    @Test
    public void noiseReductionAsksForTheBestModeTheCameraHas() throws Exception {
        // Only opening the screen is needed; the first repeating request already carries the mode.
        open(cameraIntent());
        // The back camera offers off, fast and high quality; noise reduction is on by default.
        assertEquals(CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY, (int) PhoneCamera.last(CaptureRequest.NOISE_REDUCTION_MODE));
    }

    /**
     * CameraPostAct with a purpose. Action 4 passes the still to PhotoShowAct with path, action
     * and title in the "data" bundle, and that screen uploads it as the user's cover. Action 6
     * finishes with result 205. With no action given, an error dialog closes the screen.
     */
    @Test
    public void shootingForAPurposeReturnsThePhotoToTheCaller() throws Exception {
        // A new cover: the photo goes on to the preview screen that uploads it.
        CameraPostAct cover = Robolectric.buildActivity(CameraPostAct.class, postIntent(4)).setup().get();
        // CameraPostAct needs its preview surface to start before the shutter responds, just as
        // CameraMainAct does.
        preview(cover);
        click(cover, R.id.iv_action_activity_camera_post);
        waitFor(() -> shadowOf(cover).peekNextStartedActivity() != null);
        Intent show = shadowOf(cover).getNextStartedActivity();
        assertEquals(PhotoShowAct.class.getName(), show.getComponent().getClassName());
        Bundle data = show.getBundleExtra("data");
        assertEquals(outputDir().listFiles()[0].getPath(), data.getString("path"));
        assertEquals(4, data.getInt("action"));
        assertEquals(app.getString(R.string.text_title_update_cover), data.getString("title"));
        assertEquals(1920, BitmapFactory.decodeFile(data.getString("path")).getWidth());
        // The preview uploads the photo as the signed-in user's new cover (the cover change, here from the camera).
        StartupTestBase.login("cam@example.org");
        // The started intent is reused unchanged, so the bundle checked above is exactly what
        // PhotoShowAct receives.
        PhotoShowAct coverShow = Robolectric.buildActivity(PhotoShowAct.class, show).setup().get();
        click(coverShow, R.id.iv_upload_activity_photo_show);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_policy).performClick();
        waitFor(coverShow::isFinishing);
        String coverUrl = Backend.user("cam@example.org").get("cover").getAsString();
        // The backend's stored cover URL must serve byte-for-byte the file the camera saved.
        try (InputStream in = new URL(coverUrl).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(data.getString("path")).toPath()), in.readAllBytes());
        }

        // Feedback: the camera closes with result 205 and the caller reloads its photos.
        CameraPostAct feedback = Robolectric.buildActivity(CameraPostAct.class, postIntent(6)).setup().get();
        preview(feedback);
        click(feedback, R.id.iv_action_activity_camera_post);
        waitFor(feedback::isFinishing);
        assertEquals(205, shadowOf(feedback).getResultCode());
        // Two image rows: the cover still and the feedback still, each inserted once.
        assertEquals(2, mediaRows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());

        // Without a purpose the screen shows an error and closes.
        CameraPostAct none = Robolectric.buildActivity(CameraPostAct.class, postIntent(0)).setup().get();
        // With no action given, the error dialog is shown during setup, before any click.
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        error.findViewById(R.id.tv_confirm_dialog_error).performClick();
        idle();
        assertTrue(none.isFinishing());
    }

    // ------------------------------------------------------------------------------------------

    /** The Intent that ActivityIntentManager.startCameraMainAct() builds. */
    private Intent cameraIntent() {
        // actionSelect 0 is the value the camera screen is started with here.
        Bundle data = new Bundle();
        data.putInt("actionSelect", 0);
        return new Intent(app, CameraMainAct.class).putExtra("data", data);
    }

    /** The Intent that ActivityIntentManager.startCameraPostAct(action) builds (0: none given). */
    private Intent postIntent(int action) {
        Bundle data = new Bundle();
        // A zero action leaves the bundle without the key, which exercises the no-purpose path of
        // CameraPostAct.
        if (action > 0) {
            data.putInt("actionSelect", action);
        }
        return new Intent(app, CameraPostAct.class).putExtra("data", data);
    }

    /** The camera screen with its preview running. */
    private CameraMainAct open(Intent intent) throws Exception {
        // Rejects intents that start some other screen, including the one started from MainAct's
        // dialog.
        assertEquals(CameraMainAct.class.getName(), intent.getComponent().getClassName());
        camera = Robolectric.buildActivity(CameraMainAct.class, intent).setup();
        preview(camera.get());
        return camera.get();
    }

    /** The preview surface comes up and the HAL starts streaming to it. */
    private static void preview(Activity act) throws Exception {
        // Running pending tasks first lets the activity finish setting up before the surface is
        // reported. The size taken before the call means only requests issued after it satisfy the
        // wait, not ones from earlier screens.
        idle();
        int before = PhoneCamera.REQUESTS.size();
        PhoneCamera.previewSurfaceReady(act);
        waitFor(() -> PhoneCamera.REQUESTS.size() > before);
    }

    /**
     * The folder that CameraSP reports as the output root, where stills and videos are written.
     */
    private File outputDir() {
        return new File(new CameraSP(app).getCameraOutputRootPath());
    }

    /** Presses the shutter and waits for "Photo saved"; the files in the output folder. */
    private File[] takePhoto(Activity act, int shutter) throws Exception {
        // The result lists every file in the folder, not only the new one, so callers that take a
        // second still sort it and pick by index.
        click(act, shutter);
        waitToast(act, R.string.text_take_photo_success);
        return outputDir().listFiles();
    }

    /** Expansion drop-down, then its settings icon; the camera screen pauses under the settings. */
    private ShadowActivity.IntentForResult settings(CameraMainAct act) {
        // The settings icon sits in the expansion popup, so the popup is opened first. Settings
        // are started with request 116.
        click(act, R.id.iv_expansion_activity_camera_main);
        popup(act).findViewById(R.id.iv_camera_setting_window_camera_expansion).performClick();
        idle();
        ShadowActivity.IntentForResult next = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(CameraSettingAct.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(116, next.requestCode);
        // Robolectric does not pause the camera screen when another activity starts, so the pause
        // is done here. The caller later resumes it.
        camera.pause();
        return next;
    }

    /** A settings row opens the option list; picks the option with this text and goes back. */
    private Intent choose(ActivityController<CameraSettingAct> settingsCtl, int row, String option) {
        // Every option screen is started with request 117. Rows are matched by label prefix, and
        // every matching row is clicked. Only rows the RecyclerView has laid out are searched, and
        // if none matches, nothing is clicked. The result is handed back to the settings screen
        // and also returned, so the caller can pass it on to the camera screen.
        CameraSettingAct settings = settingsCtl.get();
        click(settings, row);
        ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(117, next.requestCode);
        settingsCtl.pause();
        CameraOptionAct options = Robolectric.buildActivity(CameraOptionAct.class, next.intent).setup().get();
        RecyclerView list = options.findViewById(R.id.rv_activity_camera_option);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_content_rv_camera_option);
            if (label.getText().toString().startsWith(option)) {
                list.getChildAt(i).performClick();
            }
        }
        click(options, R.id.iv_back_activity_camera_option);
        assertTrue(options.isFinishing());
        Intent result = shadowOf(options).getResultIntent();
        shadowOf(settings).receiveResult(next.intent, shadowOf(options).getResultCode(), result);
        settingsCtl.resume();
        return result;
    }

    /**
     * The window as the user sees it (target/screenshots/NAME.png), the preview showing the scene
     * the HAL streams to it: Robolectric draws a TextureView blank.
     */
    private static Bitmap shot(Activity act, String name) throws Exception {
        // Robolectric draws a TextureView blank. For the duration of the screenshot, the content's
        // background is replaced with one of the same colour that also draws PhoneCamera's frame
        // at the preview's window position. The preview is hidden so its blank surface does not
        // cover the frame. Both changes are undone afterwards. The cast requires the content
        // background to be a ColorDrawable.
        View preview = act.findViewById(R.id.view_preview_camera);
        View content = ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
        Drawable background = content.getBackground();
        Bitmap frame = PhoneCamera.preview(preview.getWidth(), preview.getHeight());
        int[] at = new int[2];
        preview.getLocationInWindow(at);
        content.setBackground(new ColorDrawable(((ColorDrawable) background).getColor()) {
            @Override
            public void draw(Canvas canvas) {
                super.draw(canvas);
                canvas.drawBitmap(frame, at[0], at[1], null);
            }
        });
        preview.setVisibility(View.INVISIBLE);
        File file = screenshot(act.getWindow().getDecorView(), name);
        preview.setVisibility(View.VISIBLE);
        content.setBackground(background);
        return BitmapFactory.decodeFile(file.getPath());
    }

    /** Pixels in [x0,x1)×[y0,y1) whose blue is at least minBlue (white on the specimen's paper). */
    private static int light(Bitmap bitmap, int x0, int x1, int y0, int y1, int minBlue) {
        // In the reference-line check the region is 2 × 300 = 600 pixels, of which more than 200
        // must pass.
        int n = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                n += Color.blue(bitmap.getPixel(x, y)) >= minBlue ? 1 : 0;
            }
        }
        return n;
    }

    /** Pixels in [x0,x1)×[y0,y1) that are near black (the scene's label). */
    private static int dark(Bitmap bitmap, int x0, int x1, int y0, int y1) {
        // A pixel counts when its brightest channel is below 60: (50, 40, 59) counts, (60, 0, 0)
        // does not.
        int n = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int px = bitmap.getPixel(x, y);
                n += Math.max(Color.red(px), Math.max(Color.green(px), Color.blue(px))) < 60 ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Text of the latest toast since the last ShadowToast.reset(), or null if there has been none.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The assert after waitFor reports the actual toast text if the expected one never appears.
     */
    private static void waitToast(Activity act, int text) throws Exception {
        waitFor(() -> act.getString(text).equals(toast()));
        assertEquals(act.getString(text), toast());
    }

    /** ToastUtils drops a toast that comes within 2 s (wall clock) of the last one. */
    private static void nextToast() throws InterruptedException {
        // 2100 ms leaves a 100 ms margin over the 2 s window. It is a real sleep because looper
        // time does not move the throttle's clock.
        Thread.sleep(2100);
    }

    /**
     * Works only for views that are TextViews; any other view fails the cast.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Each getDrawable call returns a new Drawable object, so two loads of one resource are
     * compared through their ConstantState.
     */
    private static boolean shows(ImageView view, int drawable) {
        return view.getDrawable().getConstantState().equals(view.getContext().getDrawable(drawable).getConstantState());
    }

    /**
     * idle() runs the work the click posts, so its effects can be checked right after.
     */
    private static void click(Activity act, int id) {
        act.findViewById(id).performClick();
        idle();
    }

    /** The last window shown over the activity (a popup). */
    private static View popup(Activity act) {
        // Relies on the popup being the window added last to the activity's window manager.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(act.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /**
     * Down and up at the same point with no move in between, then idle() so the tap's posted work
     * runs.
     */
    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** Rows of one media store collection as "folder of its file under external storage/|display_name|file size". */
    private static List<String> mediaRows(android.net.Uri collection) throws IOException {
        // Rows are read in _id order. The folder is the canonical parent path with the canonical
        // external root and its separator removed. For a file directly under
        // <root>/DCIM/Camera/TINYSCOPE, that gives "DCIM/Camera/TINYSCOPE". The size is read from
        // disk when the query runs.
        List<String> rows = new ArrayList<>();
        String root = Environment.getExternalStorageDirectory().getCanonicalPath();
        try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(collection,
                new String[]{"_display_name", "_data"}, null, null, "_id")) {
            while (c.moveToNext()) {
                File file = new File(c.getString(1));
                String folder = file.getParentFile().getCanonicalPath().substring(root.length() + 1);
                rows.add(folder + "/|" + c.getString(0) + "|" + file.length());
            }
        }
        return rows;
    }
}
