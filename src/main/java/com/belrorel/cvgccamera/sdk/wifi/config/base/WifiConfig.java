/*
 * Base of the Wi-Fi camera's control objects: each is built from one entry of the camera's control
 * list, copying its id, range, step, default and current value, and takes its tag from a fixed
 * id-to-name table. cur is the only field that changes after construction; it is volatile so a
 * value written on one thread is seen by readers on others.
 */
package com.belrorel.cvgccamera.sdk.wifi.config.base;

import com.belrorel.cvgccamera.sdk.wifi.net.bean.NConfigList;

import java.util.HashMap;
import java.util.Map;

/**
 * One camera control, built from the camera's control list: range, default and the value the
 * camera holds (cur, updated after each accepted set).
 */
public abstract class WifiConfig {

    /**
     * V4L2 control id → the tag callers name the control by.
     */
    private static final Map<Integer, String> ID_TAG_MAP = new HashMap<>();

    static {
        ID_TAG_MAP.put(9963776, "Brightness");
        ID_TAG_MAP.put(9963777, "Contrast");
        ID_TAG_MAP.put(9963778, "Saturation");
        ID_TAG_MAP.put(9963779, "Hue");
        ID_TAG_MAP.put(9963788, "WhiteBalanceAuto");
        ID_TAG_MAP.put(9963792, "Gamma");
        ID_TAG_MAP.put(9963795, "Gain");
        ID_TAG_MAP.put(9963800, "PowerLineFrequency");
        ID_TAG_MAP.put(9963802, "WhiteBalance");
        ID_TAG_MAP.put(9963803, "Sharpness");
        ID_TAG_MAP.put(9963804, "BacklightCompensation");
        ID_TAG_MAP.put(10094849, "ExposureAuto");
        ID_TAG_MAP.put(10094850, "Exposure");
        ID_TAG_MAP.put(10094858, "Focus");
        ID_TAG_MAP.put(10094860, "FocusAuto");
        ID_TAG_MAP.put(10291459, "JpegQuality");
    }

    /**
     * Returns the shared static table itself, so a change made through it affects every config
     * built later.
     */
    public static Map<Integer, String> getIdTagMap() {
        return ID_TAG_MAP;
    }

    protected final int id;
    protected final String tag;
    protected final int min;
    protected final int max;
    protected final int step;
    protected final int def;
    /**
     * Volatile because it is written on the thread that sends a control and read from others, such
     * as the main thread.
     */
    protected volatile int cur;

    protected WifiConfig(NConfigList.ControlsBean bean) {
        this.id = bean.getId();
        // An id missing from the table leaves tag null.
        this.tag = ID_TAG_MAP.get(id);
        this.min = bean.getMin();
        this.max = bean.getMax();
        this.step = bean.getStep();
        this.def = bean.getDef();
        this.cur = bean.getCur();
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getDef() {
        return def;
    }

    public int getCur() {
        return cur;
    }

    /**
     * Stores the value as given, with no clamp to the min..max range.
     */
    public void setCur(int cur) {
        this.cur = cur;
    }

    @Override
    public String toString() {
        return "Config <" + tag + "> : id = " + id + " , step = " + step + "\n" +
                "min = " + min + " , max = " + max + " , def = " + def + " , cur = " + cur;
    }
}
