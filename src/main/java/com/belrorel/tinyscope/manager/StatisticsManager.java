/*
 * Reports device, install and usage events to the server through RetrofitManager, and records
 * which one-time reports are done, both in SharePreferenceManager and in flags on
 * PollingSingleton. Each report builds a CommonCallback with loading display turned off. On
 * success it logs through BuglyManager and marks the matching flag; on failure it only logs,
 * leaving persisted state unchanged so a later call retries. All requests except the OTG one need
 * a device id from getDeviceUniqueCode, which generates and stores one on first use. When that id
 * is empty the request is skipped, but the method's polling flag is still set where it has one.
 * notifyDownloadApp compares the stored version with the running one to choose between a
 * first-install report, an update report or none.
 */
package com.belrorel.tinyscope.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.models.singleton.PollingSingleton;
import com.belrorel.tinyscope.net.CommonCallback;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.utils.DeviceInfoUtils;

public class StatisticsManager {
    /**
     * 默认的模块名
     */
    public static final String STATISTICS_MODULE_DEFAULT = "default";
    /**
     * APP的模块名
     */
    public static final String STATISTICS_MODULE_APP = "app";
    /**
     * 相机的模块名
     */
    public static final String STATISTICS_MODULE_CAMERA = "camera";
    /**
     * 相册的模块名
     */
    public static final String STATISTICS_MODULE_ALBUM = "album";
    /**
     * 个人中心的模块名
     */
    public static final String STATISTICS_MODULE_PERSONAL_CENTER = "personal_center";
    /**
     * 访客模式下个人中心的模块名
     */
    public static final String STATISTICS_MODULE_PERSONAL_CENTER_VISITOR = "personal_center_visitor";
    /**
     * 社区的模块名
     */
    public static final String STATISTICS_MODULE_COMMUNITY = "community";
    /**
     * 推文的模块名
     */
    public static final String STATISTICS_MODULE_TWEET = "tweet";
    /**
     * 消息的模块名
     */
    public static final String STATISTICS_MODULE_MESSAGE = "message";
    /**
     * 分享社区到微信好友的模块名
     */
    public static final String STATISTICS_MODULE_SHARE_COMMUNITY_WECHAT = "share_community_wechat";
    /**
     * 分享社区到微信朋友圈的模块名
     */
    public static final String STATISTICS_MODULE_SHARE_COMMUNITY_CIRCLE = "share_community_circle";
    /**
     * 分享社区到QQ好友的模块名
     */
    public static final String STATISTICS_MODULE_SHARE_COMMUNITY_QQ = "share_community_qq";
    /**
     * 分享社区到QQ空间的模块名
     */
    public static final String STATISTICS_MODULE_SHARE_COMMUNITY_QZONE = "share_community_qzone";
    /**
     * 分享社区到微博的模块名
     */
    public static final String STATISTICS_MODULE_SHARE_COMMUNITY_WEIBO = "share_community_weibo";
    /**
     * 分享推文到微信好友的模块名
     */
    public static final String STATISTICS_MODULE_SHARE_TWEET_WECHAT = "share_tweet_wechat";
    /**
     * 分享推文到微信朋友圈的模块名
     */
    public static final String STATISTICS_MODULE_SHARE_TWEET_CIRCLE = "share_tweet_circle";
    /**
     * 分享推文到QQ好友的模块名
     */
    public static final String STATISTICS_MODULE_SHARE_TWEET_QQ = "share_tweet_qq";
    /**
     * 分享推文到QQ空间的模块名
     */
    public static final String STATISTICS_MODULE_SHARE_TWEET_QZONE = "share_tweet_qzone";
    /**
     * 分享推文到微博的模块名
     */
    public static final String STATISTICS_MODULE_SHARE_TWEET_WEIBO = "share_tweet_weibo";
    /**
     * 意见反馈的模块名
     */
    public static final String STATISTICS_MODULE_FEEDBACK = "feedback";
    /**
     * 帮助的模块名
     */
    public static final String STATISTICS_MODULE_HELP = "help";
    /**
     * 皮肤活动的模块名
     */
    public static final String STATISTICS_MODULE_EVENT_SKIN = "event_skin";
    /**
     * event_slide活动的模块名
     */
    public static final String STATISTICS_MODULE_EVENT_SLIDE = "event_slide";

