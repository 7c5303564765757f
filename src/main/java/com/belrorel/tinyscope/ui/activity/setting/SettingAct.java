/*
 * Runs the settings screen. It shows the app version and the total size of the app's file and
 * cache folders, and turns each row click into a screen launch, a cache wipe, a version check or a
 * logout. The Dagger component built in initInject fills the dependencies, and view binding fills
 * the view fields. Version checks and logout go through comPresenter, whose results come back by
 * action code to actionSuccess or actionError. The cache wipe runs on a worker thread and switches
 * to the UI thread for the loading dialog and the refreshed size label.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.ActivityManager;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.CheckUpdateManager;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.net.models.home.NGetVersionBean;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.ui.dialog.UpdateDialog;
import com.belrorel.tinyscope.ui.dialog.UpdateForceDialog;
import com.belrorel.tinyscope.utils.ACache;
import com.belrorel.tinyscope.utils.CacheClear;
import com.belrorel.tinyscope.utils.DeviceInfoUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;

import javax.inject.Inject;

public class SettingAct extends BaseMvpAct implements ComContract.View {

    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    @Inject
    BuglyManager buglyManager;
    @Inject
    SharePreferenceManager sp;
    @Inject
    DbManager dbManager;
    @Inject
    ComContract.Presenter comPresenter;
    /**
     * Filled by view binding from activity_setting and set back to null on unbind, so they can be
     * used only while the screen is bound.
     */
    @BindView(R.id.iv_back_activity_setting)
    ImageView ivBackActivitySetting;
    @BindView(R.id.item_language_setting_activity_setting)
    RelativeLayout itemLanguageSettingActivitySetting;
    @BindView(R.id.item_help_activity_setting)
    RelativeLayout itemHelpActivitySetting;
    @BindView(R.id.item_blacklist_setting_activity_setting)
    RelativeLayout itemBlacklistSettingActivitySetting;
    @BindView(R.id.tv_version_name_activity_setting)
    TextView tvVersionNameActivitySetting;
    @BindView(R.id.item_check_update_activity_setting)
    RelativeLayout itemCheckUpdateActivitySetting;
    @BindView(R.id.item_feedback_activity_setting)
    RelativeLayout itemFeedbackActivitySetting;
    @BindView(R.id.item_otg_activity_setting)
    RelativeLayout itemOtgActivitySetting;
    @BindView(R.id.tv_cache_size_activity_setting)
    TextView tvCacheSizeActivitySetting;
    @BindView(R.id.item_clean_cache_activity_setting)
    RelativeLayout itemCleanCacheActivitySetting;
    @BindView(R.id.tv_logout_activity_setting)
    TextView tvLogoutActivitySetting;
    @BindView(R.id.item_service_agreement_activity_setting)
    FrameLayout itemServiceAgreementActivitySetting;
    @BindView(R.id.item_privacy_policy_activity_setting)
    FrameLayout itemPrivacyPolicyActivitySetting;

    /**
     * App version read in initView. checkUpdate compares it with the server's value and treats an
     * empty value as no update needed.
     */
    private String currentVersion;

    @Override
    protected void initInject() {
        // Builds a component from the app-wide component plus the API, UI and common modules, then
        // injects every @Inject field above. Until this runs those fields are null.
        DaggerComComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .comModule(new ComModule())
                .build()
                .inject(this);
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // For example, a version of 2.1.0 shows as V2.1.0. The cache size label is computed here
        // on the calling thread.
        currentVersion = DeviceInfoUtils.getAppVersion(this);
        tvVersionNameActivitySetting.setText("V" + currentVersion);
        tvCacheSizeActivitySetting.setText(getCacheSize());
    }

    @Override
    public void actionSuccess(Object data, int action) {
        // Action codes other than these two are ignored. A successful logout shows a message and
        // closes this screen.
        switch (action) {
            case ComContract.FLAG_ACTION_LOAD_LATEST_VERSION:
                checkUpdate((NGetVersionBean) data);
                break;
            case ComContract.FLAG_ACTION_LOGOUT:
                showMessage(IApp.getResString(R.string.text_log_out_success));
                finish();
                break;
        }
    }

    @Override
    public void actionError(String errorMsg, int action) {
        // Both handled actions only show the presenter's error text, and the screen stays open.
        switch (action) {
            case ComContract.FLAG_ACTION_LOAD_LATEST_VERSION:
                showMessage(errorMsg);
                break;
            case ComContract.FLAG_ACTION_LOGOUT:
                showMessage(errorMsg);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not once, so coming back from the login screen shows or hides
        // the logout entry to match the current login state.
        if (MUser.getInstance().isLoggedIn()) {
            tvLogoutActivitySetting.setVisibility(View.VISIBLE);
        } else {
            tvLogoutActivitySetting.setVisibility(View.GONE);
        }
    }

    private void checkUpdate(NGetVersionBean versionBean) {
        String serverVersion = versionBean.getData().getVersion();
        String downloadLink = versionBean.getData().getLink();
        // If either version string is empty, the comparison is skipped and the user is told no
        // update is needed. Otherwise CheckUpdateManager decides. When it asks for a download, an
        // isUpdate of 1 picks the forced dialog and any other value picks the optional one.
        if (!TextUtils.isEmpty(currentVersion) && !TextUtils.isEmpty(serverVersion)) {
            if (CheckUpdateManager.isNeedDownloadApk(currentVersion, serverVersion)) {
                if (versionBean.getData().getIsUpdate() == 1) {
                    showUpdateForceDialog(downloadLink);
                } else {
                    showUpdateDialog(downloadLink);
                }
            } else {
                showMessage(IApp.getResString(R.string.text_no_need_to_update));
            }
        } else {
            showMessage(IApp.getResString(R.string.text_no_need_to_update));
        }
    }

    /**
     * Optional update: confirming opens the update screen with the force flag false. Cancelling
     * does nothing and the user stays on this screen.
     */
    private void showUpdateDialog(String downloadLink) {
        dialogManager.showUpdateDialog(new UpdateDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                intentManager.startUpdateAppAct(downloadLink, false);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Forced update: confirming opens the update screen with the force flag true. Cancelling asks
     * ActivityManager to kill all activities instead of returning to this screen.
     */
    private void showUpdateForceDialog(String downloadLink) {
        dialogManager.showUpdateForceDialog(new UpdateForceDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                intentManager.startUpdateAppAct(downloadLink, true);
            }

            @Override
            public void onCancel() {
                ActivityManager.getInstance().killAllActivity();
            }
        });
    }

    /**
     * Adds up the sizes of the internal files and cache folders, plus the external cache and files
     * folders when external storage is mounted, and formats the total for the label.
     */
    private String getCacheSize() {
        File filesDir = getFilesDir();
        File cacheDir = getCacheDir();

        long size = 0;

        // 内部文件	/data/data/package/files
        size += CacheClear.getDirSize(filesDir);
        // 缓存	/data/data/package/cache
        size += CacheClear.getDirSize(cacheDir);

        // External folders are skipped unless the storage state is exactly MEDIA_MOUNTED, so
        // read-only media add nothing to the total.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = getExternalCacheDir();
            File externalFilesDir = getExternalFilesDir(null);
            // 外部缓存目录	.../Android/data/package/cache
            size += CacheClear.getDirSize(externalCacheDir);
            // 外部文件目录	.../Android/data/package/files
            size += CacheClear.getDirSize(externalFilesDir);
        }

        return CacheClear.getFormatSize(size);
    }

    private void cleanCache() {
        // Runs on a new thread because Glide's disk cache clear must not run on the main thread.
        // UI work is posted back with runOnUiThread.
        new Thread(() -> {
            runOnUiThread(() -> showLoading(IApp.getResString(R.string.text_cleaning)));
            // Clears Glide's image cache, the ACache store, the video cache and the external cache
            // and files folders, in that order.
            Glide.get(this).clearDiskCache();
            ACache.get(this).clear();
            CacheClear.cleanVideoCache(this);
            CacheClear.cleanExternalCache(this);
            CacheClear.cleanExternalFiles(this);
            // Runs after every clear step above has returned, so the recomputed size reflects the
            // cleaned folders. The video player's default cache is cleared on the UI thread before
            // the size is read.
            runOnUiThread(() -> {
                GSYVideoManager.instance().clearAllDefaultCache(this);
                dismissLoading();
                tvCacheSizeActivitySetting.setText(getCacheSize());
            });
        }).start();
    }

    private void logout() {
        // Asks for confirmation first. Only onConfirm calls the presenter, whose result arrives in
        // actionSuccess or actionError under FLAG_ACTION_LOGOUT.
        dialogManager.showTipDialog(IApp.getResString(R.string.text_tip_content_log_out),
                new TipDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        comPresenter.logout();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @OnClick({R.id.iv_back_activity_setting, R.id.item_language_setting_activity_setting, R.id.item_help_activity_setting, R.id.item_blacklist_setting_activity_setting, R.id.item_check_update_activity_setting, R.id.item_feedback_activity_setting, R.id.item_otg_activity_setting, R.id.item_clean_cache_activity_setting, R.id.tv_logout_activity_setting,
            R.id.item_service_agreement_activity_setting, R.id.item_privacy_policy_activity_setting, R.id.item_community_guidelines_activity_setting, R.id.item_firmware_activity_setting})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list lands here, and an id with no matching case does nothing.
        // The community guidelines and firmware rows have no view field, only this click route.
        switch (view.getId()) {
            case R.id.iv_back_activity_setting:
                onBackPressed();
                break;
            case R.id.item_language_setting_activity_setting:
                intentManager.startLanguageSettingAct();
                break;
            case R.id.item_help_activity_setting:
                intentManager.startHelpAct();
                break;
            case R.id.item_blacklist_setting_activity_setting:
                // Blacklist and feedback need a logged-in user. Otherwise the login screen opens
                // and a not-logged-in message is shown.
                if (MUser.getInstance().isLoggedIn()) {
                    intentManager.startBlacklistSettingAct();
                } else {
                    intentManager.startLoginAct();
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                }
                break;
            case R.id.item_check_update_activity_setting:
                // Only starts the request. The reply is handled later in actionSuccess or
                // actionError under FLAG_ACTION_LOAD_LATEST_VERSION.
                comPresenter.loadLatestVersion();
                break;
            case R.id.item_feedback_activity_setting:
                if (MUser.getInstance().isLoggedIn()) {
                    intentManager.startFeedbackAct();
                } else {
                    intentManager.startLoginAct();
                    showMessage(IApp.getResString(R.string.error_have_not_logged_in));
                }
                break;
            case R.id.item_otg_activity_setting:
                intentManager.startOtgSettingAct();
                break;
            case R.id.item_clean_cache_activity_setting:
                cleanCache();
                break;
            case R.id.tv_logout_activity_setting:
                logout();
                break;
            case R.id.item_service_agreement_activity_setting:
                // The three document rows open the shared web screen with a fixed address and a
                // localized title.
                intentManager.startComWebAct("https://www.microlens.example/terms", IApp.getResString(R.string.text_service_agreement_com));
                break;
            case R.id.item_privacy_policy_activity_setting:
                intentManager.startComWebAct("https://www.microlens.example/privacy", IApp.getResString(R.string.text_privacy_policy_com));
                break;
            case R.id.item_community_guidelines_activity_setting:
                intentManager.startComWebAct("https://www.microlens.example/community_guidelines", IApp.getResString(R.string.text_title_dialog_community_guidelines));
                break;
            case R.id.item_firmware_activity_setting:
                intentManager.startFirmwareAct();
                break;
        }
    }
}
