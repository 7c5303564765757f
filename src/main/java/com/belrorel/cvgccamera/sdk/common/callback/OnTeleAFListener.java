/*
 * Start carries a started flag; stop carries nothing.
 */
package com.belrorel.cvgccamera.sdk.common.callback;

/**
 * 望远自动对焦回调，来自对焦线程
 */
public interface OnTeleAFListener {
    void onStartTeleAF(boolean isStarted);

    void onStopTeleAF();
}
