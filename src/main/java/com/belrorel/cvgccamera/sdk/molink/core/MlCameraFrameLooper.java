/*
 * A FrameLooper preset with the Molink camera's frame period and its own name, so callers supply
 * only the listener.
 */
package com.belrorel.cvgccamera.sdk.molink.core;

import com.belrorel.cvgccamera.sdk.common.FrameLooper;
import com.belrorel.cvgccamera.sdk.molink.MlCameraConstant;

/**
 * Molink取帧循环，每 DEFAULT_ML_CAMERA_FRAME_PERIOD 毫秒取一帧
 */
public class MlCameraFrameLooper extends FrameLooper {

    public MlCameraFrameLooper(OnLoopListener listener) {
        super(listener, MlCameraConstant.DEFAULT_ML_CAMERA_FRAME_PERIOD, "MlCameraFrameLooper");
    }
}
