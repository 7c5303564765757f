package com.belrorel.tinyscope.mvp.act.mainAct;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.CheckUpdateManager;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.models.singleton.PollingSingleton;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.home.NGetVersionBean;
import com.belrorel.tinyscope.net.models.message.NMessageUnreadDataBean;
import com.belrorel.tinyscope.ui.dialog.UpdateDialog;
import com.belrorel.tinyscope.ui.dialog.UpdateForceDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Main screen logic: update check, session check, unread badge and the background poll. The poll
 * is a main-thread Handler, not a Service, so it lives exactly as long as MainAct.
 */
public class MainActPresenter implements MainActContract.Presenter {
    private static final String TAG = "MainActPresenter";
    /**
     * The first round runs at once, then one round per interval.
     */
    private static final long POLLING_INTERVAL = 60 * 1000;
    /**
     * The code site/login-status answers when the token is no longer valid.
     */
    private static final int CODE_TOKEN_INVALID = 401;

    private MainActContract.View actView;
    private MainActContract.Model actModel;
    private ComContract.Model comModel;

    private Activity activity;
    private SharePreferenceManager sp;
    private DialogManager dialogManager;
    private CheckUpdateManager checkUpdateManager;

    private final Handler pollingHandler = new Handler(Looper.getMainLooper());
    private final Runnable pollingTask = new Runnable() {
        @Override
        public void run() {
            poll();
            pollingHandler.postDelayed(this, POLLING_INTERVAL);
        }
    };

    /**
     * The view must be an Activity (dialogs, preferences and the update check need it).
     */
    public MainActPresenter(MainActContract.View actView, MainActContract.Model actModel, ComContract.Model comModel) {
        this.actView = actView;
        this.actModel = actModel;
        this.comModel = comModel;
        this.activity = (Activity) actView;
        this.sp = new SharePreferenceManager(activity);
        this.dialogManager = new DialogManager(activity);
        this.checkUpdateManager = new CheckUpdateManager(activity);
    }

    @Override
    public void startPollingService() {
        pollingHandler.removeCallbacks(pollingTask);
        pollingHandler.post(pollingTask);
    }

    @Override
    public void stopPollingService() {
        pollingHandler.removeCallbacks(pollingTask);
    }

