/*
 * Saturation setting: a ranged numeric config under the saturation tag.
 */
package com.belrorel.cvgccamera.sdk.molink.config.param;

import com.belrorel.cvgccamera.sdk.molink.config.base.MlParamConfig;

public class MlSaturation extends MlParamConfig {

    public MlSaturation() {
        super(TAG_PARAM_SATURATION);
    }
}
