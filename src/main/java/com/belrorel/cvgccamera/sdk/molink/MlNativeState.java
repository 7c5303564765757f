/*
 * Enumerates three native states: Free, Ready and Preview.
 */
package com.belrorel.cvgccamera.sdk.molink;

public enum MlNativeState {
    Free, Ready, Preview
}
