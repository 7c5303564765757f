/*
 * Screen for creating an account from a mobile number, a verification code and a password typed
 * twice. Clicks go to onViewClicked, which asks the injected presenter either to send a code or to
 * register; results come back through the LoginContract.View callbacks. sendSMSSuccess stores the
 * token that the register click later sends with the code. registerSuccess sets a result, calls
 * intentManager.startMeInfoRegisterAct and closes this screen. Errors from either request appear
 * in the error TextView until showLoading hides it.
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
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.login.LoginContract;

import javax.inject.Inject;

public class RegisterAct  extends BaseMvpAct implements LoginContract.View {

    /**
     * This class never assigns these views, including tvErrorActivityRegister further down; they
     * are package-private so code in this package can set them.
     */
    ImageView ivBackActivityRegister;
    EditText etMobileActivityRegister;
    EditText etVerificationActivityRegister;
    TextView tvSendVerificationActivityRegister;
    EditText etPasswordActivityRegister;
    EditText etPasswordAgainActivityRegister;
    TextView tvRegisterActivityRegister;

    /**
     * Both injected fields are set by RegisterAct_MembersInjector when initInject runs, and are
     * null before that.
     */
    @Inject
    LoginContract.Presenter loginPresenter;
    @Inject
    ActivityIntentManager intentManager;
    /**
     * Stays 0 until a code send succeeds. A register tap before that passes 0.
     */
    private  int verifyToken = 0;
    TextView tvErrorActivityRegister;
    @Override
    protected int bindLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initInject() {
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
        // While the error view is still null, the catch keeps the exception from skipping
        // super.showLoading.
        try{
            tvErrorActivityRegister.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

        super.showLoading(msg);


    }

    @Override
    public void loginPhoneNoRegister() {

    }

    @Override
    public void sendSMSSuccess(int verifyToken) {
        showMessage(IApp.getResString(R.string.text_send_verification_success));
        // The token stored here is the one registerEmail receives on the next register tap.
        this.verifyToken = verifyToken;
        loginPresenter.changeSendSMSView(tvSendVerificationActivityRegister);

    }

    @Override
    public void sendSMSError(String errorMsg) {
        tvErrorActivityRegister.setVisibility(View.VISIBLE);
        tvErrorActivityRegister.setText(errorMsg);
    }

    @Override
    public void registerSuccess() {
        // setResult and starting the next activity both come before finish, so the caller gets 201
        // once this screen closes.
        showMessage(IApp.getResString(R.string.text_register_success));
        setResult(201);
        intentManager.startMeInfoRegisterAct();
        finish();
    }

    @Override
    public void registerError(String message) {
        tvErrorActivityRegister.setVisibility(View.VISIBLE);
        tvErrorActivityRegister.setText(message);
    }

    /**
     * The login callbacks of the shared contract are not used on this screen.
     */
    @Override
    public void loginSuccess() {

    }

    @Override
    public void loginError(String message) {

    }

    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.iv_back_activity_register:
                onBackPressed();
                break;
            case R.id.tv_send_verification_activity_register:
                loginPresenter.sendSMS(etMobileActivityRegister.getText().toString().trim(), LoginContract.TypeSMS.register);
                break;
            case R.id.tv_register_activity_register:
                String mobile = etMobileActivityRegister.getText().toString().trim();
                String verificationCode = etVerificationActivityRegister.getText().toString().trim();
                String password = etPasswordActivityRegister.getText().toString().trim();
                // Both passwords are trimmed and passed on. This method does not compare them;
                // both go to registerEmail together with the stored verifyToken.
                String passwordAgain = etPasswordAgainActivityRegister.getText().toString().trim();
                loginPresenter.registerEmail(mobile,password,passwordAgain,verifyToken,verificationCode);
                break;
        }
    }
}
