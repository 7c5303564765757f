package com.belrorel.cvgccamera.sdk.planet.net.bean;

/**
 * Reply to a firmware upload; its arrival is the success, no field is read.
 */
public class NUpdateFirmwareBean {
}
