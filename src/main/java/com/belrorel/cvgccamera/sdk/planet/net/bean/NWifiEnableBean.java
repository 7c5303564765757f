package com.belrorel.cvgccamera.sdk.planet.net.bean;

/**
 * Whether the head's own access point stays on.
 */
public class NWifiEnableBean {

    private boolean enable;

    public NWifiEnableBean(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
