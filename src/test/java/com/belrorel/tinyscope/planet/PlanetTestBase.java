package com.belrorel.tinyscope.planet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belrorel.cvgccamera.sdk.planet.net.PlanetNetWork;
import com.belrorel.cvgccamera.sdk.wifi.net.WifiCameraDevice;
import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.utils.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubs.planet.PlanetHead;

/**
 * Runs each test with the planet head stand-in on 127.0.0.1 and the app's planet settings pointed
 * at it; the screens come from the Intents that ActivityIntentManager builds.
 */
public abstract class PlanetTestBase extends AppTestBase {

    /** Looper time for one frame to be drawn. */
    private static final long FRAME = 20;

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startHead() throws Exception {
        // Frames wait for the looper like other messages: an animation then takes its own time
        // instead of moving the looper clock ahead of the head's (real) clock.
        ShadowChoreographer.setPaused(true);
        // ButterKnife takes one click per frame through a static flag that a posted message sets
        // again; a test that ended in between (its looper cleared) would leave it off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The app lets one toast through per 2 s of real time; a toast of the test before would
        // hold back this test's first one.
        Field lastToast = ToastUtils.class.getDeclaredField("showStartMills");
        lastToast.setAccessible(true);
        lastToast.setLong(null, 0);
        PlanetHead.start(0, 0);
        // The head carries the telescope model of the Wi-Fi camera, freshly powered.
        WifiCameraDevice.reset();
        System.setProperty(WifiCameraDevice.PROP_MODEL, "tele");
        System.setProperty(PlanetNetWork.PROP_HOST, "127.0.0.1");
        System.setProperty(PlanetNetWork.PROP_PORT_PREFIX + "8091", String.valueOf(PlanetHead.versionPort()));
        System.setProperty(PlanetNetWork.PROP_PORT_PREFIX + "8092", String.valueOf(PlanetHead.controlPort()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopHead() {
        // Screens close as the system closes them, so their camera streams and timers end.
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already closed
            }
        }
        screens.clear();
        idle();
        PlanetHead.stop();
        System.clearProperty(WifiCameraDevice.PROP_MODEL);
        System.clearProperty(PlanetNetWork.PROP_HOST);
        System.clearProperty(PlanetNetWork.PROP_PORT_PREFIX + "8091");
        System.clearProperty(PlanetNetWork.PROP_PORT_PREFIX + "8092");
    }

    /** The Intent ActivityIntentManager starts a screen with (no arguments). */
    protected static Intent screenIntent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(ActivityIntentManager.KEY_DEFAULT_BUNDLE, (Bundle) null);
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return start(screen, screenIntent(screen)).get();
    }

    /** Starts the screen and lets its first frame come (its views are then attached). */
    protected <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        idleFor(FRAME);
        return controller;
    }

    /**
     * Lets the given real time pass while the main looper's clock follows it, never faster (a
     * delayed message never runs before its real time), so that device threads (real time) and
     * the app's handlers (looper time) stay in step.
     */
    protected static void run(long millis) throws InterruptedException {
        runUntil(millis, () -> false);
    }

    /** As run, but returns early once the condition holds; true when it held. */
    protected static boolean runUntil(long millis, BooleanSupplier condition) throws InterruptedException {
        long start = System.currentTimeMillis();
        long last = start;
        while (last - start < millis) {
            long now = System.currentTimeMillis();
            idleFor(Math.min(now - last, 25));
            last = now;
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(5);
        }
        return condition.getAsBoolean();
    }

    /**
     * A tap on a view that has been drawn (a dialog that just opened gets its first frame), and a
     * frame after it (ButterKnife takes one click per frame).
     */
    protected static void click(View view) {
        idleFor(FRAME);
        view.performClick();
        idleFor(FRAME);
    }

    protected static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Holds the view for about the given time and lets go. */
    protected static void hold(View view, long millis) throws InterruptedException {
        touch(view, MotionEvent.ACTION_DOWN);
        run(millis);
        touch(view, MotionEvent.ACTION_UP);
        run(200);
    }

    /** A screenshot after the next frame (so that views just changed are laid out). */
    protected static void shot(Activity activity, String name) throws Exception {
        idleFor(FRAME);
        screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Closes the first-run guide the way the user does, with its close button. */
    protected static void closeGuide(Activity activity) {
        View close = activity.getWindow().getDecorView().findViewById(R.id.iv_close_layout_guide_camera_landscape);
        if (close != null) {
            close.performClick();
            idle();
        }
    }

    /** Waits until the head stands still (its location stops changing). */
    protected static void waitHeadStill() throws InterruptedException {
        double[] last = {Double.NaN, Double.NaN};
        for (int i = 0; i < 100; i++) {
            run(150);
            double r = PlanetHead.rotateLocation();
            double p = PlanetHead.pitchLocation();
            if (r == last[0] && p == last[1]) {
                return;
            }
            last[0] = r;
            last[1] = p;
        }
        assertEquals("head still moving", last[0], PlanetHead.rotateLocation(), 0);
    }
}
