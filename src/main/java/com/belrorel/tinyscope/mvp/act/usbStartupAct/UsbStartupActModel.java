/*
 * Empty, stateless model satisfying the USB pre-upgrade contract; it holds no data.
 */
package com.belrorel.tinyscope.mvp.act.usbStartupAct;

public class UsbStartupActModel implements UsbStartupActContract.Model {
    public UsbStartupActModel() {

    }

}
