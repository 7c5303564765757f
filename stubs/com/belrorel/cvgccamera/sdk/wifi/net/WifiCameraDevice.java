package com.belrorel.cvgccamera.sdk.wifi.net;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.camera.SpecimenScene;

/**
 * Stands in for the Wi-Fi camera (ScopeCAM_V…) and the link to it, which WifiCameraCommand
 * calls: it holds the camera's controls (V4L2 ids, range, default, value) and resolutions, and
 * makes JPEG frames of stubs.camera.SpecimenScene at the current resolution that follow the
 * controls: focus (blur unless FocusAuto), exposure (when ExposureAuto is 1 = manual; 3 keeps it
 * automatic), white balance (unless WhiteBalanceAuto), brightness, contrast, hue, saturation and
 * gain. No socket is opened.
 * <p>
 * The system property {@value #PROP_MODEL} picks the camera: "micro" (default, max 3840 x 3104),
 * "tele" (max 3840 x 2160) or "off" (no camera answers). Values persist for the run, as on a
 * powered camera, until the model changes.
 */
public class WifiCameraDevice {

    public static final String PROP_MODEL = "tinyscope.wifi.camera";

    private static final int ID_BRIGHTNESS = 9963776;
    private static final int ID_CONTRAST = 9963777;
    private static final int ID_SATURATION = 9963778;
    private static final int ID_HUE = 9963779;
    private static final int ID_WHITE_BALANCE_AUTO = 9963788;
    private static final int ID_GAIN = 9963795;
    private static final int ID_WHITE_BALANCE = 9963802;
    private static final int ID_EXPOSURE_AUTO = 10094849;
    private static final int ID_EXPOSURE = 10094850;
    private static final int ID_FOCUS = 10094858;
    private static final int ID_FOCUS_AUTO = 10094860;
    /** V4L2: 1 = manual, 3 = aperture priority (automatic). */
    private static final int EXPOSURE_AUTO_MANUAL = 1;

    private static String model;
    /** id → {min, max, step, def, cur} */
    private static final Map<Integer, int[]> controls = new LinkedHashMap<>();
    private static final List<int[]> resolutions = new ArrayList<>();
    private static int width, height;
    private static boolean isStreaming;
    private static int frameCount;

    /** Stand-in control: the next call finds a freshly powered camera (defaults, not streaming). */
    public static synchronized void reset() {
        model = null;
        isStreaming = false;
    }

    private static boolean isPresent() {
        String current = System.getProperty(PROP_MODEL, "micro");
        if ("off".equals(current)) {
            isStreaming = false;
            return false;
        }
        if (!current.equals(model)) {
            model = current;
            build("tele".equals(current));
        }
        return true;
    }

    private static void build(boolean tele) {
        controls.clear();
        control(ID_BRIGHTNESS, -64, 64, 1, 0);
        control(ID_CONTRAST, 0, 100, 1, 50);
        control(ID_SATURATION, 0, 100, 1, 50);
        control(ID_HUE, -180, 180, 1, 0);
        control(ID_WHITE_BALANCE_AUTO, 0, 1, 1, 1);
        control(9963792, 100, 500, 1, 300);         // Gamma
        control(ID_GAIN, 0, 100, 1, 0);
        control(9963800, 0, 2, 1, 1);               // PowerLineFrequency
        control(ID_WHITE_BALANCE, 2800, 6500, 10, 4600);
        control(9963803, 0, 100, 1, 50);            // Sharpness
        control(9963804, 0, 2, 1, 1);               // BacklightCompensation
        control(ID_EXPOSURE_AUTO, 0, 3, 1, 3);
        control(ID_EXPOSURE, 1, 10000, 1, 156);     // 100 µs units
        control(ID_FOCUS, 0, 1000, 1, 500);
        control(ID_FOCUS_AUTO, 0, 1, 1, 1);
        control(10291459, 1, 100, 1, 80);           // JpegQuality
        resolutions.clear();
        resolutions.add(tele ? new int[]{3840, 2160} : new int[]{3840, 3104});
        resolutions.add(new int[]{1920, 1080});
        resolutions.add(new int[]{1280, 720});
        resolutions.add(new int[]{640, 360});
        width = 1280;
        height = 720;
    }

    private static void control(int id, int min, int max, int step, int def) {
        controls.put(id, new int[]{min, max, step, def, def});
    }

    /**
     * The control list as JSON ({"controls":[{id, min, max, step, def, cur}…]}), or null when no
     * camera answers.
     */
    public static synchronized String loadConfigList() {
        if (!isPresent()) {
            return null;
        }
        List<Map<String, Integer>> list = new ArrayList<>();
        for (Map.Entry<Integer, int[]> entry : controls.entrySet()) {
            int[] c = entry.getValue();
            Map<String, Integer> item = new LinkedHashMap<>();
            item.put("id", entry.getKey());
            item.put("min", c[0]);
            item.put("max", c[1]);
            item.put("step", c[2]);
            item.put("def", c[3]);
            item.put("cur", c[4]);
            list.add(item);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("controls", list);
        return new Gson().toJson(reply);
    }

    /**
     * {width, height} pairs, or null when no camera answers.
     */
    public static synchronized int[][] loadResolutions() {
        return isPresent() ? resolutions.toArray(new int[0][]) : null;
    }

    public static synchronized boolean setResolution(int w, int h) {
        if (!isPresent()) {
            return false;
        }
        for (int[] size : resolutions) {
            if (size[0] == w && size[1] == h) {
                width = w;
                height = h;
                return true;
            }
        }
        return false;
    }

    /**
     * False for an id the camera lacks or a value out of its range.
     */
    public static synchronized boolean setControl(int id, int value) {
        int[] c = isPresent() ? controls.get(id) : null;
        if (c == null || value < c[0] || value > c[1]) {
            return false;
        }
        c[4] = value;
        return true;
    }

    public static synchronized boolean openStream() {
        isStreaming = isPresent();
        return isStreaming;
    }

    public static synchronized void closeStream() {
        isStreaming = false;
    }

    /**
     * The next frame as JPEG at the current resolution, or null when not streaming.
     */
    public static byte[] getFrame() {
        int w, h, defocus;
        ColorMatrix color;
        String label;
        synchronized (WifiCameraDevice.class) {
            if (!isStreaming || !isPresent()) {
                return null;
            }
            w = width;
            h = height;
            defocus = value(ID_FOCUS_AUTO) > 0 ? 0 : Math.abs(value(ID_FOCUS) - SpecimenScene.IN_FOCUS_POSITION);
            float exposure = value(ID_EXPOSURE_AUTO) == EXPOSURE_AUTO_MANUAL
                    ? (float) value(ID_EXPOSURE) / controls.get(ID_EXPOSURE)[3] : 1f;
            float warm = value(ID_WHITE_BALANCE_AUTO) > 0 ? 0 : (4600 - value(ID_WHITE_BALANCE)) / 6000f;
            color = SpecimenScene.color(value(ID_BRIGHTNESS), value(ID_CONTRAST) / 50f, value(ID_HUE),
                    value(ID_SATURATION) / 50f, Math.min(8f, exposure) * (1f + value(ID_GAIN) / 100f),
                    1f - warm, 1f + warm);
            label = "ScopeCAM_V " + model + "  #" + (++frameCount);
        }
        Bitmap frame = SpecimenScene.draw(w, h, label, defocus, color);
        byte[] jpeg = SpecimenScene.jpeg(frame);
        frame.recycle();
        return jpeg;
    }

    private static int value(int id) {
        return controls.get(id)[4];
    }
}
