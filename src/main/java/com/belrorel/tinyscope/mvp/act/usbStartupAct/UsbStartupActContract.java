/*
 * Defines the USB pre-upgrade screen's contract. The presenter fetches a version download link,
 * and the view then starts an in-app update with it, hands it to a browser download, or reports a
 * loading error with a message. The boolean passed to loadUsbVersionLink selects between the first
 * two outcomes.
 */
package com.belrorel.tinyscope.mvp.act.usbStartupAct;

import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;

/**
 * USB升级前
 */
public interface UsbStartupActContract {


    interface Model extends BaseModel {

    }

    interface View extends BaseView {
        /**
         * 开始升级
         */
        void startUpdate(String downloadLink);

        /**
         * 浏览器下载
         *
         * @param link
         */
        void browserDownload(String link);

        /**
         * 加载版本出错
         *
         * @param msg
         */
        void loadLinkError(String msg);
    }

    interface Presenter extends BasePresenter {
        /**
         * 加载版本链接
         *
         * @param isBrowserDownload true表示复制升级链接到浏览器下载，false直接app升级
         */
        void loadUsbVersionLink(boolean isBrowserDownload);
    }

}