    /**
     * Context for each CommonCallback and for the SharePreferenceManager built in the constructor.
     */
    private Activity activity;
    /**
     * Read once at construction, so the version that is compared and reported is the running
     * build's.
     */
    private String currentVersionName;
    /**
     * Opens the default "config" preferences file, which holds the device id, the last reported
     * version and the saved-info flags.
     */
    private SharePreferenceManager sp;

    public StatisticsManager(Activity activity) {
        this.activity = activity;
        this.sp = new SharePreferenceManager(activity);
        this.currentVersionName = DeviceInfoUtils.getAppVersion(activity);
    }

    /**
     * 保存设备信息
     */
    public void saveDeviceInfo() {
        // Called before the saved check, so even when device info is already saved this generates
        // and stores a device id if none exists yet.
        String deviceUniqueCode = getDeviceUniqueCode();
        // If the info was saved earlier, only the in-memory polling flag needs setting; the
        // preference write just repeats the stored true.
        if (sp.isDeviceInfoSaved()) {
            PollingSingleton.getInstance().setSavedDeviceInfoToTrue();
            sp.setIsDeviceInfoSaved(true);
        } else if (!TextUtils.isEmpty(deviceUniqueCode)) {
            // On failure nothing is persisted, so the next call sends the request again.
            CommonCallback<NBaseBean> callback = new CommonCallback.Builder<>(activity, new CommonCallback.Builder.OnResultListener<NBaseBean>() {
                @Override
                public void onSuccess(NBaseBean baseBean) {
                    PollingSingleton.getInstance().setSavedDeviceInfoToTrue();
                    sp.setIsDeviceInfoSaved(true);
                    BuglyManager.LogD("save device info success", "message : " + baseBean.getMessage());
                }

                @Override
                public void onFail(String error) {
                    BuglyManager.LogD("save device info fail", error);
                }
            }).isShowLoading(false).isDismissLoading(false).build();

            // Sends the device id with the brand, model and Android version; the outcome arrives
            // later in the callback, after this method has returned.
            RetrofitManager.getInstance().saveDeviceInfo(deviceUniqueCode, DeviceInfoUtils.getDeviceBrand(), DeviceInfoUtils.getDeviceModel(), DeviceInfoUtils.getDeviceAndroidVersion(), callback);
        } else {
            // With no device id nothing can be sent, so the polling flag is set without persisting
            // the saved state, and the next call tries again.
            PollingSingleton.getInstance().setSavedDeviceInfoToTrue();
        }
    }

    /**
     * 通知服务器用户打开APP
     */
    public void notifyOpenApp() {
        String deviceUniqueCode = getDeviceUniqueCode();
        if (!TextUtils.isEmpty(deviceUniqueCode)) {
            CommonCallback<NBaseBean> callback = new CommonCallback.Builder<>(activity, new CommonCallback.Builder.OnResultListener<NBaseBean>() {
                @Override
                public void onSuccess(NBaseBean nBaseBean) {
                    // Only the polling flag is set; no preference records that the open was
                    // reported.
                    PollingSingleton.getInstance().setNotifiedOpenAppToTrue();
                    BuglyManager.LogD("notify open app success", "message : " + nBaseBean.getMessage());
                }

                @Override
                public void onFail(String error) {
                    BuglyManager.LogD("notify open app fail", error);
                }
            }).isShowLoading(false).isDismissLoading(false).build();

            // Sends the user id from MUser along with the fixed app module name.
            RetrofitManager.getInstance().notifyOpenAppModule(deviceUniqueCode, STATISTICS_MODULE_APP, MUser.getInstance().getId(), callback);
        } else {
            PollingSingleton.getInstance().setNotifiedOpenAppToTrue();
        }
    }

    /**
     * 通知服务器用户下载/更新APP
     */
    public void notifyDownloadApp() {
        // Empty means no download report has succeeded yet, because the version is stored only on
        // success.
        String lastVersionName = sp.getLastVersionName();
        if (!TextUtils.isEmpty(lastVersionName)) {
            // Example: a stored "1.2" and a current "1.3" differ, so an update report is sent; a
            // stored "1.3" equal to the current version marks the step done without any request.
            if (!lastVersionName.equals(currentVersionName)) {
                //更新
                notifyDownloadAppNetwork(true);
            } else {
                //无变化
                PollingSingleton.getInstance().setNotifiedDownloadToTrue();
            }
        } else {
            //下载
            notifyDownloadAppNetwork(false);
        }
    }

