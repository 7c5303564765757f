/*
 * Holds the firmware version string the head returns, read through a getter and shown in toString
 * for logs.
 */
package com.belrorel.cvgccamera.sdk.planet.net.bean;

/**
 * Firmware version the head reports, e.g. "1.1.7".
 */
public class NGetPlanetVersionBean {

    private String currentVersion;

    public String getCurrentVersion() {
        return currentVersion;
    }

    @Override
    public String toString() {
        return "NGetPlanetVersionBean{currentVersion='" + currentVersion + "'}";
    }
}
