/*
 * Maps a control's raw value to a 0..100 slider percent and back, either on a straight line or on
 * a quadratic curve. Subclasses only supply a name; min, max, def and cur come from
 * UVCConfig.init.
 */
package com.serenegiant.usb.config.base;

import androidx.core.math.MathUtils;

/**
 * <pre>
 *   describe: 数值类控制项，提供线性与二次曲线的百分比换算
 * </pre>
 * All results are clamped: values to min..max, percents to 0..100.
 */
public abstract class UVCParamConfig extends UVCConfig {

    protected UVCParamConfig(String name) {
        super(name);
    }

    public int getCurPercent() {
        return getPercentByValue(cur);
    }

    public int getDefPercent() {
        return getPercentByValue(def);
    }

    public int getCurPercentQuadratic() {
        return getPercentByValueQuadratic(cur);
    }

    public int getDefPercentQuadratic() {
        return getPercentByValueQuadratic(def);
    }

    // value = min + (max - min) * percent / 100
    public int getValueByPercent(int percent) {
        // Example: with min -64 and max 64, percent 50 gives 128 * 50 / 100 - 64 = 0. A percent
        // outside 0..100 lands on min or max, and the cast truncates toward zero.
        return (int) MathUtils.clamp((float) (max - min) * percent / 100.0F + min, min, max);
    }

    public int getPercentByValue(int value) {
        // A zero-width range would divide by zero.
        if (max == min) {
            return 0;
        }
        return (int) MathUtils.clamp((float) (value - min) / (max - min) * 100.0F, 0.0F, 100.0F);
    }

    // value = min + (max - min) * percent^2 / 10000, finer steps at low percents
    public int getValueByPercentQuadratic(int percent) {
        float factor = (max - (float) min) / 10000.0F;
        // Example: with min 0 and max 100, factor is 0.01, so percent 50 gives 25 and half the
        // slider covers a quarter of the range.
        return (int) MathUtils.clamp(factor * percent * percent + min, min, max);
    }

    public int getPercentByValueQuadratic(int value) {
        if (max == min) {
            return 0;
        }
        float factor = (max - (float) min) / 10000.0F;
        // Math.max(0, ...) keeps sqrt off a negative. Value 25 in the 0..100 range gives sqrt(25 /
        // 0.01) = 50, the inverse of the quadratic mapping.
        return (int) MathUtils.clamp((float) Math.sqrt(Math.max(0, value - min) / factor), 0.0F, 100.0F);
    }
}