    /**
     * Each statistics event (handled by MainAct) is posted until StatisticsManager marks it done in
     * PollingSingleton; then the unread state is refreshed.
     */
    private void poll() {
        PollingSingleton polling = PollingSingleton.getInstance();
        if (!polling.isSavedDeviceInfo()) {
            EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_STATISTICS_DEVICE_INFO, "statistics device info"));
        }
        if (!polling.isNotifiedOpenApp()) {
            EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_STATISTICS_OPEN_APP, "statistics open app"));
        }
        if (!polling.isNotifiedDownloadApp()) {
            EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_STATISTICS_DOWNLOAD_APP, "statistics download app"));
        }
        if (!polling.isSavedDeviceOtgInfo()) {
            EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_STATISTICS_DEVICE_OTG_INFO, "statistics device otg info"));
        }
        if (polling.isReceiveMessage()) {
            // The message list is reloaded only when something is unread.
            loadUnread(false);
        }
    }

    @Override
    public void checkUpdate(boolean isAutoCheck) {
        checkUpdateManager.checkUpdate(isAutoCheck, new CheckUpdateManager.OnCheckUpdateListener() {
            @Override
            public void onCheckUpdateSuccess(NGetVersionBean getVersionBean) {
                String serverVersion = getVersionBean.getData().getVersion();
                String downloadLink = getVersionBean.getData().getLink();
                if (!TextUtils.isEmpty(serverVersion)
                        && CheckUpdateManager.isNeedDownloadApk(CheckUpdateManager.getAppVersion(activity), serverVersion)) {
                    // 1 marks a mandatory update; declining it closes the main screen.
                    if (getVersionBean.getData().getIsUpdate() == 1) {
                        dialogManager.showUpdateForceDialog(new UpdateForceDialog.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                actView.startUpdate(downloadLink, true);
                            }

                            @Override
                            public void onCancel() {
                                actView.forceUpdateCancel();
                            }
                        });
                    } else {
                        dialogManager.showUpdateDialog(new UpdateDialog.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                actView.startUpdate(downloadLink, false);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                } else if (!isAutoCheck) {
                    actView.showMessage(IApp.getResString(R.string.text_no_need_to_update));
                }
            }

            @Override
            public void onCheckUpdateFail(String msg) {
                // The automatic check at start-up fails silently.
                if (isAutoCheck) {
                    BuglyManager.LogD(TAG, "check update fail: " + msg);
                } else {
                    actView.showMessage(msg);
                }
            }
        });
    }

    @Override
    public void loadLoginStatus() {
        if (!MUser.getInstance().isLoggedIn()) {
            return;
        }
        comModel.loadLoginStatus(new OnLoadDataListener<NBaseBean>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataSuccess(NBaseBean data) {

            }

            @Override
            public void onLoadDataError(String err) {
                BuglyManager.LogD(TAG, "login status: " + err);
            }

            @Override
            public void onLoadDataDone() {

            }
        }, new int[]{CODE_TOKEN_INVALID}, errorCode -> {
            // The stored session is stale: drop it locally, as a logout does.
            new DbManager().delUser(MUser.getInstance().getData());
            sp.setIsUmengDeviceTokenSend(false);
            MUser.getInstance().refresh();
            actView.showMessage(IApp.getResString(R.string.text_login_expired));
            EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_CHANGE_USER, "Change User"));
        });
    }

    @Override
    public void requestIsMessageUnread() {
        loadUnread(true);
    }

    /**
     * Writes the unread flags to SP, updates the tab badge (view) and the message page icons (117).
     * The message page's list reload (118) follows when reloadList is set or something is unread.
     */
    private void loadUnread(boolean reloadList) {
        if (!MUser.getInstance().isLoggedIn()) {
            saveUnread(false, false, false, false);
            // After a logout the message page reloads too: its logged-out failure empties the list.
            if (reloadList) {
                EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_MESSAGE_UPDATE_MESSAGE_FRAGMENT_LIST, "update message list"));
            }
            return;
        }
        actModel.requestIsMessageUnread(new OnLoadDataListener<Boolean>() {
            @Override
            public void onLoadDataPre() {

            }

            @Override
            public void onLoadDataSuccess(Boolean isUnread) {
                if (!isUnread) {
                    saveUnread(false, false, false, false);
                    if (reloadList) {
                        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_MESSAGE_UPDATE_MESSAGE_FRAGMENT_LIST, "update message list"));
                    }
                    return;
                }
                actModel.requestMessageUnreadData(new OnLoadDataListener<NMessageUnreadDataBean>() {
                    @Override
                    public void onLoadDataPre() {

                    }

                    @Override
                    public void onLoadDataSuccess(NMessageUnreadDataBean bean) {
                        NMessageUnreadDataBean.DataBean data = bean.getData();
                        saveUnread(true, data.getPrivateX() > 0, data.getLike() > 0, data.getComment() > 0);
                    }

                    @Override
                    public void onLoadDataError(String err) {
                        BuglyManager.LogD(TAG, "unread list: " + err);
                    }

                    @Override
                    public void onLoadDataDone() {
                        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_MESSAGE_UPDATE_MESSAGE_FRAGMENT_LIST, "update message list"));
                    }
                });
            }

            @Override
            public void onLoadDataError(String err) {
                BuglyManager.LogD(TAG, "unread: " + err);
                if (reloadList) {
                    EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_MESSAGE_UPDATE_MESSAGE_FRAGMENT_LIST, "update message list"));
                }
            }

            @Override
            public void onLoadDataDone() {

            }
        });
    }

    private void saveUnread(boolean isUnread, boolean isPrivateUnread, boolean isLikeUnread, boolean isCommentUnread) {
        sp.setIsMessageUnread(isUnread);
        sp.setIsMessagePrivateUnread(isPrivateUnread);
        sp.setIsMessageLikeUnread(isLikeUnread);
        sp.setIsMessageCommentUnread(isCommentUnread);
        actView.updateMessageIcon();
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_MESSAGE_UPDATE_MESSAGE_FRAGMENT_ICON, "update message icon"));
    }

    @Override
    public void loadUsbVersionLink(boolean isBrowserDownload) {
        checkUpdateManager.checkUpdate(false, new CheckUpdateManager.OnCheckUpdateListener() {
            @Override
            public void onCheckUpdateSuccess(NGetVersionBean getVersionBean) {
                if (isBrowserDownload) {
                    actView.browserDownload(getVersionBean.getData().getLink());
                } else {
                    actView.startUpdate(getVersionBean.getData().getLink(), false);
                }
            }

            @Override
            public void onCheckUpdateFail(String msg) {
                actView.showMessage(msg);
            }
        });
    }
}
