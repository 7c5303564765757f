/*
 * Holds one camera setting's range and value, read from native MLCameraParams, and writes changes
 * in two stages. update and reset only stage a pending value, and refresh copies it into cur. init
 * must run first, because until then every number is zero and isAvailable is false. Subclasses
 * give the value its meaning. tag names the setting, and the TAG constants below supply the names
 * the subclasses pass in.
 */
package com.belrorel.cvgccamera.sdk.molink.config.base;

import com.wifiview.nativelibs.MLCameraParams;

public abstract class MlConfig {

    protected String tag;

    protected int cur;
    protected int min;
    protected int max;
    protected int def;
    protected int step;
    /**
     * Pending value; it differs from cur only between a staged change and the next refresh.
     */
    protected int update;

    protected boolean isAvailable = false;


    protected MlConfig(String tag) {
        this.tag = tag;
    }

    protected void init(MLCameraParams params) {
        this.min = params.min;
        this.max = params.max;
        this.def = params.def;
        this.step = params.step;
        // Pending and current start equal, so a refresh right after init changes nothing.
        this.update = this.cur = params.cur;
        // A range whose min and max are both zero marks the setting as unsupported; for example,
        // min 0 and max 255 is available, but min 0 and max 0 is not.
        this.isAvailable = !(this.min == 0 && this.max == 0);
    }

    protected void update(int value) {
        this.update = value;
    }

    protected void reset() {
        this.update = def;
    }

    /**
     * Applies whatever was last staged; calling it twice in a row has no further effect.
     */
    protected void refresh() {
        this.cur = this.update;
    }

    /**
     * Clears only the availability flag; the stored range and values are left as they were.
     */
    public void release(){
        this.isAvailable = false;
    }


    ////////////////////////////
    ////       Getter       ////
    ////////////////////////////

    public String getTag() {
        return tag;
    }

    public int getCur() {
        return cur;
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

    public int getStep() {
        return step;
    }

    public int getUpdate() {
        return update;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    @Override
    public String toString() {
        return "Config <" + tag + "> : " +
                " step = " + step + " , isAvailable = " + isAvailable() + "\n" +
                "min = " + min + " , max = " + max + " , def = " + def + " , cur = " + cur;
    }


    //////////////////////////////////
    ////      Common Config       ////
    //////////////////////////////////

    public static final String TAG_AUTO_FOCUS_AUTO = "focusAuto";

    public static final String TAG_PARAM_FOCUS = "focus";
    public static final String TAG_PARAM_BRIGHTNESS = "brightness";
    public static final String TAG_PARAM_CONTRAST = "contrast";
    public static final String TAG_PARAM_SATURATION = "saturation";
    public static final String TAG_PARAM_SHARPNESS = "sharpness";
    public static final String TAG_PARAM_GAIN = "gain";
    public static final String TAG_PARAM_HUE = "hue";


}
