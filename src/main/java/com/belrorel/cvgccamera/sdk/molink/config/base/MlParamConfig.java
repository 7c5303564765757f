/*
 * Handles a ranged numeric setting. A caller stages a raw value, a linear percent or a quadratic
 * percent, each converted to a value inside min..max and held as the pending update. refresh then
 * copies it to cur and logs any change. The percent getters convert cur or def back to 0..100. The
 * quadratic curve gives finer steps near min: 50 percent reaches only a quarter of the range.
 */
package com.belrorel.cvgccamera.sdk.molink.config.base;

import androidx.core.math.MathUtils;

import com.belrorel.cvgccamera.sdk.common.CameraLogger;
import com.belrorel.cvgccamera.sdk.molink.MlCameraConstant;
import com.wifiview.nativelibs.MLCameraParams;

public abstract class MlParamConfig extends MlConfig {

    private CameraLogger cameraLogger = MlCameraConstant.GetLogger();

    protected MlParamConfig(String tag) {
        super(tag);
    }


    @Override
    public void init(MLCameraParams params) {
        super.init(params);
    }

    @Override
    public void update(int value) {
        super.update(value);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void refresh() {
        int oldCur = this.cur;
        super.refresh();
        // Logs only when refresh actually changes cur.
        if(oldCur!=this.cur){
            cameraLogger.LogD(tag + " : Param : "+oldCur+" ==> "+this.cur);
        }
    }

    //////////////////////////////
    ////          Cur         ////
    //////////////////////////////

    public void setParam(int value) {
        // Pins out-of-range raw values to the limits; for example, 300 with max 255 stages 255,
        // and -5 with min 0 stages 0.
        this.update = clamp(value);
    }

    public void setParamPercent(int percent) {
        this.update = getValueByPercent(percent);
    }

    public void setParamPercentQuadratic(int percent) {
        this.update = getValueByPercentQuadratic(percent);
    }

    public int getCurPercent() {
        return getPercentByValue(cur);
    }

    public int getCurPercentQuadratic() {
        return getPercentByValueQuadratic(cur);
    }

    public int getDefPercent() {
        return getPercentByValue(def);
    }

    public int getDefPercentQuadratic() {
        return getPercentByValueQuadratic(def);
    }

    // Linear mapping: value = min + (max - min) * percent / 100
    public int getValueByPercent(int percent) {
        // Example with min 0 and max 255: percent 50 gives 127.5, which the int cast truncates to
        // 127. Percents outside 0..100 are pinned to min or max.
        return (int) MathUtils.clamp((float) (max - min) * percent / 100.0F + min, min, max);
    }

    public int getPercentByValue(int value) {
        // Truncation makes round trips lossy: with min 0 and max 255, value 127 gives 49.8,
        // returned as 49, not the 50 that produced it.
        return (int) MathUtils.clamp((float) (value - min) / (max - min) * 100.0F, 0.0F, 100.0F);
    }

    // Quadratic mapping: value = min + (max - min) * percent^2 / 10000
    public int getValueByPercentQuadratic(int percent) {
        float minValue = min;
        float factor = (max - minValue) / 10000.0F;
        float p = percent;
        // Example with min 0 and max 255: factor 0.0255, and percent 50 gives 0.0255 × 2500 =
        // 63.75, which truncates to 63.
        return (int) MathUtils.clamp(factor * p * p + minValue, min, max);
    }

    public int getPercentByValueQuadratic(int value) {
        float minValue = min;
        float factor = (max - minValue) / 10000.0F;
        // Inverse of the quadratic curve: value 64 gives sqrt(64 / 0.0255) ≈ 50.1, returned as 50,
        // while value 63 gives about 49.7, returned as 49.
        return (int) MathUtils.clamp((float) Math.sqrt((value - minValue) / factor), 0.0F, 100.0F);
    }


    //////////////////////////////
    ////          Max         ////
    //////////////////////////////

    public void setParamMax() {
        // Stages max; like any staged value, it reaches cur only at the next refresh.
        setParam(max);
    }

    //////////////////////////////
    ////          Min         ////
    //////////////////////////////

    public void setParamMin() {
        setParam(min);
    }

    private int clamp(int value) {
        return MathUtils.clamp(value, min, max);
    }


}
