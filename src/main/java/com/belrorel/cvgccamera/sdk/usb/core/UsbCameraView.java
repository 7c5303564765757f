/*
 * USB camera's view. Each of its three constructors passes its arguments unchanged to
 * BaseExCameraView, and the class adds no fields or methods of its own.
 */
package com.belrorel.cvgccamera.sdk.usb.core;

import android.content.Context;
import android.util.AttributeSet;

import com.belrorel.cvgccamera.sdk.common.view.BaseExCameraView;

public class UsbCameraView extends BaseExCameraView {

    public UsbCameraView(Context context) {
        super(context);
    }

    public UsbCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UsbCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
