/*
 * Wraps one private SharedPreferences file, "config" by default, behind typed getters and setters
 * for app flags and settings. These cover agreement states, first-run markers, unread-message
 * markers, tokens, the camera preview ratio and a Gson-serialized Calibration. Every setter goes
 * through a private put helper that opens a fresh editor and applies it, so a write reaches memory
 * at once and disk in the background. Each getter supplies its own default when its key is absent.
 * Most flags default to false, while the first-run, first-permission and linear-list flags default
 * to true. StatisticsManager uses this store to persist the device id, the last reported version
 * and whether device info was saved.
 */
package com.belrorel.tinyscope.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.standard.entity.Calibration;
import com.google.gson.Gson;

public class SharePreferenceManager {
    private static final String SP_NAME_DEFAULT = "config";

    /**
     * The backing store, opened in the constructor; every getter reads from it directly.
     */
    private SharedPreferences sp;
    /**
     * Reassigned by each put helper, so it only ever holds the most recent editor.
     */
    private SharedPreferences.Editor editor;

    public SharePreferenceManager(Context context, String name) {
        // MODE_PRIVATE limits the file to this app, and the name selects the file, so instances
        // created with different names see separate keys.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharePreferenceManager(Context context) {
        this(context, SP_NAME_DEFAULT);
    }

