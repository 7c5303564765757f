package com.belrorel.cvgccamera.sdk.usb;

/**
 * USB相机预览状态：Free 未预览，Prepared 已开启等待首帧，Previewing 有帧，Retrying 等待重启预览
 */
public enum UsbCameraState {
    Free,
    Retrying,
    Prepared,
    Previewing
}
