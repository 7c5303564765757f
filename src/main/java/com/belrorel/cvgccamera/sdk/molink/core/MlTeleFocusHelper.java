/*
 * Connects the shared focus helper logic to the ML camera controller: the constructor registers
 * the controller with the base class, and setFocus forwards a focus value to the controller only
 * while it is previewing.
 */
package com.belrorel.cvgccamera.sdk.molink.core;

import com.belrorel.cvgccamera.sdk.common.TeleFocusHelper;

/**
 * 自动对焦辅助类
 */
public class MlTeleFocusHelper extends TeleFocusHelper {

    private final MlCameraController mlCameraController;

    public MlTeleFocusHelper(MlCameraController mlCameraController) {
        this.mlCameraController = mlCameraController;
        bindImgProvider(mlCameraController);
        bindAFCallback(mlCameraController);
    }

    @Override
    protected void setFocus(boolean isAuto, int cur) {
        if (mlCameraController == null) {
            return;
        }
        if (!mlCameraController.isPreviewing()) {
            return;
        }
        // 设置焦距不管自动化下的
        mlCameraController.setFocus(cur);
    }
}
