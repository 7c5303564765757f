/*
 * Builds a WifiAutoConfig from a camera control bean, using only the base constructor that takes
 * just the bean.
 */
package com.belrorel.cvgccamera.sdk.wifi.config.auto;

import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiAutoConfig;
import com.belrorel.cvgccamera.sdk.wifi.net.bean.NConfigList;

public class WifiWhiteBalanceAuto extends WifiAutoConfig {

    public WifiWhiteBalanceAuto(NConfigList.ControlsBean bean) {
        super(bean);
    }
}
