package com.belrorel.tinyscope.utils.network;

/**
 * Callback for network changes; connect passes the network type, disconnect carries none.
 */
public interface NetStateChangeObserver {

    /**
     * Network available
     *
     * @param type type of the connected network
     */
    void onNetConnected(NetworkType type);

    /**
     * Network broken
     */
    void onNetDisconnected();
}
