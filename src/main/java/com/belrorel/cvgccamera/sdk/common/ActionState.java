/*
 * Enumerates the capture actions the controller switches between.
 */
package com.belrorel.cvgccamera.sdk.common;

/**
 * 外接相机当前的拍摄行为，同一时刻只有一种
 */
public enum ActionState {
    Normal,
    Photographing,
    Recording,
    TLRecording,
    StackAvgRunning,
    ScreenRecording,
    WholeSceneRunning
}
