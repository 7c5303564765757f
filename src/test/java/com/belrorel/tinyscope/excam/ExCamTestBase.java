package com.belrorel.tinyscope.excam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.belrorel.cvgccamera.sdk.wifi.net.WifiCameraDevice;
import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.utils.ToastUtils;
import com.wifiview.nativelibs.NativeLibs;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Opens camera screens the way a user does (main screen, camera button, picker row) on the device
 * stand-ins, with the phone's media store standing in as the stubs' MediaStoreProvider.
 */
@Config(qualifiers = "w360dp-h760dp")
public abstract class ExCamTestBase extends AppTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUpDevices() {
        NativeLibs.reset();
        WifiCameraDevice.reset();
        System.clearProperty(WifiCameraDevice.PROP_MODEL);
    }

    /** The first file the app saved to the phone's media store (photos, then videos). */
    static File savedFile() {
        for (android.net.Uri table : new android.net.Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(table,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns._ID)) {
                if (c.moveToFirst()) return new File(c.getString(0));
            }
        }
        throw new AssertionError("nothing saved to the media store");
    }

    @After
    public void closeScreens() throws InterruptedException {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        run(200);
    }

    /** Runs the main looper and the device threads together for about the given time. */
    protected static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 40) {
            toastsAllowed();
            idleFor(30);
            Thread.sleep(10);
        }
    }

    /** ToastUtils drops a toast within 2 s (real time) of the last one; here the user reads each. */
    private static void toastsAllowed() {
        ReflectionHelpers.setStaticField(ToastUtils.class, "showStartMills", 0L);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        idle();
        return c.get();
    }

    protected ActivityController<?> controllerOf(Activity act) {
        for (ActivityController<?> c : started) {
            if (c.get() == act) {
                return c;
            }
        }
        throw new AssertionError();
    }

    /** MainAct as StartupAct opens it (StartTest covers that way), storage granted. */
    protected MainAct openMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return start(MainAct.class, new Intent(RuntimeEnvironment.getApplication(), MainAct.class));
    }

    /** Camera button, then the picker row. */
    protected static void pickCamera(MainAct main, int rowId) {
        click(main, R.id.iv_camera_bottom_activity_main);
        clickIn(ShadowDialog.getLatestDialog(), rowId);
    }

    /** The screen the activity asked for, started. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** A tap on the view (ButterKnife takes one tap per looper turn). */
    protected static void click(Activity act, int id) {
        View v = act.findViewById(id);
        assertNotNull("no view " + id, v);
        toastsAllowed();
        v.performClick();
        idle();
    }

    protected static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** A finger put down (ACTION_DOWN) or lifted (ACTION_UP) at a point given as view fractions. */
    protected static void touch(View v, int action, float fx, float fy) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, v.getWidth() * fx, v.getHeight() * fy, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    protected static void tap(View v, float fx, float fy) {
        touch(v, MotionEvent.ACTION_DOWN, fx, fy);
        touch(v, MotionEvent.ACTION_UP, fx, fy);
    }

    /** Runs until the condition holds, at most about 20 s of real time. */
    protected static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        return runUntil(20000, condition);
    }

    protected static boolean runUntil(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            run(40);
        }
        return condition.getAsBoolean();
    }

    /** Where a seek bar's thumb stands (0..100). */
    protected static int progressOf(Activity act, int id) {
        return ReflectionHelpers.getField(act.findViewById(id), "curProgress");
    }

    /** Runs until the camera screen's preview shows a frame and its controls are available. */
    protected static ExCamLayout<?, ?, ?, ?, ?> waitForPreview(Activity act) throws InterruptedException {
        ExCamLayout<?, ?, ?, ?, ?> layout = act.findViewById(R.id.item_ui_activity_ex_cam);
        assertTrue("no preview", runUntil(() -> layout.isAvailable() && showsFrame(layout.getCameraPreview())));
        run(300);   // the camera's settings load just after the first frame
        return layout;
    }

    /** The view as drawn. */
    protected static Bitmap drawn(View view) {
        Bitmap bmp = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp;
    }

    /** The preview is black until a frame arrives. */
    protected static boolean showsFrame(View preview) {
        Bitmap bmp = drawn(preview);
        return bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2) != Color.BLACK;
    }

    /** Runs until a toast starting with the text shows. */
    protected static String waitForToast(String start) throws InterruptedException {
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(start));
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast.startsWith(start)) {
            return toast;
        }
        throw new AssertionError("no toast \"" + start + "\", last: " + ShadowToast.getTextOfLatestToast());
    }

    /** Plugs in a USB camera with the given product name, permission granted. */
    protected static UsbDevice attachUsb(String productName) throws Exception {
        Constructor<?> ctor = null;
        for (Constructor<?> c : UsbDevice.class.getDeclaredConstructors()) {
            if (c.getParameterCount() > 5 && c.getParameterTypes()[0] == String.class) {
                ctor = c;
            }
        }
        Class<?>[] types = ctor.getParameterTypes();
        Object[] args = new Object[types.length];
        String[] strings = {"/dev/bus/usb/001/002", "Vendor", productName, "1.0"};
        int s = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == String.class) {
                args[i] = strings[s++];
            } else if (types[i] == int.class) {
                args[i] = 0;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i].isArray()) {
                args[i] = Array.newInstance(types[i].getComponentType(), 0);
            } else if (types[i].isInterface()) {
                args[i] = Proxy.newProxyInstance(types[i].getClassLoader(), new Class<?>[]{types[i]}, (p, m, a) -> null);
            }
        }
        ctor.setAccessible(true);
        UsbDevice device = (UsbDevice) ctor.newInstance(args);
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        return device;
    }
}
