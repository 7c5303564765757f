/*
 * An empty model that meets the USB camera contract and adds no operations.
 */
package com.belrorel.tinyscope.mvp.fun.usbCamera;

public class UsbCameraModel implements UsbCameraContract.Model {

}
