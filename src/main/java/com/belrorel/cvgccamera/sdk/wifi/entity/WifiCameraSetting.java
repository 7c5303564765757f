package com.belrorel.cvgccamera.sdk.wifi.entity;

/**
 * Single shared store of the Wi-Fi camera's controls and resolutions, filled by WifiCameraCommand.
 */
public class WifiCameraSetting {

    private static class SingletonHolder {
        private static final WifiCameraSetting INSTANCE = new WifiCameraSetting();
    }

    private WifiCameraSetting() {
        // private
    }

    public static WifiCameraSetting getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final WifiCameraParam wifiCameraParam = new WifiCameraParam();

    public WifiCameraParam getWifiCameraParam() {
        return wifiCameraParam;
    }

    /**
     * Controls loaded and the frames' resolution known.
     */
    public boolean isAvailable() {
        return wifiCameraParam.isInit() && wifiCameraParam.getWifiCameraResolution().isAvailable();
    }
}
