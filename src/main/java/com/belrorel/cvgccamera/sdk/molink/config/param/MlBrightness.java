/*
 * Brightness setting: a ranged numeric config under the brightness tag.
 */
package com.belrorel.cvgccamera.sdk.molink.config.param;

import com.belrorel.cvgccamera.sdk.molink.config.base.MlParamConfig;

public class MlBrightness extends MlParamConfig {

    public MlBrightness() {
        super(TAG_PARAM_BRIGHTNESS);
    }
}
