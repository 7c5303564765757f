/*
 * Gives the Wi-Fi camera's view its own type without adding behaviour; each of the three
 * constructors passes its arguments unchanged to the matching BaseExCameraView constructor.
 */
package com.belrorel.cvgccamera.sdk.wifi.core;

import android.content.Context;
import android.util.AttributeSet;

import com.belrorel.cvgccamera.sdk.common.view.BaseExCameraView;

public class WifiCameraView extends BaseExCameraView {

    public WifiCameraView(Context context) {
        super(context);
    }

    public WifiCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WifiCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
