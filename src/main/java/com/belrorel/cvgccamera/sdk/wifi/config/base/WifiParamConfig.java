package com.belrorel.cvgccamera.sdk.wifi.config.base;

import com.belrorel.cvgccamera.sdk.wifi.net.bean.NConfigList;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranged control with three percent mappings, each exact at its ends (0 % = min, 100 % = max):
 * linear; quadratic (value = min + (max - min) * p² / 10000, finer steps at the low end); and the
 * exposure index, where the percent picks a step of the table min, the powers of two between,
 * max (each step doubles the exposure time).
 */
public abstract class WifiParamConfig extends WifiConfig {

    private final int[] exposureTable;

    protected WifiParamConfig(NConfigList.ControlsBean bean) {
        super(bean);
        List<Integer> table = new ArrayList<>();
        table.add(min);
        for (long value = 1; value < max; value *= 2) {
            if (value > min) {
                table.add((int) value);
            }
        }
        if (max > min) {
            table.add(max);
        }
        exposureTable = new int[table.size()];
        for (int i = 0; i < exposureTable.length; i++) {
            exposureTable[i] = table.get(i);
        }
    }

    public int clamp(int value) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clampPercent(int percent) {
        return Math.max(0, Math.min(100, percent));
    }

    //******************************线性******************************

    public int getValueByPercent(int percent) {
        return (int) (min + (long) (max - min) * clampPercent(percent) / 100);
    }

    public int getPercentByValue(int value) {
        if (max == min) {
            return 0;
        }
        return clampPercent((int) ((long) (clamp(value) - min) * 100 / (max - min)));
    }

    public int getCurPercent() {
        return getPercentByValue(cur);
    }

    public int getDefPercent() {
        return getPercentByValue(def);
    }

    //******************************二次******************************

    public int getValueByPercentQuadratic(int percent) {
        long p = clampPercent(percent);
        return (int) (min + (max - min) * p * p / 10000);
    }

    public int getPercentByValueQuadratic(int value) {
        if (max == min) {
            return 0;
        }
        // Multiplied before dividing, so max gives exactly 10000 and its root exactly 100.
        return clampPercent((int) Math.sqrt((clamp(value) - min) * 10000.0 / (max - min)));
    }

    public int getCurPercentQuadratic() {
        return getPercentByValueQuadratic(cur);
    }

    public int getDefPercentQuadratic() {
        return getPercentByValueQuadratic(def);
    }

    //******************************曝光档位******************************

    public int getValueByExpousePercentIndex(int percent) {
        int last = exposureTable.length - 1;
        return exposureTable[Math.round(clampPercent(percent) * last / 100f)];
    }

    /**
     * The step at or below the value, as a percent of the last step.
     */
    public int getExpousePercentByValueIndex(int value) {
        int last = exposureTable.length - 1;
        if (last == 0) {
            return 0;
        }
        int index = 0;
        while (index < last && exposureTable[index + 1] <= value) {
            index++;
        }
        return index * 100 / last;
    }

    public int getCurExpousePercentIndex() {
        return getExpousePercentByValueIndex(cur);
    }

    public int getDefExpousePercentIndex() {
        return getExpousePercentByValueIndex(def);
    }
}
