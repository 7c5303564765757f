package com.belrorel.cvgccamera.sdk.wifi.entity;

import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiAutoConfig;
import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiConfig;
import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiConfigCreator;
import com.belrorel.cvgccamera.sdk.wifi.config.base.WifiParamConfig;
import com.belrorel.cvgccamera.sdk.wifi.net.bean.NConfigList;

import java.util.HashMap;
import java.util.Map;

/**
 * The controls the camera offers, by tag (only those it lists; the set differs per camera), and
 * its resolutions.
 */
public class WifiCameraParam {

    private volatile Map<String, WifiConfig> configs = new HashMap<>();
    private final WifiCameraResolution wifiCameraResolution = new WifiCameraResolution();
    private volatile boolean isInit = false;

    /**
     * Rebuilds the controls from the camera's list; entries with an unknown id are skipped.
     */
    public void initConfigs(NConfigList configList) {
        // Built aside and swapped in, so readers never see a half-filled set.
        Map<String, WifiConfig> newConfigs = new HashMap<>();
        if (configList.getControls() != null) {
            for (NConfigList.ControlsBean bean : configList.getControls()) {
                WifiConfig config = WifiConfigCreator.create(bean);
                if (config != null) {
                    newConfigs.put(config.getTag(), config);
                }
            }
        }
        configs = newConfigs;
        isInit = true;
    }

    public WifiParamConfig getParamConfig(String tag) {
        WifiConfig config = configs.get(tag);
        return config instanceof WifiParamConfig ? (WifiParamConfig) config : null;
    }

    public WifiAutoConfig getAutoConfig(String tag) {
        WifiConfig config = configs.get(tag);
        return config instanceof WifiAutoConfig ? (WifiAutoConfig) config : null;
    }

    public WifiCameraResolution getWifiCameraResolution() {
        return wifiCameraResolution;
    }

    public boolean isInit() {
        return isInit;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("resolution : " + wifiCameraResolution.getCurResolution());
        for (WifiConfig config : configs.values()) {
            builder.append('\n').append(config);
        }
        return builder.toString();
    }
}
