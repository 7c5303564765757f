/*
 * Runs the startup screen. After injection it waits two seconds, then either asks the user to
 * accept the service agreement and privacy policy or, if acceptance is already stored, goes
 * straight on to request storage read and write permissions. Acceptance, and whether the
 * permission rationale has been offered, are kept in SharePreferenceManager, so later launches
 * skip the agreement dialog and the rationale dialog. Once permissions are handled, whatever the
 * outcome, the screen opens MainAct and finishes itself. Declining the agreement finishes it
 * without going further.
 */
package com.belrorel.tinyscope.ui.activity;

import android.Manifest;
import android.os.Handler;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.ui.dialog.PolicyDialog;
import com.belrorel.tinyscope.utils.ChangeStatusBarUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

import javax.inject.Inject;

public class StartupAct extends BaseMvpAct implements ComContract.View {
    @Inject
    ComContract.Presenter comPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    SharePreferenceManager sp;
    @Inject
    DialogManager dialogManager;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_startup;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component plus this screen's modules,
        // then fills the four @Inject fields. sp, dialogManager and intentManager stay null until
        // this has run, and the delayed task and the permission flow below read all three.
        DaggerComComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .comModule(new ComModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initStatusBar() {
        ChangeStatusBarUtil.immersive(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        showPolicyDialog();
    }

    /**
     * 显示隐私政策弹框
     */
    private void showPolicyDialog() {
        // new Handler() binds to the calling thread's Looper, and runOnUiThread makes sure the
        // body runs on the main thread either way. The delay is 2000 ms.
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            // The user may leave during the two-second wait, so a finishing activity returns here
            // without showing any dialog or requesting permissions.
            if (isFinishing()) {
                return;
            }
            // A stored agreement skips the dialog entirely, so the dialog keeps appearing on each
            // launch only until the user agrees once.
            if (sp.isServiceAgreementAgreed()) {
                requestPermissions();
            } else {
                dialogManager.showPolicyDialog(new PolicyDialog.OnClickListener() {
                    @Override
                    public void onServiceAgreementClicked() {
                        // Both link callbacks only open the in-app web screen with a localized
                        // title. They neither store agreement nor finish this screen.
                        intentManager.startComWebAct(
                                "https://vendor.example/terms",
                                IApp.getResString(R.string.text_service_agreement_com));
                    }

                    @Override
                    public void onPrivacyPolicyClicked() {
                        intentManager.startComWebAct(
                                "https://vendor.example/privacy",
                                IApp.getResString(R.string.text_privacy_policy_com));
                    }

                    @Override
                    public void onDenied() {
                        // Declining ends startup here, with no permission request and no MainAct.
                        finish();
                    }

                    @Override
                    public void onAgree() {
                        // Saving first means a later launch skips the agreement even if this one
                        // never gets past the permission prompt.
                        sp.setIsServiceAgreementAgreed(true);
                        requestPermissions();
                    }
                });
            }
        }), 2000);
    }

    /**
     * 请求存储读写权限
     */
    final void requestPermissions() {
        // Both strings are read once, before the builder chain, and the explain lambda below
        // captures them as finals.
        final String tipText = IApp.getResString(R.string.text_tip_request_permission);
        final String confirmText = IApp.getResString(R.string.text_confirm);
        // explainReasonBeforeRequest makes PermissionX call the explain callback before the system
        // prompt, with beforeRequest set to true.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> {
                    // The first-request flag is cleared on the first call whatever happens next,
                    // so the rationale dialog can show at most once across launches. Trace: on a
                    // fresh install the first call arrives with beforeRequest true, the flag goes
                    // from true to false, and the dialog is shown. Every later call sees false and
                    // goes straight to MainAct.
                    if (sp.isFirstRequestPermissions()) {
                        sp.setIsFirstRequestPermissions(false);
                        if (beforeRequest) {
                            scope.showRequestReasonDialog(deniedList, tipText, confirmText);
                        } else {
                            startMainAct();
                        }
                    } else {
                        startMainAct();
                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // allGranted and both lists are ignored, so MainAct opens whether the
                    // permissions were granted or denied.
                    startMainAct();
                });
    }

    /**
     * 跳转到首页
     */
    private void startMainAct() {
        // Finishing right after starting MainAct removes the startup screen, so Back from MainAct
        // does not return here.
        intentManager.startMainAct();
        finish();
    }

    @Override
    public void actionSuccess(Object obj, int actionId) {

    }

    @Override
    public void actionError(String msg, int actionId) {

    }

}
