/*
 * Enumerates four camera states: Free, Retrying, Prepared and Previewing.
 */
package com.belrorel.cvgccamera.sdk.molink;

public enum MlCameraState {
    Free, Retrying, Prepared, Previewing
}
