/*
 * Holds the camera's adjustable image settings: two focus values and six common parameters, each
 * kept in its own config object that is filled from native parameter records. initFocus and
 * initComParams fill them and set separate flags, release clears every object and both flags, and
 * getUpdateInfo snapshots the pending values of the six common parameters for sending back to the
 * device. The availability checks combine those flags with each object's own isAvailable, so a
 * group counts as usable only after its init ran and every member reports available.
 */
package com.belrorel.cvgccamera.sdk.molink.entity;

import com.belrorel.cvgccamera.sdk.common.CameraLogger;
import com.belrorel.cvgccamera.sdk.molink.MlCameraConstant;
import com.belrorel.cvgccamera.sdk.molink.config.auto.MlFocusAuto;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlBrightness;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlContrast;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlFocus;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlGain;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlHue;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlSaturation;
import com.belrorel.cvgccamera.sdk.molink.config.param.MlSharpness;
import com.wifiview.nativelibs.MLCameraParams;

public class MlCameraParam {

    private CameraLogger cameraLogger = MlCameraConstant.GetLogger();

    /**
     * Set only when the matching init method gets through its null and length checks; release
     * resets them. They say the records arrived, not that the values are usable, which the
     * isAvailable methods also check.
     */
    private boolean isFocusInit = false;
    private boolean isComParamsInit = false;

    private MlFocusAuto focusAuto = new MlFocusAuto();
    private MlFocus focus = new MlFocus();
    private MlBrightness brightness = new MlBrightness();
    private MlContrast contrast = new MlContrast();
    private MlHue hue = new MlHue();
    private MlSaturation saturation = new MlSaturation();
    private MlSharpness sharpness = new MlSharpness();
    private MlGain gain = new MlGain();

    public void initFocus(MLCameraParams focusAuto, MLCameraParams focus) {
        // If either record is missing, neither object is touched and the flag keeps its previous
        // value, so a half-filled focus pair is never applied.
        if (focusAuto == null || focus == null) {
            return;
        }
        this.focusAuto.init(focusAuto);
        this.focus.init(focus);
        this.isFocusInit = true;
        cameraLogger.LogD("focus params :\n" + this.focusAuto.toString() + "\n" + this.focus.toString());
    }

    public void initComParams(MLCameraParams[] paramsList) {
        // The native list is positional: index 0 to 5 are brightness, contrast, hue, saturation,
        // sharpness and gain; a shorter list leaves all six untouched, and entries past index 5
        // are ignored.
        if (paramsList == null || paramsList.length < 6) {
            return;
        }
        brightness.init(paramsList[0]);
        contrast.init(paramsList[1]);
        hue.init(paramsList[2]);
        saturation.init(paramsList[3]);
        sharpness.init(paramsList[4]);
        gain.init(paramsList[5]);
        isComParamsInit = true;
        cameraLogger.LogD("common params :\n" + brightness.toString() + "\n" + contrast.toString() + "\n" + hue.toString()
                + "\n" + saturation.toString() + "\n" + sharpness.toString() + "\n" + gain.toString());
    }

    /**
     * Returns the flags to their initial false values, so both init methods must run again before
     * isInit reports true.
     */
    public void release() {
        focusAuto.release();
        focus.release();
        brightness.release();
        contrast.release();
        hue.release();
        saturation.release();
        sharpness.release();
        gain.release();
        isFocusInit = false;
        isComParamsInit = false;
    }

    public MlFocusAuto getFocusAuto() {
        return focusAuto;
    }

    public MlFocus getFocus() {
        return focus;
    }

    public MlBrightness getBrightness() {
        return brightness;
    }

    public MlContrast getContrast() {
        return contrast;
    }

    public MlHue getHue() {
        return hue;
    }

    public MlSaturation getSaturation() {
        return saturation;
    }

    public MlSharpness getSharpness() {
        return sharpness;
    }

    public MlGain getGain() {
        return gain;
    }

    /**
     * Builds a new object on each call from each parameter's getUpdate value, in the order the
     * native set call expects; changing the returned UpdateInfo does not alter the parameter
     * objects.
     */
    public UpdateInfo getUpdateInfo() {
        return new UpdateInfo(
                brightness.getUpdate(),
                contrast.getUpdate(),
                hue.getUpdate(),
                saturation.getUpdate(),
                sharpness.getUpdate(),
                gain.getUpdate());
    }

    public boolean isFocusAvailable() {
        return isFocusInit
                && focusAuto.isAvailable()
                && focus.isAvailable();
    }

    public boolean isComParamsAvailable() {
        return isComParamsInit
                && brightness.isAvailable()
                && contrast.isAvailable()
                && hue.isAvailable()
                && saturation.isAvailable()
                && sharpness.isAvailable()
                && gain.isAvailable();
    }

    /**
     * Only reports that both init calls got through; use the isAvailable methods when the values
     * themselves must be usable.
     */
    public boolean isInit() {
        return isFocusInit && isComParamsInit;
    }

    /**
     * Mutable carrier of the six common parameter values passed to
     * MlCameraNativeComponent.updateParams; it holds plain ints, so it keeps no link back to the
     * config objects.
     */
    public static class UpdateInfo {

        private int brightness;
        private int contrast;
        private int hue;
        private int saturation;
        private int sharpness;
        private int gain;

        public UpdateInfo(int brightness, int contrast, int hue, int saturation, int sharpness, int gain) {
            this.brightness = brightness;
            this.contrast = contrast;
            this.hue = hue;
            this.saturation = saturation;
            this.sharpness = sharpness;
            this.gain = gain;
        }

        public int getBrightness() {
            return brightness;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public int getContrast() {
            return contrast;
        }

        public void setContrast(int contrast) {
            this.contrast = contrast;
        }

        public int getHue() {
            return hue;
        }

        public void setHue(int hue) {
            this.hue = hue;
        }

        public int getSaturation() {
            return saturation;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }

        public int getSharpness() {
            return sharpness;
        }

        public void setSharpness(int sharpness) {
            this.sharpness = sharpness;
        }

        public int getGain() {
            return gain;
        }

        public void setGain(int gain) {
            this.gain = gain;
        }
    }
}
