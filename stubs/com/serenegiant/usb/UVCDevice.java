/*
 * Stand-in for a UVC camera and the native UVC library that talks to it over the USB connection, a
 * plain device stand-in written from the callers in UsbCameraCommand. open() accepts any opened
 * UsbDeviceConnection; the product name picks the model: "PC 4k Camera" is the telescope camera
 * (up to 3840 x 2160), anything else the microscope camera ("cvgc_camera"). Frames are MJPEG
 * (JPEG bytes) of stubs.camera.SpecimenScene at the preview size, delivered at the size's frame
 * rate. Controls are held by name with min/max/def/cur; the picture follows them: focus (blur
 * unless FocusAuto), exposure (when ExposureMode is 1 = manual; 8 = aperture priority keeps it
 * automatic), white balance temperature (unless WhiteBalanceAuto), brightness, contrast, hue,
 * saturation and gain. Sharpness, Privacy and WhiteBalanceComponentAuto are not offered.
 */
package com.serenegiant.usb;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.camera.SpecimenScene;

public class UVCDevice {

    public static final int EXPOSURE_MODE_MANUAL = 1;
    public static final int EXPOSURE_MODE_APERTURE_PRIORITY = 8;

    private static final int[][] MICRO_SIZES = {{640, 480, 30}, {1280, 720, 30}, {1920, 1080, 30}, {2592, 1944, 15}};
    private static final int[][] TELE_SIZES = {{1280, 720, 30}, {1920, 1080, 30}, {3840, 2160, 15}};

    /** name -> {min, max, def, cur} */
    private final Map<String, int[]> controls = new LinkedHashMap<>();
    private final int[][] sizes;
    private final String productName;
    private int width = 1920, height = 1080, fps = 30;
    private boolean isPreviewing = false;
    private boolean isOpen = true;
    private long nextFrameTime;
    private int frameCount;

    private UVCDevice(String productName) {
        this.productName = productName;
        this.sizes = "PC 4k Camera".equals(productName) ? TELE_SIZES : MICRO_SIZES;
        control("Brightness", -64, 64, 0);
        control("Contrast", 0, 100, 50);
        control("Saturation", 0, 100, 50);
        control("Hue", -180, 180, 0);
        control("Gain", 0, 100, 0);
        control("Exposure", 1, 5000, 156);
        control("ExposureMode", EXPOSURE_MODE_MANUAL, EXPOSURE_MODE_APERTURE_PRIORITY, EXPOSURE_MODE_APERTURE_PRIORITY);
        control("Focus", 0, 1000, 500);
        control("FocusAuto", 0, 1, 1);
        control("WhiteBalance", 2800, 6500, 4600);
        control("WhiteBalanceAuto", 0, 1, 1);
    }

    private void control(String name, int min, int max, int def) {
        controls.put(name, new int[]{min, max, def, def});
    }

    private static volatile UVCDevice lastOpened;

    /** Returns null without an opened connection. */
    public static UVCDevice open(UsbDevice device, UsbDeviceConnection connection) {
        if (device == null || connection == null) {
            return null;
        }
        lastOpened = new UVCDevice(device.getProductName());
        return lastOpened;
    }

    /** Stand-in control: the camera opened last, to read what it now holds. */
    public static UVCDevice lastOpened() {
        return lastOpened;
    }

    public synchronized void close() {
        isPreviewing = false;
        isOpen = false;
    }

    /** {width, height, fps} of each frame size the camera offers. */
    public List<int[]> getSupportedSizes() {
        List<int[]> list = new ArrayList<>();
        for (int[] size : sizes) {
            list.add(size.clone());
        }
        return list;
    }

    /** Only offered sizes are taken, and only while not previewing. */
    public synchronized boolean setPreviewSize(int w, int h) {
        if (!isOpen || isPreviewing) {
            return false;
        }
        for (int[] size : sizes) {
            if (size[0] == w && size[1] == h) {
                width = w;
                height = h;
                fps = size[2];
                return true;
            }
        }
        return false;
    }

    public synchronized boolean startPreview() {
        if (!isOpen) {
            return false;
        }
        isPreviewing = true;
        nextFrameTime = System.currentTimeMillis();
        return true;
    }

    public synchronized void stopPreview() {
        isPreviewing = false;
    }

    /**
     * Waits for the next frame time and returns that frame as JPEG bytes; null when not
     * previewing.
     */
    public byte[] readFrame() {
        long wait;
        synchronized (this) {
            if (!isPreviewing) {
                return null;
            }
            long now = System.currentTimeMillis();
            wait = nextFrameTime - now;
            nextFrameTime = Math.max(nextFrameTime, now) + 1000 / fps;
        }
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                return null;
            }
        }
        int w, h, defocus;
        ColorMatrix color;
        String label;
        synchronized (this) {
            if (!isPreviewing) {
                return null;
            }
            w = width;
            h = height;
            defocus = value("FocusAuto") > 0 ? 0 : Math.abs(value("Focus") - SpecimenScene.IN_FOCUS_POSITION);
            float exposure = value("ExposureMode") == EXPOSURE_MODE_MANUAL
                    ? (float) value("Exposure") / controls.get("Exposure")[2] : 1f;
            float warm = value("WhiteBalanceAuto") > 0 ? 0 : (4600 - value("WhiteBalance")) / 6000f;
            color = SpecimenScene.color(value("Brightness"), value("Contrast") / 50f, value("Hue"),
                    value("Saturation") / 50f, Math.min(8f, exposure) * (1f + value("Gain") / 100f),
                    1f - warm, 1f + warm);
            label = productName + "  #" + (++frameCount);
        }
        Bitmap frame = SpecimenScene.draw(w, h, label, defocus, color);
        byte[] jpeg = SpecimenScene.jpeg(frame);
        frame.recycle();
        return jpeg;
    }

    /** {min, max, def} of an offered control, or null. */
    public synchronized int[] getControl(String name) {
        int[] control = controls.get(name);
        return control == null ? null : new int[]{control[0], control[1], control[2]};
    }

    /** Current value; 0 for a control that is not offered. */
    public synchronized int getValue(String name) {
        return controls.containsKey(name) ? value(name) : 0;
    }

    /**
     * Values are clamped to the range. Refused: unknown controls, an ExposureMode other than 1 or
     * 8, and Exposure / Focus / WhiteBalance while their automatic mode is on.
     */
    public synchronized boolean setValue(String name, int value) {
        int[] control = controls.get(name);
        if (!isOpen || control == null) {
            return false;
        }
        switch (name) {
            case "ExposureMode":
                if (value != EXPOSURE_MODE_MANUAL && value != EXPOSURE_MODE_APERTURE_PRIORITY) {
                    return false;
                }
                break;
            case "Exposure":
                if (value("ExposureMode") != EXPOSURE_MODE_MANUAL) {
                    return false;
                }
                break;
            case "Focus":
                if (value("FocusAuto") > 0) {
                    return false;
                }
                break;
            case "WhiteBalance":
                if (value("WhiteBalanceAuto") > 0) {
                    return false;
                }
                break;
        }
        control[3] = Math.max(control[0], Math.min(control[1], value));
        return true;
    }

    private int value(String name) {
        return controls.get(name)[3];
    }
}
