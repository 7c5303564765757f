package com.belrorel.cvgccamera.sdk.wifi;

/**
 * States run in order from idle, through connecting and preparing, to previewing.
 */
public enum WifiCameraState {
    Free,       //空闲状态，未工作
    Retrying,   //检测到设备，正试图连接
    Prepared,   //已连接设备，正试图开始预览
    Previewing  //已开始预览，正试图从设备取得数据
}
