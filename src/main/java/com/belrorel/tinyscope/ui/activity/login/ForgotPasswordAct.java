/*
 * Resets a password through phone verification. The user enters a mobile number and asks for an
 * SMS code, then submits the number, a new password and the code together. The activity implements
 * the login View contract, so the injected presenter drives it through callbacks. sendSMSSuccess
 * stores the token that a later submit must carry. The error callbacks reveal a shared error
 * label, and showLoading hides it again. A successful submit reports result code 201 to the caller
 * and closes the screen, while the register callbacks are left empty.
 */
package com.belrorel.tinyscope.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerLoginComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.LoginModule;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.login.LoginContract;

import javax.inject.Inject;

public class ForgotPasswordAct extends BaseMvpAct implements LoginContract.View {

    @Inject
    LoginContract.Presenter loginPresenter;
    /**
     * These views are package-private and initView is empty, so they stay null until
     * ForgotPasswordAct_ViewBinding in this package assigns them.
     */
    ImageView ivBackActivityForgotPassword;
    EditText etMobileActivityForgotPassword;
    EditText etVerificationActivityForgotPassword;
    TextView tvSendVerificationActivityForgotPassword;
    EditText etPasswordActivityForgotPassword;
    TextView tvLoginActivityForgotPassword;
    TextView tvErrorActivityForgotPassword;

    /**
     * Stays 0 until sendSMSSuccess runs, so a submit before any code has been sent passes 0 as the
     * token.
     */
    private int verifyToken = 0; //向服务器发送请求的验证码token

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initInject() {
        // Builds the login component on top of the app-wide component, with this activity given to
        // the API and UI modules, and fills loginPresenter. This must run before any click reaches
        // onViewClicked, or the presenter calls would hit null.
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
    public void sendSMSSuccess(int verifyToken) {
        showMessage(IApp.getResString(R.string.text_send_verification_success));
        // The token is stored before the button is handed to the presenter, so a submit right
        // after this callback already carries the new value.
        this.verifyToken = verifyToken;
        loginPresenter.changeSendSMSView(tvSendVerificationActivityForgotPassword);
    }

    @Override
    public void sendSMSError(String errorMsg) {
        tvErrorActivityForgotPassword.setVisibility(View.VISIBLE);
        tvErrorActivityForgotPassword.setText(errorMsg);
    }

    @Override
    public void loginSuccess() {
        showMessage(IApp.getResString(R.string.text_login_success));
        // The caller receives result code 201 before finish() closes this screen.
        setResult(201);
        finish();
    }

    @Override
    public void loginError(String errorMsg) {
        tvErrorActivityForgotPassword.setVisibility(View.VISIBLE);
        tvErrorActivityForgotPassword.setText(errorMsg);
    }

    @Override
    public void registerSuccess() {
    }

    @Override
    public void registerError(String errorMsg) {
    }

    @Override
    public void showLoading(String content) {
        try {
            // Clears the error left by a previous request each time loading starts. The catch
            // keeps the loading display working if the label is still null, such as before
            // binding.
            tvErrorActivityForgotPassword.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.showLoading(content);
    }

    @Override
    public void loginPhoneNoRegister() {
        //do nothing
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_forgot_password:
                onBackPressed();
                break;
            case R.id.tv_login_activity_forgot_password:
                // Every input is trimmed, so surrounding spaces never reach the presenter. An
                // empty field arrives as an empty string, because nothing here checks it.
                String mobile = etMobileActivityForgotPassword.getText().toString().trim();
                String password = etPasswordActivityForgotPassword.getText().toString().trim();
                String verification = etVerificationActivityForgotPassword.getText().toString().trim();
                loginPresenter.loginForgotPasswordEmail(mobile, password, verifyToken, verification);
                break;
            case R.id.tv_send_verification_activity_forgot_password:
                // The forgotPassword type tells the presenter which SMS flow to request for the
                // trimmed number.
                loginPresenter.sendSMS(etMobileActivityForgotPassword.getText().toString().trim(), LoginContract.TypeSMS.forgotPassword);
                break;
        }
    }
}
