/*
 * Adds no behavior to BaseExCameraView; it forwards the three constructor forms so the view can be
 * built in code or inflated from an XML layout.
 */
package com.belrorel.cvgccamera.sdk.molink.core;

import android.content.Context;
import android.util.AttributeSet;

import com.belrorel.cvgccamera.sdk.common.view.BaseExCameraView;

public class MlCameraView extends BaseExCameraView {

    public MlCameraView(Context context) {
        super(context);
    }

    public MlCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MlCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
