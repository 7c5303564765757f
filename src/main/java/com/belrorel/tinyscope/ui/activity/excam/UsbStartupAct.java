/*
 * Routes the user from a USB camera startup to the next screen. initView reads the connection type
 * from ExCamSelector and asks DeviceInfoUtils whether an update is needed. If no update is needed,
 * micro and tele connections request storage access and open their camera screen, or the main
 * screen on denial, and any other type goes straight to the main screen. If an update is needed, a
 * tip dialog offers the same open path plus update and download choices, two of which go through
 * the presenter. startUpdate, browserDownload and loadLinkError act on an update file path, a
 * download link or a link error, and the error path ends in a delayed, agreement-gated move to the
 * main screen.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.excam.ExCamSelector;
import com.belrorel.tinyscope.dagger.component.act.DaggerActUsbStartupComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActUsbStartupModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.mvp.act.usbStartupAct.UsbStartupActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.ui.dialog.PolicyDialog;
import com.belrorel.tinyscope.ui.dialog.UsbUpdateTipDialog;
import com.belrorel.tinyscope.utils.DeviceInfoUtils;
import com.belrorel.tinyscope.utils.UpdateHelper;
import com.permissionx.guolindev.PermissionX;

import javax.inject.Inject;

public class UsbStartupAct extends BaseMvpAct implements UsbStartupActContract.View {

    /**
     * Asked for the USB update link from the tip dialog: onUpdateNow passes false and
     * onBrowserDownload passes true.
     */
    @Inject
    UsbStartupActContract.Presenter actPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;
    /**
     * Context handed to UpdateHelper when links are copied and opened.
     */
    @Inject
    Activity activity;
    /**
     * Holds the two flags this screen reads and writes: whether the permission reason has been
     * offered yet, and whether the service agreement was accepted.
     */
    @Inject
    SharePreferenceManager sp;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_startup;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initInject() {
        DaggerActUsbStartupComponent.builder()
                .appComponent(IApp.getAppComponent())
                .baseUiModule(new BaseUiModule(this))
                .apiModule(new ApiModule(this))
                .actUsbStartupModule(new ActUsbStartupModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Built on each call to initView; its connection type drives both the direct route below
        // and the dialog route.
        ExCamSelector selector = new ExCamSelector(this);
        // When no update is needed, the next screen depends only on the connection type and this
        // activity finishes once that screen is opened. Otherwise the tip dialog's callbacks make the choice.
        if (!DeviceInfoUtils.isNeedUpdateForUsbCamera(this)) {
            switch (selector.getUsbConnectType()) {
                case MicroCamConnect:
                    // Each camera branch calls finish() after starting the next screen, whatever
                    // the permission result, so this activity does not stay open behind it.
                    PermissionX.init(this)
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    intentManager.startUsbMicroAct();
                                } else {
                                    // On any denial the camera screen is skipped: the user sees
                                    // the denial message and lands on the main screen instead.
                                    showMessage(IApp.getResString(R.string.error_permission_denied));
                                    intentManager.startMainAct();
                                }
                                finish();
                            });
                    break;
                case TeleCamConnect:
                    PermissionX.init(this)
                            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    intentManager.startUsbTeleAct();
                                } else {
                                    showMessage(IApp.getResString(R.string.error_permission_denied));
                                    intentManager.startMainAct();
                                }
                                finish();
                            });
                    break;
                // Connection types other than micro and tele need no storage request and go to the
                // main screen at once.
                default:
                    intentManager.startMainAct();
                    finish();
                    break;
            }
        } else {
            // The type is read a second time and captured by the listener, so onOpenAnyway
            // switches on this value rather than reading the connection again later.
            showUsbUpdateTipDialog(selector.getUsbConnectType());
        }
    }

    /**
     * Maps each dialog button to an action. Only onOpenAnyway finishes this activity, using the
     * same three branches and permission handling as initView; the other buttons leave it running.
     */
    private void showUsbUpdateTipDialog(ExCamSelector.UsbConnectType usbConnectType) {
        dialogManager.showUsbUpdateTipDialog(true, new UsbUpdateTipDialog.OnUsbUpdateListener() {
            @Override
            public void onUpdateNow() {
                actPresenter.loadUsbVersionLink(false);
            }

            @Override
            public void onOpenAnyway() {
                switch (usbConnectType) {
                    case MicroCamConnect:
                        PermissionX.init(UsbStartupAct.this)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        intentManager.startUsbMicroAct();
                                    } else {
                                        showMessage(IApp.getResString(R.string.error_permission_denied));
                                        intentManager.startMainAct();
                                    }
                                    finish();
                                });
                        break;
                    case TeleCamConnect:
                        PermissionX.init(UsbStartupAct.this)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        intentManager.startUsbTeleAct();
                                    } else {
                                        showMessage(IApp.getResString(R.string.error_permission_denied));
                                        intentManager.startMainAct();
                                    }
                                    finish();
                                });
                        break;
                    default:
                        intentManager.startMainAct();
                        finish();
                        break;
                }
            }

            @Override
            public void onBrowserDownload() {
                actPresenter.loadUsbVersionLink(true);
            }

            @Override
            public void onJumpToOfficialWebsite() {
                // Copies and then opens the fixed downloads page, the same two UpdateHelper steps
                // that browserDownload applies to the link passed to it.
                UpdateHelper.copyLink(activity, "https://www.vendor.example/downloads");
                UpdateHelper.openLinkInBrowser(activity, "https://www.vendor.example/downloads");
            }

            @Override
            public void onBackMainAct() {
                intentManager.startMainAct();
            }
        });
    }

    /**
     * Hands the update file path to the update screen; this activity is not finished here.
     */
    @Override
    public void startUpdate(String apkPath) {
        intentManager.startUpdateAppAct(apkPath, true);
    }

    @Override
    public void browserDownload(String usbLink) {
        UpdateHelper.copyLink(activity, usbLink);
        UpdateHelper.openLinkInBrowser(activity, usbLink);
    }

    /**
     * A link failure moves on to the wider permission request, whose result callback always
     * reaches startMainAct.
     */
    @Override
    public void loadLinkError(String errorMsg) {
        requestPermissions();
    }

    /**
     * Asks for camera, audio, storage and fine location in one request. The reason dialog is shown
     * only while the first-request flag is set and only before the system prompt; every other
     * explain callback goes to startMainAct. The final callback ignores which permissions were
     * granted and also calls startMainAct, which guards itself against running after the activity
     * has finished.
     */
    private void requestPermissions() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    // The flag is cleared before the branch, so any later explain callback, even
                    // one with beforeRequest true, takes the startMainAct path.
                    if (sp.isFirstRequestPermissions()) {
                        sp.setIsFirstRequestPermissions(false);
                        if (beforeRequest) {
                            scope.showRequestReasonDialog(
                                    deniedList,
                                    IApp.getResString(R.string.text_tip_request_permission),
                                    IApp.getResString(R.string.text_confirm)
                            );
                        } else {
                            startMainAct();
                        }
                    } else {
                        startMainAct();
                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    startMainAct();
                });
    }

    /**
     * Posts the move 2000 ms (2 * 1000) later on the calling thread's looper, then runs it on the
     * UI thread. The isFinishing check drops a run whose activity is already closing, for example
     * after an earlier delayed call finished it. With the agreement accepted it opens the main
     * screen and finishes; otherwise the policy dialog decides.
     */
    private void startMainAct() {
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            if (sp.isServiceAgreementAgreed()) {
                intentManager.startMainAct();
                finish();
            } else {
                // The two link buttons only open a web page; onDenied and onAgree are the ones
                // that finish this activity.
                dialogManager.showPolicyDialog(new PolicyDialog.OnClickListener() {
                    @Override
                    public void onServiceAgreementClicked() {
                        intentManager.startComWebAct("https://www.vendor.example/terms", IApp.getResString(R.string.text_service_agreement_com));
                    }

                    @Override
                    public void onPrivacyPolicyClicked() {
                        intentManager.startComWebAct("https://www.vendor.example/privacy", IApp.getResString(R.string.text_privacy_policy_com));
                    }

                    @Override
                    public void onDenied() {
                        // Denial finishes without opening the main screen and without storing
                        // anything, so the next run of startMainAct shows the dialog again.
                        finish();
                    }

                    @Override
                    public void onAgree() {
                        // Stored first so later runs of startMainAct go straight to the main
                        // screen.
                        sp.setIsServiceAgreementAgreed(true);
                        intentManager.startMainAct();
                        finish();
                    }
                });
            }
        }), 2 * 1000);
    }
}