    /**
     * 通知服务器用户打开某个模块
     */
    public void notifyOpenAppModule(final String module) {
        // Fire and forget: no flag is set on either outcome, and getDeviceUniqueCode is called a
        // second time for the request itself.
        if (!TextUtils.isEmpty(getDeviceUniqueCode())) {
            CommonCallback<NBaseBean> callback = new CommonCallback.Builder<>(activity, new CommonCallback.Builder.OnResultListener<NBaseBean>() {
                @Override
                public void onSuccess(NBaseBean nBaseBean) {
                    BuglyManager.LogD("notify open module success", "message : " + nBaseBean.getMessage());
                }

                @Override
                public void onFail(String error) {
                    BuglyManager.LogD("notify open module fail", "module : " + module + " , error : " + error);
                }
            }).isShowLoading(false).isDismissLoading(false).build();

            RetrofitManager.getInstance().notifyOpenAppModule(getDeviceUniqueCode(), module, MUser.getInstance().getId(), callback);
        }
    }

    /**
     * 保存设备OTG信息
     */
    public void saveDeviceOtgInfo(boolean isOtg) {
        // OTG info needs no device id, so the request goes out whenever the saved flag is false.
        if (sp.isDeviceOtgInfoSaved()) {
            PollingSingleton.getInstance().setSavedDeviceOtgInfoToTrue();
            sp.setIsDeviceOtgInfoSaved(true);
        } else {
            CommonCallback<NBaseBean> callback = new CommonCallback.Builder<>(activity, new CommonCallback.Builder.OnResultListener<NBaseBean>() {
                @Override
                public void onSuccess(NBaseBean baseBean) {
                    PollingSingleton.getInstance().setSavedDeviceOtgInfoToTrue();
                    sp.setIsDeviceOtgInfoSaved(true);
                    BuglyManager.LogD("save device otg info success", "message : " + baseBean.getMessage());
                }

                @Override
                public void onFail(String error) {
                    BuglyManager.LogD("save device otg info fail", error);
                }
            }).isShowLoading(false).isDismissLoading(false).build();

            // Sends isOtg as given, together with the brand and model.
            RetrofitManager.getInstance().saveDeviceOtgInfo(DeviceInfoUtils.getDeviceBrand(), DeviceInfoUtils.getDeviceModel(), isOtg, callback);
        }
    }

    private void notifyDownloadAppNetwork(boolean isUpdate) {
        String deviceUniqueCode = getDeviceUniqueCode();
        if (!TextUtils.isEmpty(deviceUniqueCode)) {
            CommonCallback<NBaseBean> callback = new CommonCallback.Builder<>(activity, new CommonCallback.Builder.OnResultListener<NBaseBean>() {
                @Override
                public void onSuccess(NBaseBean nBaseBean) {
                    // Because the version is stored only here, a failed report is repeated on the
                    // next notifyDownloadApp call.
                    sp.setLastVersionName(currentVersionName);
                    PollingSingleton.getInstance().setNotifiedDownloadToTrue();
                    BuglyManager.LogD("notify download app success", "message : " + nBaseBean.getMessage());
                }

                @Override
                public void onFail(String error) {
                    BuglyManager.LogD("notify download app fail", error);
                }
            }).isShowLoading(false).isDismissLoading(false).build();

            // An isUpdate of true is sent as 0 and false (first install) as 1, together with the
            // channel from IApp.
            RetrofitManager.getInstance().notifyDownloadApp(deviceUniqueCode, currentVersionName, IApp.getCurrentChannel(), isUpdate ? 0 : 1, callback);
        } else {
            PollingSingleton.getInstance().setNotifiedDownloadToTrue();
        }
    }

    /**
     * 获取设备Id,使用getUniqueDeviceId()方法获取
     */
    public String getDeviceUniqueCode() {
        String deviceCode = sp.getDeviceUniqueCode();
        // If the stored id is empty or missing, a new one is generated and stored so later calls
        // return the same value; if generation also yields an empty id, each call tries again.
        if (TextUtils.isEmpty(deviceCode)) {
            deviceCode = DeviceInfoUtils.getUniqueDeviceId();
            sp.setDeviceUniqueCode(deviceCode);
        }
        return deviceCode;
    }
}
