/*
 * Holds app-wide polling flags in one lazily created instance. The message-receiving flag starts
 * true and can be set either way. The two saved-device flags and the two notified flags start
 * false and have setters only to true, so once set they stay set for the life of the instance.
 */
package com.belrorel.tinyscope.models.singleton;

public class PollingSingleton {

    private boolean isSavedDeviceInfo;
    private boolean isSavedDeviceOtgInfo;

    // 是否给通知[打开app]发过信息
    private boolean isNotifiedOpenApp;

    // 是否给通知[下载app]发过信息
    private boolean isNotifiedDownloadApp;

    /**
     * Only flag that starts true, and the only one whose setter takes a value.
     */
    private boolean isReceiveMessage;

    private static class SingletonHolder {
        private static final PollingSingleton instance = new PollingSingleton();
    }

    private PollingSingleton() {
        init();
    }

    /**
     * Called only from the private constructor, so these start values are applied once, when the
     * single instance is built.
     */
    private void init() {
        isReceiveMessage = true;
        isSavedDeviceInfo = false;
        isNotifiedOpenApp = false;
        isNotifiedDownloadApp = false;
        isSavedDeviceOtgInfo = false;
    }


    public static PollingSingleton getInstance() {
        return PollingSingleton.SingletonHolder.instance;
    }

    public boolean isReceiveMessage() {
        return isReceiveMessage;
    }

    public void setReceiveMessage(boolean receiveMessage) {
        isReceiveMessage = receiveMessage;
    }

    public boolean isNotifiedOpenApp() {
        return isNotifiedOpenApp;
    }

    public void setNotifiedOpenAppToTrue() {
        isNotifiedOpenApp = true;
    }

    public boolean isNotifiedDownloadApp() {
        return isNotifiedDownloadApp;
    }

    public void setNotifiedDownloadToTrue() {
        isNotifiedDownloadApp = true;
    }

    public boolean isSavedDeviceInfo() {
        return isSavedDeviceInfo;
    }

    public void setSavedDeviceInfoToTrue() {
        isSavedDeviceInfo = true;
    }

    public boolean isSavedDeviceOtgInfo() {
        return isSavedDeviceOtgInfo;
    }

    public void setSavedDeviceOtgInfoToTrue() {
        isSavedDeviceOtgInfo = true;
    }

}
