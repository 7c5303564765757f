/*
 * Fetches the current version's download link through CheckUpdateManager and routes it to the view
 * according to the caller's choice. The constructor builds the manager from the view, so the view
 * must be an Activity. On success the link goes to browserDownload or startUpdate; on failure the
 * message is shown first and then passed to loadLinkError.
 */
package com.belrorel.tinyscope.mvp.act.usbStartupAct;

import android.app.Activity;

import com.belrorel.tinyscope.manager.CheckUpdateManager;
import com.belrorel.tinyscope.net.models.home.NGetVersionBean;

public class UsbStartupActPresenter implements UsbStartupActContract.Presenter {

    private UsbStartupActContract.View actView;
    private UsbStartupActContract.Model actModel;
    private CheckUpdateManager checkUpdateManager;

    public UsbStartupActPresenter(UsbStartupActContract.View actView, UsbStartupActContract.Model actModel) {
        this.actView = actView;
        this.actModel = actModel;
        // Casting the view to Activity throws ClassCastException for any view implementation that
        // is not an Activity.
        this.checkUpdateManager = new CheckUpdateManager((Activity) actView);
    }

    @Override
    public void loadUsbVersionLink(boolean isBrowserDownload) {
        checkUpdateManager.checkUpdate(false, new CheckUpdateManager.OnCheckUpdateListener() {
            @Override
            public void onCheckUpdateSuccess(NGetVersionBean getVersionBean) {
                if(isBrowserDownload){
                    actView.browserDownload(getVersionBean.getData().getLink());
                }else{
                    actView.startUpdate(getVersionBean.getData().getLink());
                }
            }

            @Override
            public void onCheckUpdateFail(String msg) {
                actView.showMessage(msg);
                actView.loadLinkError(msg);
            }
        });
    }
}
