/*
 * Process-wide holder of the camera's parameter set and resolution table, filled from the native
 * camera singleton. The refresh methods do nothing unless that component is ready; when it is,
 * they load data from the device into the shared MlCameraParam and MlCameraResolution objects and
 * set flags that release clears. refreshCurResolution is ignored until refreshResolutionList has
 * run.
 */
package com.belrorel.cvgccamera.sdk.molink.entity;

import com.belrorel.cvgccamera.sdk.molink.core.MlCameraNativeComponent;

public class MlCameraSetting {

    private static class SingletonHolder {
        private static final MlCameraSetting INSTANCE = new MlCameraSetting();
    }

    private MlCameraSetting() {
        // private
    }

    public static MlCameraSetting getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private boolean isParamInit = false;
    private boolean isResolutionInit = false;

    private MlCameraParam mlCameraParam = new MlCameraParam();
    private MlCameraResolution mlCameraResolution = new MlCameraResolution();

    public interface OnParamInitListener {
        void onParamInit(MlCameraParam param);
    }

    public void refreshParam(OnParamInitListener listener) {
        MlCameraNativeComponent nativeComponent = MlCameraNativeComponent.getInstance();
        if (!nativeComponent.isReady()) {
            return;
        }

        mlCameraParam.initFocus(nativeComponent.getFocusAuto(), nativeComponent.getFocus());
        mlCameraParam.initComParams(nativeComponent.loadParams());
        // Set even if either init call returned early for missing data, so it means the refresh
        // ran; isAvailable is what checks the parsed content.
        isParamInit = true;

        if (listener != null) {
            // The listener receives the shared instance, not a copy, and is called on the caller's
            // thread before refreshParam returns.
            listener.onParamInit(mlCameraParam);
        }
    }

    public void refreshResolutionList() {
        MlCameraNativeComponent nativeComponent = MlCameraNativeComponent.getInstance();
        if (!nativeComponent.isReady()) {
            return;
        }
        mlCameraResolution.initData(nativeComponent.loadResolutionsData());
        isResolutionInit = true;
    }

    public void refreshCurResolution(int width, int height) {
        if (!isResolutionInit) {
            return;
        }
        mlCameraResolution.refreshCurResolution(width, height);
    }

    public void release() {
        mlCameraParam.release();
        mlCameraResolution.release();
        isParamInit = false;
        isResolutionInit = false;
    }

    public MlCameraParam getMlCameraParam() {
        return mlCameraParam;
    }

    public MlCameraResolution getMlCameraResolution() {
        return mlCameraResolution;
    }

    public boolean isInit() {
        return isParamInit && isResolutionInit;
    }

    public boolean isAvailable() {
        // Stricter than isInit: it also needs both parameter init calls to have got through and a
        // current resolution to have been selected.
        return isInit() && mlCameraParam.isInit() && mlCameraResolution.isAvailable();
    }
}
