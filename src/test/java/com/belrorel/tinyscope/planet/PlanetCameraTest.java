/*
 * Drives the planet telescope screen end to end under Robolectric and checks the effects on
 * PlanetHead's reported pitch and rotation, the camera settings singleton, the media store, toasts
 * and dialogs. Each test opens the screen, mostly through openPlanet, which waits for the camera
 * and closes the guide. It then works the views with taps, holds and drags, runs the looper, and
 * polls with runUntil until the head settles. Positions are read against the head's starting point
 * of pitch 75 and rotation 180, and photo counts start from an empty store, so each test expects
 * the head and media store to begin fresh. Small private helpers find arrows, fill fields, count
 * photos and tracker threads, and confirm tip dialogs.
 */
package com.belrorel.tinyscope.planet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.cvgccamera.sdk.planet.core.PlanetCommand;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraResolution;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraSetting;
import com.belrorel.cvgccamera.sdk.wifi.net.WifiCameraDevice;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.excam.ExCamExpansionAct;
import com.belrorel.tinyscope.ui.activity.excam.PlanetTeleCamAct;
import com.belrorel.tinyscope.ui.dialog.TestResultDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.planet.PlanetHead;

/** The planet screen's jobs on the planet head and Wi-Fi camera stand-ins. */
@Config(qualifiers = "w731dp-h411dp-land")
public class PlanetCameraTest extends PlanetTestBase {

    /**
     * Waits up to 5 s until the camera settings report available and the landscape capture control
     * is enabled, so later taps act on a ready screen; 300 ms more of looper time passes before
     * the guide is closed.
     */
    private PlanetTeleCamAct openPlanet() throws InterruptedException {
        PlanetTeleCamAct act = open(PlanetTeleCamAct.class);
        assertTrue("first frame", runUntil(5000, () -> WifiCameraSetting.getInstance().isAvailable()
                && act.findViewById(R.id.iv_action_layout_ex_cam_control_landscape).isEnabled()));
        run(300);
        closeGuide(act);
        return act;
    }

