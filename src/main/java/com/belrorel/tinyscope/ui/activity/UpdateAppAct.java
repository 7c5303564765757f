/*
 * Runs an app-update download in a dialog-sized screen, then hands the downloaded APK to the
 * system installer. The bundle supplies the download link and a force flag. The first onResume
 * starts the download through CheckUpdateManager, which reports progress to the bar and ends in
 * onSuccess or onFail. On Android 8.0 and above, success first checks or requests permission to
 * install unknown apps; older versions install directly. isNeedClose is set just before each
 * install so that the next onPause closes the screen.
 */
package com.belrorel.tinyscope.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.act.DaggerActUpdateAppComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActUpdateAppModule;
import com.belrorel.tinyscope.manager.CheckUpdateManager;
import com.belrorel.tinyscope.mvp.act.updateAppAct.UpdateAppActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.utils.FileUtil;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.permissionx.guolindev.PermissionX;

import java.io.File;

import javax.inject.Inject;

public class UpdateAppAct extends BaseMvpAct implements UpdateAppActContract.View,
        RetrofitManager.ProgressListener, CheckUpdateManager.DownloadCallback {

    @Inject
    UpdateAppActContract.Presenter actPresenter;
    /**
     * Owns the download: started once in onResume and paused on cancel or on back. FILE_PATH_APK
     * is the fixed file that is deleted on cancel and passed to installApk on success.
     */
    @Inject
    CheckUpdateManager checkUpdateManager;

    /**
     * Required: an empty value makes initDataFromBundle show an error and finish.
     */
    private String downloadLink;
    /**
     * When true the update is mandatory, so the cancel text is hidden and the back key does
     * nothing.
     */
    private boolean isForce;

    /**
     * Set right before the installer is launched, so the pause caused by the installer coming to
     * the front closes this screen.
     */
    private boolean isNeedClose = false;
    /**
     * onResume also runs when returning from the permission settings screen, and this flag keeps
     * that from restarting the download.
     */
    private boolean isFirst = true;
    /**
     * Set in onSuccess, after which a back press keeps the finished APK instead of deleting it.
     */
    private boolean isSuccess = false;

    NumberProgressBar pbDownloadActivityUpdateApp;
    TextView tvCancelDialogUpdateForce;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_update_app;
    }

    @Override
    protected void initInject() {
        DaggerActUpdateAppComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .actUpdateAppModule(new ActUpdateAppModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        downloadLink = bundle.getString("downloadLink", "");
        // The default is the field's current value, which is false for a new activity.
        isForce = bundle.getBoolean("isForce", isForce);
        if(TextUtils.isEmpty(downloadLink)){
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        showMessage(IApp.getResString(R.string.error_load_data));
        finish();
    }

    @Override
    protected void initView() {
        //设置宽度占屏幕的4/5
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Integer math multiplies before dividing, so a 1080-pixel-wide display gives 4320 / 5 =
        // 864 pixels.
        attributes.width = defaultDisplay.getWidth() * 4 / 5;
        getWindow().setAttributes(attributes);
        if(isForce){
            //强制更新
            tvCancelDialogUpdateForce.setVisibility(View.GONE);
        } else {
            tvCancelDialogUpdateForce.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // In forced mode the super call is skipped, so the back key is consumed with no effect.
        if(!isForce){
            // An unfinished download is stopped and its partial file removed, so no partial APK is
            // left at FILE_PATH_APK.
            if(!isSuccess) {
                checkUpdateManager.pauseDownload();
                FileUtil.deleteFile(CheckUpdateManager.FILE_PATH_APK);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isFirst){
            isFirst = false;
            // This activity serves as both the progress listener and the completion callback.
            checkUpdateManager.startDownload(downloadLink, UpdateAppAct.this, UpdateAppAct.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This is only true once an install has been launched, so ordinary backgrounding leaves
        // the dialog open.
        if(isNeedClose) finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, whatever the request code, shows the permission error
        // and closes the screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 101 is the request code sent by openInstallPermissionSetting.
                case 101:
                    isNeedClose = true;
                    //允许更新
                    CheckUpdateManager.installApk(this, new File(CheckUpdateManager.FILE_PATH_APK));
                    break;
                default:
                    break;
            }
        } else {
            showMessage(IApp.getResString(R.string.error_get_install_permission_fail));
            finish();
        }
    }

    private void openInstallPermissionSetting() {

        // The package: URI points the settings screen at this app's own entry.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 101);
    }

    /**
     * Acts only on Android 8.0 and above. onSuccess calls it only on those versions and installs
     * directly below them.
     */
    public void setInstallPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // True when the user has already allowed this app to install packages, in which case
            // no prompt is needed.
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                isNeedClose = true;
                //8.0以上，直接安装
                CheckUpdateManager.installApk(this, new File(CheckUpdateManager.FILE_PATH_APK));
            } else {
                showMessage(IApp.getResString(R.string.text_need_install_permission));
                String explainContent = IApp.getResString(R.string.text_tip_request_permission);
                String explainBtnName = IApp.getResString(R.string.text_confirm);
                //8.0以上，需要获取安装权限
                PermissionX.init(this)
                        .permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                        .onExplainRequestReason((scope, deniedList) -> {
                            // Shown when PermissionX asks for a rationale; both strings are read
                            // before the request begins.
                            scope.showRequestReasonDialog(deniedList, explainContent, explainBtnName);
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // On grant the install runs as in the already-allowed branch; on
                            // denial only a message is shown and the screen stays open.
                            if (allGranted) {
                                isNeedClose = true;
                                CheckUpdateManager.installApk(this, new File(CheckUpdateManager.FILE_PATH_APK));
                            } else {
                                showMessage(IApp.getResString(R.string.text_need_install_permission));
                            }
                        });
            }
        }
    }

    public void onViewClicked(View view) {
        // Only the cancel text is bound here. Cancelling stops the download, deletes the partial
        // file and closes the screen.
        if(view.getId() == R.id.tv_cancel_dialog_update_force) {
            checkUpdateManager.pauseDownload();
            FileUtil.deleteFile(CheckUpdateManager.FILE_PATH_APK);
            finish();
        }
    }

    @Override
    public void onSuccess() {
        // Recorded first so that a later back press no longer deletes the finished file.
        isSuccess = true;
        //提示用户安装
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            //Android 8.0以上
            setInstallPermission();
        } else {
            // Set before launching the installer so the pause it causes closes this screen.
            isNeedClose = true;

            //正常安装
            CheckUpdateManager.installApk(UpdateAppAct.this, new File(CheckUpdateManager.FILE_PATH_APK));
        }
    }

    @Override
    public void onFail() {
        showMessage(IApp.getResString(R.string.error_download_fail));
        finish();
    }

    @Override
    public void progressChanged(int progress) {
        // The bar field is null before binding and after unbind clears it, so progress in those
        // windows is dropped.
        if (pbDownloadActivityUpdateApp != null) {
            pbDownloadActivityUpdateApp.setProgress(progress);
        }
    }

    @Override
    protected boolean getFullScreen() {
        return true;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }
}
