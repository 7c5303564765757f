/*
 * Main sign-in screen. The user can log in with a mobile number and password, or jump to the
 * forgot-password, register or code-login screens through the injected intent manager. The user
 * can also start one of several social sign-ins through the presenter. The presenter answers
 * through the View callbacks: success shows a message and closes the screen, errors appear as
 * messages, and an unregistered number leads to registration. Results from started activities go
 * to the presenter first, and then three request codes also close this screen.
 */
package com.belrorel.tinyscope.ui.activity.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerLoginComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.LoginModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.login.LoginContract;

import java.util.List;

import javax.inject.Inject;

public class LoginAct extends BaseMvpAct implements LoginContract.View {

    @Inject
    LoginContract.Presenter loginPresenter;
    @Inject
    ActivityIntentManager intentManager;

    /**
     * Package-private so that a binding class in this package can assign them; nothing here looks
     * them up, and initView is empty.
     */
    EditText etMobileActivityLogin;
    EditText etPasswordActivityLogin;
    TextView tvForgotPasswordActivityLogin;
    TextView tvLoginActivityLogin;
    TextView tvLoginVerificationActivityLogin;
    TextView tvRegisterActivityLogin;
    ImageView ivFacebookActivityLogin;
    ImageView ivLineActivityLogin;
    ImageView ivWechatActivityLogin;
    ImageView ivWeiboActivityLogin;
    LinearLayout itemLoginCnActivityLogin;
    ImageView ivGoogleActivityLogin;
    LinearLayout itemLoginEnActivityLogin;
    ImageView ivQqActivityLogin;
    ImageView ivBackActivityLogin;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        // Same component setup as the forgot-password screen. It injects both the presenter and
        // the intent manager that onViewClicked relies on.
        DaggerLoginComponent.builder().appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .loginModule(new LoginModule())
                .build().inject(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees every result before the switch, so it handles the data even when the
        // screen closes right after.
        loginPresenter.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request codes 103, 104 and 105 close the screen, whatever the resultCode is;
            // any other code leaves it open.
            case 103:
            case 104:
            case 105:
                finish();
                break;
        }
    }

    @Override
    public void sendSMSSuccess(int verifyToken) {
        //do nothing
    }

    @Override
    public void sendSMSError(String errorMsg) {
        showMessage(errorMsg);
    }

    @Override
    public void loginSuccess() {
        showMessage(IApp.getResString(R.string.text_login_success));
        finish();
    }

    @Override
    public void loginError(String errorMsg) {
        showMessage(errorMsg);
    }

    @Override
    public void registerSuccess() {
        //do nothing
    }

    @Override
    public void registerError(String errorMsg) {
        //do nothing
    }

    @Override
    public void loginPhoneNoRegister() {
        showMessage(IApp.getResString(R.string.error_phone_no_register));
        // Shows the message and then opens registration; this screen is not finished, so it stays
        // underneath.
        intentManager.startRegisterAct();
    }

    /**
     * Scans every installed package (flags 0) and returns true at the first name that equals
     * either listed package. A null or empty list gives false.
     */
    public boolean isQQExist() {
        PackageManager pm = getPackageManager();
        List<PackageInfo> installPackages = pm.getInstalledPackages(0);
        if (installPackages != null && installPackages.size() > 0) {
            for (int i = 0; i < installPackages.size(); i++) {
                String name = installPackages.get(i).packageName;
                if (name.equals("com.tencent.mobileqq") || name.equals("com.tencent.tim")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forgot_password_activity_login:
                intentManager.startForgotPasswordAct();
                break;
            case R.id.tv_login_activity_login:
                // Both inputs are trimmed and passed on without an empty check; the presenter
                // decides what happens with blank values.
                String mobile = etMobileActivityLogin.getText().toString().trim();
                String password = etPasswordActivityLogin.getText().toString().trim();
                loginPresenter.loginEmail(mobile, password);
                break;
            case R.id.tv_register_activity_login:
                intentManager.startRegisterAct();
                break;
            case R.id.tv_login_verification_activity_login:
                intentManager.startLoginVerificationAct();
                break;
            // Each social icon calls exactly one presenter sign-in method and does nothing else
            // here.
            case R.id.iv_facebook_activity_login:
                loginPresenter.loginFacebook();
                break;
            case R.id.iv_line_activity_login:
                loginPresenter.loginLine();
                break;
            case R.id.iv_wechat_activity_login:
                loginPresenter.loginWeChat();
                break;
            case R.id.iv_weibo_activity_login:
                loginPresenter.loginWeibo();
                break;
            case R.id.iv_google_activity_login:
                loginPresenter.loginGoogle();
                break;
            case R.id.iv_qq_activity_login:
                loginPresenter.loginQq();
                break;
            case R.id.iv_back_activity_login:
                onBackPressed();
                break;
        }
    }
}
