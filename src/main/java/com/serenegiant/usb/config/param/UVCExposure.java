package com.serenegiant.usb.config.param;

import com.serenegiant.usb.config.base.UVCParamConfig;

/**
 * <pre>
 *   describe: 曝光时间（绝对值，单位 100 µs）
 * </pre>
 * Besides the linear and quadratic scales, exposure has an index scale: the percent picks one of
 * the standard shutter times inside the device's range, evenly spaced by index, so each step of the
 * slider is one stop or so.
 */
public class UVCExposure extends UVCParamConfig {

    /** 1/10000 s … 1 s in 100 µs units. */
    private static final int[] EXPOSURE_TABLE = {1, 2, 3, 5, 10, 20, 39, 78, 156, 312, 625, 1250, 2500, 5000, 10000};

    public UVCExposure() {
        super("Exposure");
    }

    /**
     * The table entries inside min..max, plus min and max themselves.
     */
    private int[] steps() {
        int count = 2;
        for (int value : EXPOSURE_TABLE) {
            if (value > min && value < max) {
                count++;
            }
        }
        int[] steps = new int[count];
        int i = 0;
        steps[i++] = min;
        for (int value : EXPOSURE_TABLE) {
            if (value > min && value < max) {
                steps[i++] = value;
            }
        }
        steps[i] = max;
        return steps;
    }

    public int getValueByPercentIndex(int percent) {
        int[] steps = steps();
        int index = Math.round(Math.max(0, Math.min(100, percent)) * (steps.length - 1) / 100f);
        return steps[index];
    }

    /**
     * Percent of the step nearest to the value (nearest on a log scale).
     */
    public int getExpousePercentByValueIndex(int value) {
        int[] steps = steps();
        int nearest = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < steps.length; i++) {
            double distance = Math.abs(Math.log(Math.max(1, steps[i])) - Math.log(Math.max(1, value)));
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        return nearest * 100 / (steps.length - 1);
    }

    public int getCurExpousePercentIndex() {
        return getExpousePercentByValueIndex(cur);
    }

    public int getDefExpousePercentIndex() {
        return getExpousePercentByValueIndex(def);
    }
}
