/*
 * Stand-in for the ML (Molink) Wi-Fi camera's native library (com.wifiview.nativelibs, JNI), a plain
 * device stand-in written from the callers in MlCameraNativeComponent. It opens no socket: the
 * address the app passes only has to match the simulated device's own (192.168.10.123). Frames
 * are JPEG bytes of stubs.camera.SpecimenScene at the current resolution, blurred by the distance
 * from the in-focus position (unless focus is auto) and coloured by brightness, contrast, hue,
 * saturation and gain. setOnline(false) takes the device away (no handle, no frames) to exercise
 * the app's retries.
 */
package com.wifiview.nativelibs;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import stubs.camera.SpecimenScene;

public class NativeLibs {

    private static final String DEVICE_ADDRESS = "192.168.10.123";
    private static final int CID_FOCUS_AUTO = 10094860;
    private static final int CID_FOCUS = 10094858;

    /** width, height, fps */
    private static final int[][] RESOLUTIONS = {{640, 480, 30}, {1280, 720, 30}, {1920, 1080, 30}, {2592, 1944, 15}};

    private static boolean online = true;
    private static long nextHandle = 1;
    private static final Map<Long, Boolean> cameras = new HashMap<>();
    private static int width = 1920, height = 1080;
    private static int frameCount = 0;
    private static String name = "ScopeCAM_ML";
    private static String password = "";

    // brightness, contrast, hue, saturation, sharpness, gain
    private static final MLCameraParams[] params = {
            new MLCameraParams(-64, 64, 0, 1),
            new MLCameraParams(0, 100, 50, 1),
            new MLCameraParams(-180, 180, 0, 1),
            new MLCameraParams(0, 100, 50, 1),
            new MLCameraParams(0, 100, 50, 1),
            new MLCameraParams(0, 100, 0, 1)};
    private static final MLCameraParams focusAuto = new MLCameraParams(0, 1, 1, 1);
    private static final MLCameraParams focus = new MLCameraParams(0, 1000, 500, 1);

    private NativeLibs() {
    }

    /** Stand-in control: with false the device is unreachable. */
    public static synchronized void setOnline(boolean isOnline) {
        online = isOnline;
        if (!isOnline) {
            cameras.replaceAll((handle, previewing) -> false);
        }
    }

    /** Stand-in control: a freshly powered device (online, no cameras, defaults) for each test. */
    public static synchronized void reset() {
        online = true;
        cameras.clear();
        width = 1920;
        height = 1080;
        name = "ScopeCAM_ML";
        password = "";
        for (MLCameraParams param : params) {
            param.cur = param.def;
        }
        focusAuto.cur = focusAuto.def;
        focus.cur = focus.def;
    }

    private static boolean reachable(String ip) {
        return online && Objects.equals(ip, DEVICE_ADDRESS);
    }

    public static synchronized long nativeCreateCamera(String ip) {
        if (!reachable(ip)) {
            return -1;
        }
        long handle = nextHandle++;
        cameras.put(handle, false);
        return handle;
    }

    public static synchronized void nativeDestroyCamera(long handle) {
        cameras.remove(handle);
    }

    public static synchronized boolean nativeStartPreview(long handle) {
        if (!online || !cameras.containsKey(handle)) {
            return false;
        }
        cameras.put(handle, true);
        return true;
    }

    public static synchronized void nativeStopPreview(long handle) {
        if (cameras.containsKey(handle)) {
            cameras.put(handle, false);
        }
    }

    /** The next frame as JPEG bytes; null when the camera is not previewing. */
    public static byte[] nativeGetFrameBuffer(long handle) {
        int w, h;
        int[] values = new int[6];
        int focusDistance, frameNumber;
        synchronized (NativeLibs.class) {
            if (!online || !Boolean.TRUE.equals(cameras.get(handle))) {
                return null;
            }
            w = width;
            h = height;
            for (int i = 0; i < 6; i++) {
                values[i] = params[i].cur;
            }
            focusDistance = focusAuto.cur > 0 ? 0 : Math.abs(focus.cur - SpecimenScene.IN_FOCUS_POSITION);
            frameNumber = ++frameCount;
        }
        // brightness -64..64 (offset), contrast 0..100 (50 = 1x), hue -180..180 degrees,
        // saturation 0..100 (50 = 1x), gain 0..100 (0 = 1x, 100 = 2x); sharpness is not drawn.
        ColorMatrix color = SpecimenScene.color(values[0], values[1] / 50f, values[2], values[3] / 50f,
                1f + values[5] / 100f, 1f, 1f);
        Bitmap frame = SpecimenScene.draw(w, h, name + "  #" + frameNumber, focusDistance, color);
        byte[] jpeg = SpecimenScene.jpeg(frame);
        frame.recycle();
        return jpeg;
    }

