/*
 * Screen for signing in with a mobile number and a verification code. Clicks arrive at
 * onViewClicked, which asks the injected presenter either to send a code or to log in; results
 * come back through the LoginContract.View callbacks. sendSMSSuccess stores the token it receives,
 * and the login click sends that token back with the typed code, so a send has to succeed before
 * login carries a real token. Errors from either request are written into the error TextView,
 * which showLoading hides again.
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

public class LoginVerificationAct  extends BaseMvpAct implements LoginContract.View {

    /**
     * Package-private with no annotation, because LoginVerificationAct_ViewBinding assigns these
     * fields directly; making them private would break that.
     */
    ImageView ivBackActivityLoginVerification;
    EditText etMobileActivityLoginVerification;
    EditText etVerificationActivityLoginVerification;
    TextView tvSendVerificationActivityLoginVerification;
    TextView tvLoginActivityLoginVerification;
    TextView tvErrorActivityLoginVerification;

    /**
     * Set by LoginVerificationAct_MembersInjector when initInject builds the component, and null
     * until then, so no click can be handled before injection.
     */
    @Inject
    LoginContract.Presenter loginPresenter;
    /**
     * Stays 0 until sendSMSSuccess stores a token. A login tap before that passes 0 to the
     * presenter.
     */
    private  int verifyToken = 0;
    @Override
    protected int bindLayoutId() {
        return R.layout.activity_login_verification;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initInject() {
        // Each call builds a new component with modules tied to this activity and injects
        // loginPresenter into it.
        DaggerLoginComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .loginModule(new LoginModule())
                .build().inject(this);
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
    public void showLoading(String msg) {
        // The error view is null while it is unbound. The catch stops the resulting exception from
        // skipping super.showLoading, so the loading indicator still appears.
        try{
            tvErrorActivityLoginVerification.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.showLoading(msg);


    }

    /**
     * Callbacks of the shared contract that this screen does not use are left empty.
     */
    @Override
    public void loginPhoneNoRegister() {

    }

    /**
     * Keeps the token for the later login request. For example, if token 4821 arrives here, 4821
     * is what loginVerificationEmail receives on the next login tap. The send view is then handed
     * to the presenter.
     */
    @Override
    public void sendSMSSuccess(int verifyToken) {
        showMessage(IApp.getResString(R.string.text_send_verification_success));
        this.verifyToken = verifyToken;
        loginPresenter.changeSendSMSView(tvSendVerificationActivityLoginVerification);

    }

    @Override
    public void sendSMSError(String errorMsg) {
        // The message stays visible until showLoading hides it again.
        tvErrorActivityLoginVerification.setVisibility(View.VISIBLE);
        tvErrorActivityLoginVerification.setText(errorMsg);
    }

    @Override
    public void registerSuccess() {

    }

    @Override
    public void registerError(String message) {

    }

    @Override
    public void loginSuccess() {
        showMessage(IApp.getResString(R.string.text_login_success));
        // 201 reaches the activity that started this one for a result; setResult has to come
        // before finish for it to be delivered.
        setResult(201);
        finish();
    }

    @Override
    public void loginError(String message) {
        tvErrorActivityLoginVerification.setVisibility(View.VISIBLE);
        tvErrorActivityLoginVerification.setText(message);
    }

    /**
     * Every listener attached by LoginVerificationAct_ViewBinding calls this method; an id with no
     * case is ignored.
     */
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.iv_back_activity_login_verification:
                onBackPressed();
                break;
            case R.id.tv_send_verification_activity_login_verification:
                // The trimmed number is passed on as it is; an empty field arrives as an empty
                // string.
                loginPresenter.sendSMS(etMobileActivityLoginVerification.getText().toString().trim(), LoginContract.TypeSMS.loginVerification);
                break;
            case R.id.tv_login_activity_login_verification:
                String mobile = etMobileActivityLoginVerification.getText().toString().trim();
                String verificationCode = etVerificationActivityLoginVerification.getText().toString().trim();
                // Both fields are read at tap time and paired with the stored verifyToken.
                loginPresenter.loginVerificationEmail(mobile,verifyToken,verificationCode);
                break;
        }
    }
}