    /**
     * apply() updates memory immediately and writes to disk asynchronously without reporting
     * failure, so a getter called right afterwards already sees the new value.
     */
    private void putString(String key, String value) {
        editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private void putBoolean(String key, boolean value) {
        editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private void putFloat(String key, float value) {
        editor = sp.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * 保存上一次打开的文件夹路径
     */
    public void setLastPath(String lastPath) {
        putString("lastPath", lastPath);
    }

    /**
     * 获取上一次打开的文件夹路径
     */
    public String getLastPath() {
        // Returns "" rather than null when nothing has been saved.
        return sp.getString("lastPath", "");
    }

    /**
     * 保存矫正数据
     */
    public void setCalibration(Calibration calibration) {
        // The key holds the JSON form of the whole object, so any change to Calibration's fields
        // affects whether previously saved text can be read back.
        putString("calibration", new Gson().toJson(calibration));
    }

    /**
     * 获取矫正数据
     */
    public Calibration getCalibration() {
        String calibrationJson = sp.getString("calibration", "");
        // Missing or empty JSON yields null, so callers must handle the uncalibrated case;
        // otherwise Gson rebuilds a Calibration from the stored text.
        return TextUtils.isEmpty(calibrationJson) ? null : new Gson().fromJson(calibrationJson, Calibration.class);
    }

    /**
     * 保存是否已同意服务协议
     */
    public void setIsServiceAgreementAgreed(boolean agreed) {
        putBoolean("isServiceAgreementAgreed", agreed);
    }

    /**
     * 获取是否已同意服务协议
     */
    public boolean isServiceAgreementAgreed() {
        return sp.getBoolean("isServiceAgreementAgreed", false);
    }

    /**
     * 保存是否已同意社区协议
     */
    public void setIsCommunityGuidelinesAgreed(boolean agreed) {
        putBoolean("isCommunityGuidelinesAgreed", agreed);
    }

    /**
     * 获取是否已同意社区协议
     */
    public boolean isCommunityGuidelinesAgreed() {
        return sp.getBoolean("isCommunityGuidelinesAgreed", false);
    }

    /**
     * 保存是否第一次运行app
     */
    public void setIsFirstRunApp(boolean isFirst) {
        putBoolean("isFirstRunApp", isFirst);
    }

    /**
     * 获取是否第一次运行app
     */
    public boolean isFirstRunApp() {
        // Defaults to true, so a fresh install reads as a first run until setIsFirstRunApp(false)
        // is called.
        return sp.getBoolean("isFirstRunApp", true);
    }

    /**
     * 保存是否第一次授权文件访问权限
     */
    public void setIsFirstRequestPermissions(boolean isFirst) {
        putBoolean("isFirstRequestPermissions", isFirst);
    }

    /**
     * 获取是否第一次授权文件访问权限
     */
    public boolean isFirstRequestPermissions() {
        return sp.getBoolean("isFirstRequestPermissions", true);
    }

    /**
     * 获取社区页面列表是否为线性（一列）显示
     */
    public boolean isCommunityLinear() {
        return sp.getBoolean("isCommunityLinear", true);
    }

    /**
     * 保存社区页面列表是否为线性（一列）显示
     */
    public void setIsCommunityLinear(boolean isLinear) {
        putBoolean("isCommunityLinear", isLinear);
    }

    /**
     * 保存设备Id,使用getUniqueDeviceId()方法获取
     */
    public void setDeviceUniqueCode(String deviceUniqueCode) {
        // Written by StatisticsManager.getDeviceUniqueCode the first time it finds this key empty.
        putString("deviceUniqueCode", deviceUniqueCode);
    }

    /**
     * 获取设备Id,使用getUniqueDeviceId()方法获取
     */
    public String getDeviceUniqueCode() {
        return sp.getString("deviceUniqueCode", "");
    }

    /**
     * 保存最近一次安装的app版本号
     */
    public void setLastVersionName(String lastVersionName) {
        putString("lastVersionName", lastVersionName);
    }

    /**
     * 获取最近一次安装的app版本号
     */
    public String getLastVersionName() {
        return sp.getString("lastVersionName", "");
    }

    /**
     * 保存设备信息是否保存过
     */
    public void setIsDeviceInfoSaved(boolean isSaved) {
        putBoolean("isDeviceInfoSaved", isSaved);
    }

    /**
     * 获取设备信息是否保存过
     */
    public boolean isDeviceInfoSaved() {
        return sp.getBoolean("isDeviceInfoSaved", false);
    }

    /**
     * 保存设备OTG信息是否保存过
     */
    public void setIsDeviceOtgInfoSaved(boolean isOtgInfoSaved) {
        putBoolean("isDeviceOtgInfoSaved", isOtgInfoSaved);
    }

    /**
     * 获取设备OTG信息是否保存过
     */
    public boolean isDeviceOtgInfoSaved() {
        return sp.getBoolean("isDeviceOtgInfoSaved", false);
    }

    /**
     * 保存是否开启震动
     */
    public void setIsOpenVibration(boolean isOpen) {
        putBoolean("isOpenVibration", isOpen);
    }

    /**
     * 获取是否开启震动
     */
    public boolean isOpenVibration() {
        return sp.getBoolean("isOpenVibration", false);
    }

    /**
     * 保存消息模块是否有未读消息
     */
    public void setIsMessageUnread(boolean isUnread) {
        putBoolean("isMessageUnread", isUnread);
    }

    /**
     * 获取消息模块是否有未读消息
     */
    public boolean isMessageUnread() {
        return sp.getBoolean("isMessageUnread", false);
    }

    /**
     * 保存私信模块是否有未读消息
     */
    public void setIsMessagePrivateUnread(boolean isUnread) {
        putBoolean("isMessagePrivateUnread", isUnread);
    }

    /**
     * 获取私信模块是否有未读消息
     */
    public boolean isMessagePrivateUnread() {
        return sp.getBoolean("isMessagePrivateUnread", false);
    }

    /**
     * 保存点赞模块是否有未读消息
     */
    public void setIsMessageLikeUnread(boolean isUnread) {
        putBoolean("isMessageLikeUnread", isUnread);
    }

    /**
     * 获取点赞模块是否有未读消息
     */
    public boolean isMessageLikeUnread() {
        return sp.getBoolean("isMessageLikeUnread", false);
    }

    /**
     * 保存评论模块是否有未读消息
     */
    public void setIsMessageCommentUnread(boolean isUnread) {
        putBoolean("isMessageCommentUnread", isUnread);
    }

    /**
     * 获取评论模块是否有未读消息
     */
    public boolean isMessageCommentUnread() {
        return sp.getBoolean("isMessageCommentUnread", false);
    }

    /**
     * 保存上次反馈的描述内容
     */
    public void setLastFeedback(String lastFeedback) {
        putString("lastFeedback", lastFeedback);
    }

    /**
     * 获取上次反馈的描述内容
     */
    public String getLastFeedback() {
        // Unlike the other string getters, the default here is a resource text, so an unset value
        // returns that description rather than "".
        return sp.getString("lastFeedback", IApp.getResString(R.string.text_description_default));
    }

    /**
     * 保存从Umeng获取的device token
     */
    public void setUmengDeviceToken(String umengDeviceToken) {
        putString("umengDeviceToken", umengDeviceToken);
    }

    /**
     * 获取从Umeng获取的device token
     */
    public String getUmengDeviceToken() {
        return sp.getString("umengDeviceToken", "");
    }

    /**
     * 保存Umeng device token是否已经提交到服务器
     */
    public void setIsUmengDeviceTokenSend(boolean isSubmit) {
        putBoolean("isUmengDeviceTokenSend", isSubmit);
    }

    /**
     * 获取Umeng device token是否已经提交到服务器
     */
    public boolean isUmengDeviceTokenSend() {
        return sp.getBoolean("isUmengDeviceTokenSend", false);
    }

    /**
     * 保存相机预览窗口的屏幕显示比例
     */
    public void setCameraScreenRatio(float ratio) {
        putFloat("cameraScreenRatio", ratio);
    }

    /**
     * 获取相机预览窗口的屏幕显示比例
     */
    public float getCameraScreenRatio() {
        // Returns 1f until a ratio has been stored.
        return sp.getFloat("cameraScreenRatio", 1f);
    }

    /**
     * 设置usb摄像头为可用状态
     */
    public void setUsbCameraAvailableTrue() {
        // Only ever writes true; this class offers no way to set the flag back to false.
        putBoolean("isUsbCameraAvailable", true);
    }

    /**
     * 获取usb摄像头是否为可用状态
     */
    public boolean isUsbCameraAvailable() {
        return sp.getBoolean("isUsbCameraAvailable", false);
    }


}
