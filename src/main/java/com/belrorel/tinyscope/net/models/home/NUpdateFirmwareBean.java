package com.belrorel.tinyscope.net.models.home;

/**
 * Firmware update answer of the planet head, for the old setting screen; only logged.
 */
public class NUpdateFirmwareBean {
}
