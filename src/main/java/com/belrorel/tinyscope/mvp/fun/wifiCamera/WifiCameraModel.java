/*
 * An empty model that meets the Wi-Fi camera contract and adds no operations.
 */
package com.belrorel.tinyscope.mvp.fun.wifiCamera;

public class WifiCameraModel implements WifiCameraContract.Model {

}
