/*
 * Hue setting: a ranged numeric config under the hue tag.
 */
package com.belrorel.cvgccamera.sdk.molink.config.param;

import com.belrorel.cvgccamera.sdk.molink.config.base.MlParamConfig;

public class MlHue extends MlParamConfig {

    public MlHue() {
        super(TAG_PARAM_HUE);
    }
}
