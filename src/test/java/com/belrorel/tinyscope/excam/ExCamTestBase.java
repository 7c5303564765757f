package com.belrorel.tinyscope.excam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.activity.MainAct;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import android.provider.MediaStore;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.wifiview.nativelibs.NativeLibs;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Opens camera screens the way a user does: main screen, camera button, picker row. */
@Config(qualifiers = "w360dp-h760dp")
public abstract class ExCamTestBase extends AppTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUpDevices() {
        Robolectric.setupContentProvider(AlbumProvider.class, MediaStore.AUTHORITY);
        NativeLibs.setOnline(true);
    }

    /** Runs the main looper and the device threads together for about the given time. */
    protected static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 40) {
            idleFor(30);
            Thread.sleep(10);
        }
    }

    /** Runs until the camera screen's preview shows a frame and its controls are available. */
    protected static ExCamLayout<?, ?, ?, ?, ?> waitForPreview(Activity act) throws InterruptedException {
        ExCamLayout<?, ?, ?, ?, ?> layout = act.findViewById(R.id.item_ui_activity_ex_cam);
        for (int i = 0; i < 200 && !(layout.isAvailable() && showsFrame(layout.getCameraPreview())); i++) {
            run(40);
        }
        assertTrue("no preview", layout.isAvailable() && showsFrame(layout.getCameraPreview()));
        return layout;
    }

    /** The colour at the middle of the view as drawn (the preview is black without a frame). */
    protected static int centreColour(View view) {
        Bitmap bmp = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2);
    }

    protected static boolean showsFrame(View preview) {
        return centreColour(preview) != Color.BLACK;
    }

    /** Runs until a toast starting with the text shows. */
    protected static String waitForToast(String start) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast.startsWith(start)) {
                return toast;
            }
            run(40);
        }
        throw new AssertionError("no toast \"" + start + "\", last: " + ShadowToast.getTextOfLatestToast());
    }

    @After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        idle();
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
        return null;
    }

    /** MainAct as StartupAct opens it (StartTest covers that way), storage granted. */
    protected MainAct openMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return start(MainAct.class, new Intent(RuntimeEnvironment.getApplication(), MainAct.class));
    }

    /** Camera button, then the picker row. */
    protected void pickCamera(MainAct main, int rowId) {
        main.findViewById(R.id.iv_camera_bottom_activity_main).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(rowId).performClick();
        idle();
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

    /** The screen the activity asked for, started. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }
}
