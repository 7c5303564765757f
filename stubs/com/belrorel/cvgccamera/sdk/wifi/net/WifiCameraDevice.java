package com.belrorel.cvgccamera.sdk.wifi.net;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Wi-Fi camera (ScopeCAM_V…) and the link to it, which WifiCameraCommand
 * calls: it holds the camera's controls (V4L2 ids, range, default, value) and resolutions, and
 * makes JPEG frames that change (a moving disc and the frame number) whose brightness follows
 * exposure, gain and brightness. No socket is opened.
 * <p>
 * The system property {@value #PROP_MODEL} picks the camera: "micro" (default, max 3840 x 3104),
 * "tele" (max 3840 x 2160) or "off" (no camera answers). Values persist for the run, as on a
 * powered camera, until the model changes.
 */
public class WifiCameraDevice {

    public static final String PROP_MODEL = "tinyscope.wifi.camera";

    private static final int ID_BRIGHTNESS = 9963776;
    private static final int ID_GAIN = 9963795;
    private static final int ID_EXPOSURE_AUTO = 10094849;
    private static final int ID_EXPOSURE = 10094850;
    private static final int ID_JPEG_QUALITY = 10291459;
    private static final int EXPOSURE_AUTO_ON = 3;

    private static String model;
    /** id → {min, max, step, def, cur} */
    private static final Map<Integer, int[]> controls = new LinkedHashMap<>();
    private static final List<int[]> resolutions = new ArrayList<>();
    private static int width, height;
    private static boolean isStreaming;
    private static int frameCount;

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
        control(9963777, 0, 100, 1, 50);            // Contrast
        control(9963778, 0, 100, 1, 60);            // Saturation
        control(9963779, -180, 180, 1, 0);          // Hue
        control(9963788, 0, 1, 1, 1);               // WhiteBalanceAuto
        control(9963792, 100, 500, 1, 300);         // Gamma
        control(ID_GAIN, 0, 100, 1, 0);
        control(9963800, 0, 2, 1, 1);               // PowerLineFrequency
        control(9963802, 2800, 6500, 10, 4600);     // WhiteBalance (K)
        control(9963803, 0, 100, 1, 50);            // Sharpness
        control(9963804, 0, 2, 1, 1);               // BacklightCompensation
        control(ID_EXPOSURE_AUTO, 0, 3, 1, EXPOSURE_AUTO_ON);
        control(ID_EXPOSURE, 1, 10000, 1, 156);     // 100 µs units
        control(10094858, 0, 1000, 1, 500);         // Focus
        control(10094860, 0, 1, 1, 1);              // FocusAuto
        control(ID_JPEG_QUALITY, 1, 100, 1, 80);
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
        int w, h, level, quality, frame;
        synchronized (WifiCameraDevice.class) {
            if (!isStreaming || !isPresent()) {
                return null;
            }
            w = width;
            h = height;
            level = light();
            quality = controls.get(ID_JPEG_QUALITY)[4];
            frame = ++frameCount;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(level, level, Math.min(255, level + 20)));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(255 - level, 200, 60));
        float radius = h / 8f;
        float x = radius + (frame * w / 120f) % (w - 2 * radius);
        canvas.drawCircle(x, h / 2f, radius, paint);
        paint.setColor(level > 128 ? Color.BLACK : Color.WHITE);
        paint.setTextSize(h / 16f);
        canvas.drawText("ScopeCAM " + model + " #" + frame, h / 20f, h / 10f, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * Grey level of the scene: mid grey under auto exposure, else rising with the cube root of
     * the exposure time (default 156 = mid grey) and with gain, shifted by brightness.
     */
    private static int light() {
        int brightness = controls.get(ID_BRIGHTNESS)[4];
        if (controls.get(ID_EXPOSURE_AUTO)[4] == EXPOSURE_AUTO_ON) {
            return Math.max(0, Math.min(255, 128 + brightness));
        }
        double exposure = Math.cbrt(controls.get(ID_EXPOSURE)[4] / 156.0);
        double gain = 1 + 3 * controls.get(ID_GAIN)[4] / 100.0;
        return (int) Math.max(0, Math.min(255, 128 * exposure * gain + brightness));
    }
}
