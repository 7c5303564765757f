package com.belrorel.cvgccamera.sdk.planet.net.bean;

/**
 * Wi-Fi channel of the head's access point.
 */
public class NWifiChannelBean {

    private String channel;

    public NWifiChannelBean(String channel) {
        this.channel = channel;
    }
}
