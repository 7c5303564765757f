/*
 * Sharpness setting: a ranged numeric config under the sharpness tag.
 */
package com.belrorel.cvgccamera.sdk.molink.config.param;

import com.belrorel.cvgccamera.sdk.molink.config.base.MlParamConfig;

public class MlSharpness extends MlParamConfig {

    public MlSharpness() {
        super(TAG_PARAM_SHARPNESS);
    }
}
