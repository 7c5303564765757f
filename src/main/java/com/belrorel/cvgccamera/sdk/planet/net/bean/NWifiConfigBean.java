package com.belrorel.cvgccamera.sdk.planet.net.bean;

/**
 * Wi-Fi name and password the head uses after a wifi_config request.
 */
public class NWifiConfigBean {

    private String ssid;
    private String password;

    public NWifiConfigBean(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }
}
