package com.belrorel.cvgccamera.sdk.wifi.config.base;

import com.belrorel.cvgccamera.sdk.wifi.net.bean.NConfigList;

/**
 * Auto/manual switch. The camera's values for the two modes are 0 / 1 unless given (exposure
 * auto uses V4L2's 1 = manual, 3 = aperture priority).
 */
public abstract class WifiAutoConfig extends WifiConfig {

    private final int manualValue;
    private final int autoValue;

    protected WifiAutoConfig(NConfigList.ControlsBean bean) {
        this(bean, 0, 1);
    }

    protected WifiAutoConfig(NConfigList.ControlsBean bean, int manualValue, int autoValue) {
        super(bean);
        this.manualValue = manualValue;
        this.autoValue = autoValue;
    }

    public int getValue(boolean isAuto) {
        return isAuto ? autoValue : manualValue;
    }
}
