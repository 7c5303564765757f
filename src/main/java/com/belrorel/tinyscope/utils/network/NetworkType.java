package com.belrorel.tinyscope.utils.network;

/**
 * Kind of the active network; NETWORK_NO when there is none.
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_OTHER,
    NETWORK_NO
}
