package com.belrorel.tinyscope.net.models.home;

/**
 * Firmware version of the planet head, for the old setting screen.
 */
public class NGetPlanetVersionBean {

    private String currentVersion;

    public String getCurrentVersion() {
        return currentVersion;
    }

}