    /** [count, {wLo, wHi, hLo, hHi, fps} x count] */
    public static byte[] nativeCmdGetResolution(String ip) {
        if (!reachable(ip)) {
            return null;
        }
        byte[] data = new byte[1 + RESOLUTIONS.length * 5];
        data[0] = (byte) RESOLUTIONS.length;
        for (int i = 0; i < RESOLUTIONS.length; i++) {
            int c = 1 + i * 5;
            data[c] = (byte) RESOLUTIONS[i][0];
            data[c + 1] = (byte) (RESOLUTIONS[i][0] >> 8);
            data[c + 2] = (byte) RESOLUTIONS[i][1];
            data[c + 3] = (byte) (RESOLUTIONS[i][1] >> 8);
            data[c + 4] = (byte) RESOLUTIONS[i][2];
        }
        return data;
    }

    /** Takes (width, height, fps) of a listed resolution; 1 on success, 0 otherwise. */
    public static synchronized int nativeCmdSetResolution(String ip, int w, int h, int fps) {
        if (!reachable(ip)) {
            return -1;
        }
        for (int[] resolution : RESOLUTIONS) {
            if (resolution[0] == w && resolution[1] == h) {
                width = w;
                height = h;
                return 1;
            }
        }
        return 0;
    }

    public static synchronized MLCameraParams[] nativeCmdGetCameraParams(String ip) {
        if (!reachable(ip)) {
            return null;
        }
        MLCameraParams[] copies = new MLCameraParams[params.length];
        for (int i = 0; i < params.length; i++) {
            copies[i] = params[i].copy();
        }
        return copies;
    }

    public static synchronized MLCameraParams nativeCmdQueryCameraValue(String ip, int cid) {
        MLCameraParams param = valueOf(cid);
        return reachable(ip) && param != null ? param.copy() : null;
    }

    public static synchronized int nativeCmdSetCameraParams(String ip, int brightness, int contrast, int hue,
                                                            int saturation, int sharpness, int gain) {
        if (!reachable(ip)) {
            return -1;
        }
        int[] values = {brightness, contrast, hue, saturation, sharpness, gain};
        for (int i = 0; i < params.length; i++) {
            params[i].cur = clamp(params[i], values[i]);
        }
        return 1;
    }

    public static synchronized int nativeCmdSetCameraValue(String ip, int cid, int value) {
        MLCameraParams param = valueOf(cid);
        if (!reachable(ip) || param == null) {
            return -1;
        }
        param.cur = clamp(param, value);
        return 1;
    }

    public static synchronized int nativeCmdSetName(String ip, String newName) {
        if (!reachable(ip) || newName == null || newName.isEmpty()) {
            return -1;
        }
        name = newName;
        return 1;
    }

    public static synchronized int nativeCmdSetPassword(String ip, String newPassword) {
        if (!reachable(ip) || newPassword == null) {
            return -1;
        }
        password = newPassword;
        return 1;
    }

    public static synchronized int nativeCmdClearPassword(String ip) {
        if (!reachable(ip)) {
            return -1;
        }
        password = "";
        return 1;
    }

    /** A reboot ends every running preview; the app has to start again. */
    public static synchronized int nativeCmdSendReboot(String ip) {
        if (!reachable(ip)) {
            return -1;
        }
        cameras.replaceAll((handle, previewing) -> false);
        return 1;
    }

    private static MLCameraParams valueOf(int cid) {
        switch (cid) {
            case CID_FOCUS_AUTO:
                return focusAuto;
            case CID_FOCUS:
                return focus;
            default:
                return null;
        }
    }

    private static int clamp(MLCameraParams param, int value) {
        return Math.max(param.min, Math.min(param.max, value));
    }
}
