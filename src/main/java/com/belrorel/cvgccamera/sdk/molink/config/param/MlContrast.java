/*
 * Contrast setting: a ranged numeric config under the contrast tag.
 */
package com.belrorel.cvgccamera.sdk.molink.config.param;

import com.belrorel.cvgccamera.sdk.molink.config.base.MlParamConfig;

public class MlContrast extends MlParamConfig {

    public MlContrast() {
        super(TAG_PARAM_CONTRAST);
    }
}
