/*
 * Treats a numeric camera setting as an on/off switch. Any current value above zero counts as
 * auto, and requests are staged as 1 for auto or 0 for manual. isAuto follows cur, not the pending
 * value. It is recomputed in init and refresh, so it changes only when a staged update is applied.
 */
package com.belrorel.cvgccamera.sdk.molink.config.base;

import com.belrorel.cvgccamera.sdk.common.CameraLogger;
import com.belrorel.cvgccamera.sdk.molink.MlCameraConstant;
import com.wifiview.nativelibs.MLCameraParams;

public abstract class MlAutoConfig extends MlConfig {

    private final static int MANUAL_VALUE = 0;
    private final static int AUTO_VALUE = 1;

    private CameraLogger cameraLogger = MlCameraConstant.GetLogger();


    private boolean isAuto;

    protected MlAutoConfig(String tag) {
        super(tag);
    }

    @Override
    public void init(MLCameraParams params) {
        super.init(params);
        isAuto = cur > 0;
    }

    public void update(boolean auto){
        update(auto?AUTO_VALUE:MANUAL_VALUE);
    }

    @Override
    public void reset() {
        // Resets to 1 when the default is positive and to 0 otherwise, so a def of 3 stages 1
        // rather than 3.
        update = (def>0?AUTO_VALUE:MANUAL_VALUE);
    }

    @Override
    public void refresh() {
        boolean oldIsAuto = isAuto;
        super.refresh();
        isAuto = cur > 0;
        // Logs only when applying the pending value flips the auto state.
        if(isAuto!=oldIsAuto){
            cameraLogger.LogD(tag + " : Auto : "+oldIsAuto+" ==> "+isAuto);
        }
    }

    public boolean isAuto() {
        return isAuto;
    }
}
