/*
 * Builds a WifiAutoConfig from a camera control bean, passing the base constructor the extra
 * arguments 1 and 3.
 */
package com.belrorel.cvgccamera.sdk.wifi.config.auto;

import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiAutoConfig;
import com.belrorel.cvgccamera.sdk.wifi.net.bean.NConfigList;

public class WifiExposureAuto extends WifiAutoConfig {

    public WifiExposureAuto(NConfigList.ControlsBean bean) {
        super(bean, 1, 3);
    }
}
