/*
 * Checks the server for the latest app version, downloads the update APK into the app's external
 * Downloads directory, and starts its install. The check and download go through RetrofitManager,
 * and results reach the caller through OnCheckUpdateListener and DownloadCallback.
 * isNeedDownloadApk compares dotted version strings, and getAppVersion reads the installed version
 * for that comparison.
 */
package com.belrorel.tinyscope.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.net.CommonCallback;
import com.belrorel.tinyscope.net.NetTaskCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.home.NGetVersionBean;

import java.io.File;

public class CheckUpdateManager {
    public static final String FILE_NAME_APK = "TinyScope.apk";
    /**
     * Built once at class load from the application context, by joining the Downloads directory
     * with FILE_NAME_APK.
     */
    public static final String FILE_PATH_APK = IApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + CheckUpdateManager.FILE_NAME_APK;

    private Activity activity;

    public CheckUpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate(boolean isAutoCheck, OnCheckUpdateListener listener) {
        //检查最新版本
        RetrofitManager.getInstance().loadLatestVersion(new CommonCallback.Builder<>(activity, new CommonCallback.Builder.OnResultListener<NGetVersionBean>() {

            @Override
            public void onSuccess(NGetVersionBean nGetVersionBean) {
                listener.onCheckUpdateSuccess(nGetVersionBean);
            }

            @Override
            public void onFail(String s) {
                listener.onCheckUpdateFail(s);
            }
        }).isShowLoading(!isAutoCheck).isDismissLoading(!isAutoCheck).build());
    }

    public void startDownload(String downloadUrl, RetrofitManager.ProgressListener progressListener, DownloadCallback downloadCallback) {
        Log.d("apk path download", FILE_PATH_APK);
        // Registers the progress listener only if none is set, so a later download keeps reporting
        // to the first listener.
        if (RetrofitManager.getInstance().getProgressListener() == null) {
            RetrofitManager.getInstance().setProgressListener(progressListener);
        }
        // Only the file name is passed; the download call chooses where the file is stored.
        RetrofitManager.getInstance().startDownload(downloadUrl, FILE_NAME_APK, new NetTaskCallBack() {
            @Override
            public void onPre() {
                Log.d("NetTaskCallBack", "downloadLateVersion-->onPre");
            }

            //下载完成
            @Override
            public void onDone(Object result, Throwable throwable) {
                Log.d("NetTaskCallBack", "downloadLateVersion-->onDone");
                // A null throwable is the only success signal; anything else is printed and
                // reported as a failure with no details.
                if (throwable == null) {
                    downloadCallback.onSuccess();
                } else {
                    throwable.printStackTrace();
                    downloadCallback.onFail();
                }
            }
        });
    }

    public void pauseDownload() {
        RetrofitManager.getInstance().pauseDownload();
    }

    //安装apk
    public static void installApk(Context context, File apkfile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {//android 7.0以上
            Log.d("apk path", apkfile.getAbsolutePath());
            //自适应7.0不兼容问题
            Uri apkUri = FileProvider.getUriForFile(context, "com.belrorel.tinyscope.fileProvider", apkfile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予目录临时共享权限
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
    //比较needV是否比originV更新（形如：1.0.0）
    public static boolean isNeedDownloadApk(String originV, String needV) {
        // Compares the first three numeric parts in order; e.g. origin 1.2.9 and need 1.3.0 tie on
        // 1, then 3 > 2 gives true. Equal versions give false, parts after the third are ignored,
        // fewer than three parts throw ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        String[] origins = originV.split("\\.");
        String[] needs = needV.split("\\.");

        if (Integer.parseInt(needs[0]) > Integer.parseInt(origins[0])) {//第一维度有无变化
            return true;
        }

        if (Integer.parseInt(needs[0]) < Integer.parseInt(origins[0])) {
            return false;
        }

        if (Integer.parseInt(needs[1]) > Integer.parseInt(origins[1])) {//第二维度有无变化
            return true;
        }

        if (Integer.parseInt(needs[1]) < Integer.parseInt(origins[1])) {
            return false;
        }

        if (Integer.parseInt(needs[2]) > Integer.parseInt(origins[2])) {//第三维度有无变化
            return true;
        }

        return false;
    }

    public static String getAppVersion(Context context){
        // Falls back to the "unknown" string resource if the package lookup fails; the + "" turns
        // a null versionName into "null".
        String versionName = IApp.getResString(R.string.text_unknown);
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName + "";
    }

    public interface OnCheckUpdateListener {
        void onCheckUpdateSuccess(NGetVersionBean nGetVersionBean);
        void onCheckUpdateFail(String msg);
    }

    public interface DownloadCallback{
        void onSuccess();
        void onFail();
    }
}
