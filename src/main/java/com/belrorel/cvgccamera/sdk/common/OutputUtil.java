package com.belrorel.cvgccamera.sdk.common;

/**
 * The SDK's name for the app's output paths; the logic lives in the camera utils class.
 */
public class OutputUtil extends com.belrorel.tinyscope.camera.utils.OutputUtil {
}