    /** From the camera picker to the planet screen; photo and resolution through its Wi-Fi camera. */
    @Test
    public void cameraFunctionsFromPicker() throws Exception {
        MainAct main = open(MainAct.class);
        click(main.findViewById(R.id.iv_camera_bottom_activity_main));
        // The picker is the latest dialog after the bottom camera button. Its planet item records
        // an intent for the planet screen, and the test launches that screen itself from the
        // intent because Robolectric does not start activities.
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.item_planet_tele_cam_dialog_camera_select));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanetTeleCamAct.class.getName(), next.getComponent().getClassName());
        PlanetTeleCamAct act = start(PlanetTeleCamAct.class, next).get();
        // Waits only for the camera here, not also for the enabled control as openPlanet does.
        assertTrue(runUntil(5000, () -> WifiCameraSetting.getInstance().isAvailable()));
        run(300);
        shot(act, "planet-guide");
        closeGuide(act);

        click(act.findViewById(R.id.iv_action_layout_ex_cam_control_landscape));
        // The photo is confirmed twice: first by a toast naming a .jpeg file, then by exactly one
        // row in the media store, which holds only if the store started empty.
        assertTrue(runUntil(3000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(".jpeg")));
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }

        click(act.findViewById(R.id.item_resolution_layout_ex_cam_action_landscape));
        run(200);
        RecyclerView list = act.findViewById(R.id.rv_resolution_layout_ex_cam_resolution_landscape);
        // The list offers four resolutions; the one at position 2 must switch the camera to 1920 x
        // 1080, polled on width and then checked on height.
        assertEquals(4, list.getAdapter().getItemCount());
        shot(act, "planet-resolution");
        click(list.findViewHolderForAdapterPosition(2).itemView);
        WifiCameraResolution resolution = WifiCameraSetting.getInstance().getWifiCameraParam().getWifiCameraResolution();
        assertTrue(runUntil(3000, () -> resolution.getCurResolution().getWidth() == 1920));
        assertEquals(1080, resolution.getCurResolution().getHeight());
    }

    /**
     * Each control panel reuses the same arrow ids, so the arrow is looked up inside the panel
     * given by control.
     */
    private static View arrow(PlanetTeleCamAct act, int control, int arrow) {
        return act.findViewById(control).findViewById(arrow);
    }

    /** Hold an arrow and the head turns that way until it is let go, at either speed stage. */
    @Test
    public void holdToMove() throws Exception {
        PlanetTeleCamAct act = openPlanet();
        View down = arrow(act, R.id.planet_pitch_layout_ex_cam, R.id.iv_direction_down_layout_planet_control);
        View up = arrow(act, R.id.planet_pitch_layout_ex_cam, R.id.iv_direction_up_layout_planet_control);
        View left = arrow(act, R.id.planet_rotate_layout_ex_cam, R.id.iv_direction_left_layout_planet_control);
        View right = arrow(act, R.id.planet_rotate_layout_ex_cam, R.id.iv_direction_right_layout_planet_control);

        hold(down, 600);
        waitHeadStill();
        // Pitch starts at 75, so fast is how far a 600 ms hold at the fast stage moved it; it must
        // exceed half a degree, and it later bounds the slow stage.
        double fast = PlanetHead.pitchLocation() - 75;
        assertTrue("down " + fast, fast > 0.5);
        hold(up, 600);
        waitHeadStill();
        // The up hold must bring pitch back below where the down hold left it, 75 + fast.
        assertTrue(PlanetHead.pitchLocation() < 75 + fast);
        hold(right, 600);
        waitHeadStill();
        double rotate = PlanetHead.rotateLocation();
        // Rotation starts at 180; a right hold must pass 181, and a left hold must then lower it
        // again.
        assertTrue("right " + rotate, rotate > 181);
        hold(left, 600);
        waitHeadStill();
        assertTrue(PlanetHead.rotateLocation() < rotate);

        // The action bar's speed item switches to the slow stage.
        click(act.findViewById(R.id.item_speed_layout_ex_cam_action_landscape));
        double before = PlanetHead.pitchLocation();
        hold(down, 600);
        waitHeadStill();
        double slow = PlanetHead.pitchLocation() - before;
        // Slow must be positive yet under half of fast: with fast at 3.0 degrees, slow must fall
        // between 0 and 1.5.
        assertTrue("slow " + slow + " fast " + fast, slow > 0 && slow < fast / 2);
        shot(act, "planet-hold");
    }

    /**
     * Counts live threads named TrackerThread across the JVM; the test compares against a count
     * taken first, so threads left by other work do not matter.
     */
    private static long trackerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("TrackerThread")).count();
    }

    /**
     * A short tap on an arrow and the screen closed right after it: the head still stops, and the
     * screen's tracker thread ends.
     */
    @Test
    public void shortTapThenLeaveStopsTheHead() throws Exception {
        // Baseline taken before this screen exists.
        long trackers = trackerThreads();
        ActivityController<PlanetTeleCamAct> screen = start(PlanetTeleCamAct.class, screenIntent(PlanetTeleCamAct.class));
        PlanetTeleCamAct act = screen.get();
        assertTrue("first frame", runUntil(5000, () -> WifiCameraSetting.getInstance().isAvailable()));
        run(300);
        closeGuide(act);
        View down = arrow(act, R.id.planet_pitch_layout_ex_cam, R.id.iv_direction_down_layout_planet_control);
        touch(down, MotionEvent.ACTION_DOWN);
        // This sleep is wall time, not looper time, so the tap stays short and nothing the screen
        // posted has run yet.
        Thread.sleep(50);
        touch(down, MotionEvent.ACTION_UP);
        // The looper has not run since the tap: its release is still pending as the screen closes.
        screen.pause().stop().destroy();
        run(1000);
        // The thread count must fall back to the baseline, and once the head stops, its pitch must
        // not change at all over another second.
        assertTrue("tracker thread ended", runUntil(2000, () -> trackerThreads() == trackers));
        waitHeadStill();
        double stopped = PlanetHead.pitchLocation();
        run(1000);
        assertEquals(stopped, PlanetHead.pitchLocation(), 0);
    }

    /** Each tap on a step arrow moves the head one step (1 s of motion) that way. */
    @Test
    public void tapStepMoves() throws Exception {
        PlanetTeleCamAct act = openPlanet();
        View down = arrow(act, R.id.planet_pitch_layout_ex_cam5, R.id.item_direction_down_layout_planet_control);
        View left = arrow(act, R.id.planet_rotate_layout_ex_cam5, R.id.item_direction_left_layout_planet_control);

        click(down);
        waitHeadStill();
        double step = PlanetHead.pitchLocation() - 75;
        // One pitch step is about 2.29 degrees, within 0.3; two taps put pitch at 75 + 2 * step.
        assertEquals(2.29, step, 0.3);
        click(down);
        waitHeadStill();
        assertEquals(75 + 2 * step, PlanetHead.pitchLocation(), 0.3);
        click(left);
        waitHeadStill();
        // A rotate step is larger: one left tap from 180 must end near 173.9, within 0.5.
        assertEquals(180 - 6.1, PlanetHead.rotateLocation(), 0.5);
    }

    /**
     * Sets a run panel's field text directly, without key events.
     */
    private static void type(View panel, int field, String text) {
        ((EditText) panel.findViewById(field)).setText(text);
    }

    /**
     * The run panels turn the head continuously (interval 0) until tapped again, or in steps
     * with a pause between them, taking photos in the pauses when interval photos are on.
     */
    @Test
    public void continuousAndIntervalMoves() throws Exception {
        PlanetTeleCamAct act = openPlanet();
        View rotatePanel = act.findViewById(R.id.planet_rotate_layout_ex_cam6);
        // Speed 300 with interval 0 runs continuously. The second tap on the same arrow, after a
        // second of looper time, ends the run, which must leave rotation 4 to 15 degrees past 180.
        type(rotatePanel, R.id.et_x_speed_layout_planet_control, "300");
        type(rotatePanel, R.id.et_interval_time_speed_layout_planet_control, "0");
        click(rotatePanel.findViewById(R.id.item_direction_right_layout_planet_control));
        run(1000);
        click(rotatePanel.findViewById(R.id.item_direction_right_layout_planet_control));
        waitHeadStill();
        double rotate = PlanetHead.rotateLocation();
        assertTrue(String.valueOf(rotate), rotate > 184 && rotate < 195);

        TextView intervalPhoto = act.findViewById(R.id.tv_interval_photo_layout_planet_control);
        click(intervalPhoto);
        // Tapping interval photos changes its label at once, before any run starts.
        assertEquals("拍摄中", intervalPhoto.getText().toString());
        View pitchPanel = act.findViewById(R.id.planet_pitch_layout_ex_cam6);
        // Speed 400, 500 ms of motion and a 1500 ms pause; the 3 s of looper time between the two
        // taps on the down arrow leaves room for the two runs counted below.
        type(pitchPanel, R.id.et_y_speed_layout_planet_control, "400");
        type(pitchPanel, R.id.et_exercise_time_layout_planet_control, "500");
        type(pitchPanel, R.id.et_interval_time_speed_layout_planet_control, "1500");
        View down = pitchPanel.findViewById(R.id.item_direction_down_layout_planet_control);
        click(down);
        shot(act, "planet-interval");
        run(3000);
        click(down);
        waitHeadStill();
        // Two runs of 500 ms at 2.29 degrees a second.
        assertEquals(75 + 2.29, PlanetHead.pitchLocation(), 0.4);
        // The run sets manual exposure 4096 on the camera; each pause took photos.
        assertTrue(WifiCameraDevice.loadConfigList().contains("{\"id\":10094850,\"min\":1,\"max\":10000,\"step\":1,\"def\":156,\"cur\":4096}"));
        // The photo count is polled for up to 3 s until the pauses have stored at least four.
        assertTrue(runUntil(3000, () -> photoCount() >= 4));
    }

    /** A number too long for a run panel's field counts as left empty. */
    @Test
    public void overlongNumberInARunPanel() throws Exception {
        PlanetTeleCamAct act = openPlanet();
        View pitchPanel = act.findViewById(R.id.planet_pitch_layout_ex_cam6);
        // Eleven digits, more than an int can hold; the head must still move down by more than
        // half a degree during the second-long run.
        type(pitchPanel, R.id.et_y_speed_layout_planet_control, "99999999999");
        type(pitchPanel, R.id.et_interval_time_speed_layout_planet_control, "0");
        View down = pitchPanel.findViewById(R.id.item_direction_down_layout_planet_control);
        click(down);
        run(1000);
        click(down);
        waitHeadStill();
        assertTrue(String.valueOf(PlanetHead.pitchLocation()), PlanetHead.pitchLocation() > 75.5);
    }

    /**
     * Counts every row in the external images store, where photos taken during the test end up.
     */
    private static int photoCount() {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    /**
     * Checks the latest dialog's message, taps its confirm button and returns that dialog; a
     * caller's next getLatestDialog then sees whatever the confirm opened.
     */
    private static Dialog confirmTip(String content) {
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(content, ((TextView) tip.findViewById(R.id.tv_content_dialog_tip)).getText().toString());
        click(tip.findViewById(R.id.tv_confirm_dialog_tip));
        return tip;
    }

    /** Reset sends the head home, from the action bar and from the settings screen's reset. */
    @Test
    public void resetToHome() throws Exception {
        PlanetTeleCamAct act = openPlanet();
        View right = arrow(act, R.id.planet_rotate_layout_ex_cam, R.id.iv_direction_right_layout_planet_control);
        hold(right, 600);
        waitHeadStill();
        assertTrue(PlanetHead.rotateLocation() > 181);

        // Reset from the action bar: after the confirm, the loading dialog must read Success
        // within 3 s, rotation must be exactly 180 again, and 1.6 s later the dialog must be gone.
        click(act.findViewById(R.id.item_reset_layout_ex_cam_action_landscape));
        confirmTip("Reset the telescope to its start position?");
        Dialog loading = ShadowDialog.getLatestDialog();
        TextView text = loading.findViewById(R.id.tv_dialog_ex_cam);
        assertTrue(runUntil(3000, () -> "Success".contentEquals(text.getText())));
        assertEquals(180, PlanetHead.rotateLocation(), 0);
        run(1600);
        assertFalse(loading.isShowing());

        hold(right, 600);
        waitHeadStill();
        click(act.findViewById(R.id.item_expansion_layout_ex_cam_action_landscape));
        // The settings screen is started for a result. Its reset finishes it with code 209, which
        // the test hands back to the planet screen before polling the head back to 180.
        Intent settings = shadowOf(act).getNextStartedActivityForResult().intent;
        ExCamExpansionAct expansion = start(ExCamExpansionAct.class, settings).get();
        // Pitch repair is listed on this settings screen for the planet link.
        assertEquals(View.VISIBLE, expansion.findViewById(R.id.item_pitch_repair_activity_ex_cam_expansion).getVisibility());
        click(expansion.findViewById(R.id.item_reset_activity_ex_cam_expansion));
        confirmTip("Reset the telescope to its start position?");
        assertTrue(expansion.isFinishing());
        assertEquals(209, shadowOf(expansion).getResultCode());
        shadowOf(act).receiveResult(settings, 209, null);
        assertTrue(runUntil(3000, () -> PlanetHead.rotateLocation() == 180));
    }

    /**
     * The whole-scene run sets the exposure, sweeps the head over 10 x 7 tiles and shows the
     * stitched panorama; a tap on a tile points the head there and moves the frame marker to it.
     */
    @Test
    public void wholeSceneThenPointAtTile() throws Exception {
        PlanetTeleCamAct act = openPlanet();
        click(act.findViewById(R.id.item_ws_layout_ex_cam_action_landscape));
        run(1000);
        Dialog loading = ShadowDialog.getLatestDialog();
        TextView text = loading.findViewById(R.id.tv_dialog_ex_cam);
        // While sweeping, the loading dialog's text becomes a percentage; Success is allowed up to
        // two minutes, and afterwards the camera width must be 640.
        assertTrue(runUntil(20000, () -> text.getText().toString().endsWith("%")));
        shot(act, "planet-whole-scene-running");
        assertTrue(text.getText().toString(), runUntil(120000, () -> "Success".contentEquals(text.getText())));
        assertEquals(640, WifiCameraSetting.getInstance().getWifiCameraParam().getWifiCameraResolution().getCurResolution().getWidth());
        // 1.6 s more lets the loading dialog close before the scene views are checked.
        run(1600);

        View scene = act.findViewById(R.id.view_whole_scene_layout_ex_cam);
        assertEquals(View.VISIBLE, scene.getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.iv_whole_scene_visibility_mode_layout_ex_cam).getVisibility());
        ImageView image = scene.findViewById(R.id.iv_whole_scene);
        assertTrue(runUntil(3000, () -> image.getDrawable() instanceof BitmapDrawable));
        double endX = PlanetHead.rotateLocation();
        double endY = PlanetHead.pitchLocation();
        // The sweep leaves rotation past 200 and pitch past 80; these end points are the base for
        // the tile check below.
        assertTrue(endX > 200 && endY > 80);
        shot(act, "planet-whole-scene");

        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at the centre of the tile in column 7, row 3 (counting from 0) of the
        // 10 x 7 grid. With a 1000 px wide image, x is 750 and the marker is expected near 700,
        // within half a tile.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                image.getWidth() * 7.5f / 10, image.getHeight() * 3.5f / 7, 0);
        image.dispatchTouchEvent(up);
        View marker = scene.findViewById(R.id.view_rectangle);
        float tileWidth = image.getWidth() / 10f;
        float tileHeight = image.getHeight() / 7f;
        assertTrue(runUntil(6000, () -> Math.abs(marker.getTranslationX() - 7 * tileWidth) < tileWidth / 2
                && Math.abs(marker.getTranslationY() - 3 * tileHeight) < tileHeight / 2));
        // Pointing at that tile turns the head back from the sweep's end, by more than 5 degrees
        // of rotation and more than 3 of pitch.
        assertTrue(PlanetHead.rotateLocation() < endX - 5);
        assertTrue(PlanetHead.pitchLocation() < endY - 3);
        shot(act, "planet-whole-scene-tile");
    }

    /** The whole scene needs room to turn: a head near its turning limit stops it with a message. */
    @Test
    public void wholeSceneRefusedNearLimit() throws Exception {
        // Every callback is ignored; only the head's position afterwards is checked.
        PlanetCommand.OnControlListener ignore = new PlanetCommand.OnControlListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(NControlResult result) {
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onFail() {
            }
        };
        // Drives the head through the SDK directly, before the screen opens, until its rotation
        // reads exactly 360.
        new PlanetCommand().startRotateExecute(new NControlBean(NControlBean.AXIS_ROTATE, 1, 0, 0, 10, 2, 0, 0), ignore);
        assertEquals(360, PlanetHead.rotateLocation(), 0);

        PlanetTeleCamAct act = openPlanet();
        click(act.findViewById(R.id.item_ws_layout_ex_cam_action_landscape));
        assertTrue(runUntil(15000, () -> "The rotation axis may reach its limit".equals(ShadowToast.getTextOfLatestToast())));
        double probed = PlanetHead.rotateLocation();
        // The run probes first: rotation stops somewhere between 324 and 360, then stays put for 2
        // s, and no dialog is left showing.
        assertTrue(String.valueOf(probed), probed > 324 && probed < 360);
        run(2000);
        assertEquals(probed, PlanetHead.rotateLocation(), 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The whole scene with a head that no longer answers ends with a message instead of waiting on. */
    @Test
    public void wholeSceneFailsWhenTheHeadDoesNotAnswer() throws Exception {
        PlanetTeleCamAct act = openPlanet();
        // The head stops answering only after the screen is up, so the failure has to come from
        // the whole-scene run itself.
        PlanetHead.stop();
        click(act.findViewById(R.id.item_ws_layout_ex_cam_action_landscape));
        assertTrue(runUntil(15000, () -> "Whole Scene Fail".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Sends a down, two moves (to the midpoint, then to the end) 50 ms apart, and an up, recycling
     * each event after it is dispatched.
     */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        for (MotionEvent e : new MotionEvent[]{
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0),
                MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0),
                MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x2, y2, 0),
                MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x2, y2, 0)}) {
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * In track mode a box drawn around a target right of the centre is followed: the tracker
     * keeps it and the head turns toward it; leaving track mode stops the head. A box too small
     * is dropped.
     */
    @Test
    public void objectTracking() throws Exception {
        PlanetTeleCamAct act = openPlanet();
        ImageView track = act.findViewById(R.id.iv_track_layout_ex_cam);
        click(track);
        View overlay = act.findViewById(R.id.planet_tracking_overlay);
        View target = act.findViewById(R.id.track_target_rect);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // A 10 x 10 box is too small: no target shows and rotation stays exactly 180.
        drag(overlay, 500, 150, 510, 160);
        run(500);
        assertEquals(View.GONE, target.getVisibility());
        assertEquals(180, PlanetHead.rotateLocation(), 0);

        // An 80 x 80 box is kept, and rotation must pass 180.2 within 5 s.
        drag(overlay, 590, 150, 670, 230);
        assertTrue(runUntil(5000, () -> PlanetHead.rotateLocation() > 180.2));
        // The overlay places the target box when it is drawn.
        shot(act, "planet-tracking");
        assertEquals(View.VISIBLE, target.getVisibility());
        // A second screenshot after 100 ms of looper time.
        run(100);
        shot(act, "planet-tracking");

        // Leaving track mode hides the overlay; once the head stops, rotation must hold still for
        // a second.
        click(track);
        assertEquals(View.GONE, overlay.getVisibility());
        waitHeadStill();
        double stopped = PlanetHead.rotateLocation();
        run(1000);
        assertEquals(stopped, PlanetHead.rotateLocation(), 0);
    }

    /** Taps an engineering control and checks the toast it shows. */
    private static void tapTest(PlanetTeleCamAct act, int id, String toast) {
        click(act.findViewById(id));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The engineering controls: the head's own pitch self-test (down to one end, up to the
     * other, home), the rotate limit sweep, the pitch tap test and the pitch angle test, each
     * started and stopped from its control.
     */
    @Test
    public void engineeringTests() throws Exception {
        PlanetTeleCamAct act = openPlanet();
        // The self-test is seen in three stages, each polled for up to 4 s: pitch above 140, then
        // below 10, then exactly 75.
        tapTest(act, R.id.tv_pitch_fireware_layout_planet_control, "开始俯仰脱机限位");
        assertTrue(runUntil(4000, () -> PlanetHead.pitchLocation() > 140));
        assertTrue(runUntil(4000, () -> PlanetHead.pitchLocation() < 10));
        assertTrue(runUntil(4000, () -> PlanetHead.pitchLocation() == 75));

        // The same control starts and stops the rotate sweep, and each tap shows its own toast.
        tapTest(act, R.id.tv_rotate_limit_layout_planet_control, "开始旋转限位");
        run(1000);
        assertTrue(PlanetHead.rotateLocation() > 182);
        tapTest(act, R.id.tv_rotate_limit_layout_planet_control, "停止旋转限位");
        waitHeadStill();
        double rotate = PlanetHead.rotateLocation();
        run(1500);
        assertEquals(rotate, PlanetHead.rotateLocation(), 0);

        tapTest(act, R.id.tv_pitch_click_layout_planet_control, "俯仰点按测试");
        run(1000);
        click(act.findViewById(R.id.tv_pitch_click_layout_planet_control));
        waitHeadStill();
        double pitch = PlanetHead.pitchLocation();
        // The tap test lowers the pitch reading from 75, so after it is stopped pitch must be
        // below 74.7.
        assertTrue(String.valueOf(pitch), pitch < 74.7);

        tapTest(act, R.id.tv_pitch_circle_layout_planet_control, "俯仰角度测试");
        run(1000);
        click(act.findViewById(R.id.tv_pitch_circle_layout_planet_control));
        waitHeadStill();
        // The angle test must lower pitch by more than another degree and then hold it for a
        // second.
        assertTrue(PlanetHead.pitchLocation() < pitch - 1);
        pitch = PlanetHead.pitchLocation();
        run(1000);
        assertEquals(pitch, PlanetHead.pitchLocation(), 0);
    }

    /**
     * The frame-rate test that runs with the stream; when frames come too slowly (here the
     * looper clock runs about ten times faster than the camera's frames) it ends in a failed
     * result dialog.
     */
    @Test
    public void frameRateTestDialog() throws Exception {
        PlanetTeleCamAct act = openPlanet();
        // The loop is bounded by 30 s of wall time. Each pass advances the looper 1 s but sleeps
        // only 100 ms, which makes the camera's frames arrive too slowly for the test.
        long end = System.currentTimeMillis() + 30000;
        while (!(ShadowDialog.getLatestDialog() instanceof TestResultDialog) && System.currentTimeMillis() < end) {
            idleFor(1000);
            Thread.sleep(100);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        // Checks the title and content text and saves a screenshot of the dialog's window;
        // confirming must close it.
        assertTrue(result instanceof TestResultDialog);
        assertEquals("帧率测试结果", ((TextView) result.findViewById(R.id.tv_title_dialog_tip)).getText().toString());
        assertEquals("帧率测试不通过", ((TextView) result.findViewById(R.id.tv_content_dialog_tip)).getText().toString());
        screenshot(result.getWindow().getDecorView(), "planet-fps-result");
        click(result.findViewById(R.id.tv_confirm_dialog_tip));
        assertFalse(result.isShowing());
    }
}
