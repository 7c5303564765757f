/*
 * Gain setting: a ranged numeric config under the gain tag, with inherited behavior.
 */
package com.belrorel.cvgccamera.sdk.molink.config.param;

import com.belrorel.cvgccamera.sdk.molink.config.base.MlParamConfig;

public class MlGain extends MlParamConfig {

    public MlGain() {
        super(TAG_PARAM_GAIN);
    }
}
