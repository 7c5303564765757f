/*
 * Focus auto switch: an on/off config under the focusAuto tag.
 */
package com.belrorel.cvgccamera.sdk.molink.config.auto;

import com.belrorel.cvgccamera.sdk.molink.config.base.MlAutoConfig;

public class MlFocusAuto extends MlAutoConfig {

    public MlFocusAuto(){
        super(TAG_AUTO_FOCUS_AUTO);
    }

}
