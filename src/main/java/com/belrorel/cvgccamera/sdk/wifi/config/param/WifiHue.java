/*
 * Only a distinct type; the ControlsBean is handed unchanged to the WifiParamConfig constructor.
 */
package com.belrorel.cvgccamera.sdk.wifi.config.param;

import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiParamConfig;
import com.belrorel.cvgccamera.sdk.wifi.net.bean.NConfigList;

public class WifiHue extends WifiParamConfig {
    public WifiHue(NConfigList.ControlsBean controlsBean) {
        super(controlsBean);
    }
}
