/*
 * Manual focus setting: a ranged numeric config under the focus tag.
 */
package com.belrorel.cvgccamera.sdk.molink.config.param;

import com.belrorel.cvgccamera.sdk.molink.config.base.MlParamConfig;

public class MlFocus extends MlParamConfig {

    public MlFocus() {
        super(TAG_PARAM_FOCUS);
    }
}
