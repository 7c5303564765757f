/*
 * Turns login-screen input into calls on the login and common models, and bridges the Facebook,
 * Google, LINE and WeChat sign-in flows into the same backend login. The form-based entry points
 * check their fields in a fixed order and report the first failure to the view. When every check
 * passes, they hand the values to a model with a listener that drives the loading indicator and
 * the success or error callbacks. Third-party flows start an external activity, and their results
 * come back through onActivityResult, which the hosting activity must forward, or through the
 * Facebook callback registered in the constructor. Every successful login or registration ends in
 * saveUserData, which stores the user, refreshes the user singleton and broadcasts a user-change
 * event.
 */
package com.belrorel.tinyscope.mvp.fun.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.login.NLoginBean;
import com.belrorel.tinyscope.net.models.user.NFacebookUserBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.view.TimeCountSMS;
import com.belrorel.tinyscope.utils.ReUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one view, two models and the Facebook callback state for the life of a login screen; the
 * view object doubles as the Activity used to launch sign-in intents.
 */
public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View loginView;
    private LoginContract.Model loginModel;
    private ComContract.Model comModel;

    /**
     * Same object as loginView, cast in the constructor; used to start sign-in activities and as
     * the context for the Google client.
     */
    private Activity activity;
    private BuglyManager buglyManager;

    /**
     * Passed to the model in an int array together with a callback; when that callback receives
     * this value, the view is told the account has no registration.
     */
    private static final int ERROR_CODE_NO_REGISTER = -1;

    /**
     * The view must be an Activity, or the cast throws ClassCastException. The facebookCallback
     * field initializer has already run when this body executes, so the registration below never
     * registers null.
     */
    public LoginPresenter(LoginContract.View loginView, LoginContract.Model loginModel, ComContract.Model comModel) {
        this.loginView = loginView;
        this.loginModel = loginModel;
        this.comModel = comModel;
        activity = (Activity) loginView;
        buglyManager = new BuglyManager(activity);
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, facebookCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first, whatever its request code, so
        // the login started in loginFacebook can complete; the Google and LINE branches below
        // react only to their own codes.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        // 113 is the request code loginGoogle uses when it starts the sign-in intent; the two
        // values must stay equal.
        if (requestCode == 113) {
            // Gmail login result
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException for a failed or cancelled sign-in. The catch logs
                // the status code and then shows the same message as a null account, after
                // dismissing the loading indicator.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    gmailLoginNetWork(account);
                } else {
                    loginView.dismissLoading();
                    loginView.loginError("Gmail Login Fail");
                }
            } catch (ApiException e) {
                buglyManager.LogD("signInResult:failed code=" + e.getStatusCode());
                loginView.dismissLoading();
                loginView.loginError("Gmail Login Fail");
            }
        } else if (requestCode == 114) {
            // Line login result
            LineLoginResult lineLoginResult = LineLoginApi.getLoginResultFromIntent(data);
            // This branch handles request code 114, which must match loginLine. SUCCESS goes on to
            // the backend login, while CANCEL and any other response code only report an error; no
            // loading indicator is dismissed, since loginLine never shows one.
            switch (lineLoginResult.getResponseCode()) {
                case SUCCESS:
                    // Login successful
                    lineLoginNetWork(lineLoginResult);
                    break;
                case CANCEL:
                    // Login canceled by user
                    loginView.loginError("Line Login Cancel");
                    break;
                default:
                    // Login failed due to other error
                    loginView.loginError("Line Login Fail");
                    break;
            }
        }
    }

    /**
     * Checks the email for emptiness and then for format, stopping at the first failure with
     * sendSMSError. It then maps the enum to an integer type: bindMobile 1, loginVerification 2,
     * forgotPassword 3, resetPassword 4. A value not listed in the switch would keep 0 and still
     * be sent, and a null typeSMS makes the switch throw NullPointerException.
     */
    @Override
    public void sendSMS(String email, LoginContract.TypeSMS typeSMS) {
        // Email
        if (TextUtils.isEmpty(email)) {
            loginView.sendSMSError(IApp.getResString(R.string.error_login_empty_email));
            return;
        } else {
            if (!ReUtils.isEmail(email)) {
                loginView.sendSMSError(IApp.getResString(R.string.error_login_wrong_email));
                return;
            }
        }
        // Type
        int type = 0;
        switch (typeSMS) {
            case bindMobile:
                type = 1;
                break;
            case loginVerification:
                type = 2;
                break;
            case forgotPassword:
                type = 3;
                break;
            case resetPassword:
                type = 4;
                break;
        }
        sendSMSNetWork(email, type);
    }

    /**
     * Builds a TimeCountSMS with 60000L, 1000L and the given TextView and starts it. No reference
     * is kept, so each call creates an independent instance that the presenter cannot cancel.
     */
    @Override
    public void changeSendSMSView(TextView sendSMS) {
        // Time limit
        TimeCountSMS timeCountSMS = new TimeCountSMS(60000L, 1000L, sendSMS);
        timeCountSMS.start();
    }

    /**
     * Checks run in this order and stop at the first failure, reported through registerError:
     * email empty, email format, password empty, password under six characters, illegal
     * characters, confirmation empty, confirmation mismatch, code never sent, verify-code format.
     * For example, the password "abc12" has length 5 and fails the length check before the
     * character check runs.
     */
    @Override
    public void register(String email, String password, String confirmPassword, int send, String verifyCode) {
        // Email
        if (TextUtils.isEmpty(email)) {
            loginView.registerError(IApp.getResString(R.string.error_login_empty_email));
            return;
        } else {
            if (!ReUtils.isEmail(email)) {
                loginView.registerError(IApp.getResString(R.string.error_login_wrong_email));
                return;
            }
        }
        // Password
        if (TextUtils.isEmpty(password)) {
            loginView.registerError(IApp.getResString(R.string.error_login_empty_password));
            return;
        } else {
            if (password.length() < 6) {
                loginView.registerError(IApp.getResString(R.string.error_login_short_password));
                return;
            } else {
                if (!ReUtils.notContainIllegalCharacter(password)) {
                    loginView.registerError(IApp.getResString(R.string.error_login_wrong_password));
                    return;
                }
            }
        }
        // Confirm password
        if (TextUtils.isEmpty(confirmPassword)) {
            loginView.registerError(IApp.getResString(R.string.error_login_empty_confirm_password));
            return;
        } else {
            // password is known to be non-empty here, so equals cannot throw.
            if (!password.equals(confirmPassword)) {
                loginView.registerError(IApp.getResString(R.string.error_login_same_password));
                return;
            }
        }
        // Send SMS
        if (send == 0) {
            loginView.registerError(IApp.getResString(R.string.error_login_verify_code_no_send));
            return;
        }
        // Verify code
        if (!ReUtils.isVerifyCode(verifyCode)) {
            loginView.registerError(IApp.getResString(R.string.error_login_wrong_verify_code));
            return;
        }
        // OnRegisterListener shows the registering message and, on success, saves the user before
        // telling the view.
        loginModel.register(email, password, send, verifyCode, new OnRegisterListener(loginView));
    }

    /**
     * Runs exactly the same checks and messages as register and differs only in calling
     * loginModel.registerEmail, so a change to the rules has to be made in both.
     */
    @Override
    public void registerEmail(String email, String password, String confirmPassword, int send, String verifyCode) {
        // Email
        if (TextUtils.isEmpty(email)) {
            loginView.registerError(IApp.getResString(R.string.error_login_empty_email));
            return;
        } else {
            if (!ReUtils.isEmail(email)) {
                loginView.registerError(IApp.getResString(R.string.error_login_wrong_email));
                return;
            }
        }
        // Password
        if (TextUtils.isEmpty(password)) {
            loginView.registerError(IApp.getResString(R.string.error_login_empty_password));
            return;
        } else {
            if (password.length() < 6) {
                loginView.registerError(IApp.getResString(R.string.error_login_short_password));
                return;
            } else {
                if (!ReUtils.notContainIllegalCharacter(password)) {
                    loginView.registerError(IApp.getResString(R.string.error_login_wrong_password));
                    return;
                }
            }
        }
        // Confirm password
        if (TextUtils.isEmpty(confirmPassword)) {
            loginView.registerError(IApp.getResString(R.string.error_login_empty_confirm_password));
            return;
        } else {
            if (!password.equals(confirmPassword)) {
                loginView.registerError(IApp.getResString(R.string.error_login_same_password));
                return;
            }
        }
        // Send SMS
        if (send == 0) {
            loginView.registerError(IApp.getResString(R.string.error_login_verify_code_no_send));
            return;
        }
        // Verify code
        if (!ReUtils.isVerifyCode(verifyCode)) {
            loginView.registerError(IApp.getResString(R.string.error_login_wrong_verify_code));
            return;
        }
        loginModel.registerEmail(email, password, send, verifyCode, new OnRegisterListener(loginView));
    }

    /**
     * The check order decides which message the user sees: an empty phone is reported first, then
     * an empty password, and only then the phone format. So "123" with an empty password yields
     * the empty-password message. The password is not length-checked here, unlike in registration.
     */
    @Override
    public void loginPhone(String phone, String password) {
        // Phone
        if (TextUtils.isEmpty(phone)) {
            loginView.loginError(IApp.getResString(R.string.error_login_empty_phone));
            return;
        }
        // Password
        if (TextUtils.isEmpty(password)) {
            loginView.loginError(IApp.getResString(R.string.error_login_empty_password));
            return;
        } else {
            if (!ReUtils.isMobileNO(phone)) {
                loginView.loginError(IApp.getResString(R.string.error_login_wrong_phone));
                return;
            }
        }
        // The model receives OnLoginListener for the usual outcome plus a separate callback for
        // the listed return codes; only -1 leads to loginPhoneNoRegister.
        loginModel.loginPhone(phone, password, new OnLoginListener(loginView), new int[] { ERROR_CODE_NO_REGISTER }, returnCode -> {
            if (returnCode == ERROR_CODE_NO_REGISTER) {
                loginView.loginPhoneNoRegister();
            }
        });
    }

    /**
     * Same check order as loginPhone, with email format in place of phone format; the no-register
     * case calls the same loginPhoneNoRegister view method.
     */
    @Override
    public void loginEmail(String email, String password) {
        // Email
        if (TextUtils.isEmpty(email)) {
            loginView.loginError(IApp.getResString(R.string.error_login_empty_email));
            return;
        }
        // Password
        if (TextUtils.isEmpty(password)) {
            loginView.loginError(IApp.getResString(R.string.error_login_empty_password));
            return;
        } else {
            if (!ReUtils.isEmail(email)) {
                loginView.loginError(IApp.getResString(R.string.error_login_wrong_email));
                return;
            }
        }
        loginModel.loginEmail(email, password, new OnLoginListener(loginView), new int[] { ERROR_CODE_NO_REGISTER }, returnCode -> {
            if (returnCode == ERROR_CODE_NO_REGISTER) {
                loginView.loginPhoneNoRegister();
            }
        });
    }

    /**
     * Checks phone empty, phone format, code sent and code format in that order; no password is
     * involved.
     */
    @Override
    public void loginVerification(String phone, int send, String verifyCode) {
        // Phone
        if (TextUtils.isEmpty(phone)) {
            loginView.loginError(IApp.getResString(R.string.error_login_empty_phone));
            return;
        } else {
            if (!ReUtils.isMobileNO(phone)) {
                loginView.loginError(IApp.getResString(R.string.error_login_wrong_phone));
                return;
            }
        }
        // Send SMS
        if (send == 0) {
            loginView.loginError(IApp.getResString(R.string.error_login_verify_code_no_send));
            return;
        }
        // Verify code
        if (!ReUtils.isVerifyCode(verifyCode)) {
            loginView.loginError(IApp.getResString(R.string.error_login_wrong_verify_code));
            return;
        }
        loginModel.loginVerification(phone, send, verifyCode, new OnLoginListener(loginView));
    }

    /**
     * Email counterpart of loginVerification, with identical send and code checks.
     */
    @Override
    public void loginVerificationEmail(String email, int send, String verifyCode) {
        // Email
        if (TextUtils.isEmpty(email)) {
            loginView.loginError(IApp.getResString(R.string.error_login_empty_email));
            return;
        } else {
            if (!ReUtils.isEmail(email)) {
                loginView.loginError(IApp.getResString(R.string.error_login_wrong_email));
                return;
            }
        }
        // Send SMS
        if (send == 0) {
            loginView.loginError(IApp.getResString(R.string.error_login_verify_code_no_send));
            return;
        }
        // Verify code
        if (!ReUtils.isVerifyCode(verifyCode)) {
            loginView.loginError(IApp.getResString(R.string.error_login_wrong_verify_code));
            return;
        }
        loginModel.loginVerificationEmail(email, send, verifyCode, new OnLoginListener(loginView));
    }

    /**
     * Combines the phone checks with the registration password rules (non-empty, at least six
     * characters, no illegal characters) but has no confirmation field; errors go to loginError,
     * not registerError.
     */
    @Override
    public void loginForgotPassword(String phone, String password, int send, String verifyCode) {
        // Phone
        if (TextUtils.isEmpty(phone)) {
            loginView.loginError(IApp.getResString(R.string.error_login_empty_phone));
            return;
        } else {
            if (!ReUtils.isMobileNO(phone)) {
                loginView.loginError(IApp.getResString(R.string.error_login_wrong_phone));
                return;
            }
        }
        // Password
        if (TextUtils.isEmpty(password)) {
            loginView.loginError(IApp.getResString(R.string.error_login_empty_password));
            return;
        } else {
            if (password.length() < 6) {
                loginView.loginError(IApp.getResString(R.string.error_login_short_password));
                return;
            } else {
                if (!ReUtils.notContainIllegalCharacter(password)) {
                    loginView.loginError(IApp.getResString(R.string.error_login_wrong_password));
                    return;
                }
            }
        }
        // Send SMS
        if (send == 0) {
            loginView.loginError(IApp.getResString(R.string.error_login_verify_code_no_send));
            return;
        }
        // Verify code
        if (!ReUtils.isVerifyCode(verifyCode)) {
            loginView.loginError(IApp.getResString(R.string.error_login_wrong_verify_code));
            return;
        }
        loginModel.loginForgotPassword(phone, password, send, verifyCode, new OnLoginListener(loginView));
    }

    /**
     * Email counterpart of loginForgotPassword, with the same order and messages.
     */
    @Override
    public void loginForgotPasswordEmail(String email, String password, int send, String verifyCode) {
        // Email
        if (TextUtils.isEmpty(email)) {
            loginView.loginError(IApp.getResString(R.string.error_login_empty_email));
            return;
        } else {
            if (!ReUtils.isEmail(email)) {
                loginView.loginError(IApp.getResString(R.string.error_login_wrong_email));
                return;
            }
        }
        // Password
        if (TextUtils.isEmpty(password)) {
            loginView.loginError(IApp.getResString(R.string.error_login_empty_password));
            return;
        } else {
            if (password.length() < 6) {
                loginView.loginError(IApp.getResString(R.string.error_login_short_password));
                return;
            } else {
                if (!ReUtils.notContainIllegalCharacter(password)) {
                    loginView.loginError(IApp.getResString(R.string.error_login_wrong_password));
                    return;
                }
            }
        }
        // Send SMS
        if (send == 0) {
            loginView.loginError(IApp.getResString(R.string.error_login_verify_code_no_send));
            return;
        }
        // Verify code
        if (!ReUtils.isVerifyCode(verifyCode)) {
            loginView.loginError(IApp.getResString(R.string.error_login_wrong_verify_code));
            return;
        }
        loginModel.loginForgotPasswordEmail(email, password, send, verifyCode, new OnLoginListener(loginView));
    }

    @Override
    public void loginFacebook() {
        // Only the public_profile read permission is requested. The outcome arrives in
        // facebookCallback once onActivityResult has forwarded the result to the callback manager.
        LoginManager.getInstance().logInWithReadPermissions((Activity) loginView, Arrays.asList("public_profile"));
    }

    @Override
    public void loginQq() {

    }

    @Override
    public void loginWeChat() {

    }

    @Override
    public void loginWeChat(String code) {
        // Calls RetrofitManager directly instead of loginModel. The empty onPre and onDone mean no
        // loading indicator is shown or dismissed for this request.
        RetrofitManager.getInstance().wxLogin(code, new MvpCallBack.Builder(new MvpCallBack.Builder.OnResultListener<NLoginBean>() {
            @Override
            public void onPre() {

            }

            @Override
            public void onSuccess(NLoginBean nUserBean) {
                // The user sits two levels down in the response, under getData().getUser(),
                // whereas the model listeners receive the user bean directly.
                buglyManager.LogD("userId : " + nUserBean.getData().getUser().getUid());
                saveUserData(nUserBean.getData().getUser());
                loginView.loginSuccess();
            }

            @Override
            public void onError(String error) {
                loginView.loginError(error);
            }

            @Override
            public void onDone() {

            }
        }).build());
    }

    @Override
    public void loginWeibo() {

    }

    /**
     * Shows the logging-in indicator before choosing a path. An account cached from an earlier
     * sign-in skips the Google UI and goes straight to the backend login; otherwise the sign-in
     * intent starts with request code 113, and the failure branches in onActivityResult dismiss
     * the indicator.
     */
    @Override
    public void loginGoogle() {
        // requestEmail adds the email to the default sign-in data; gmailLoginNetWork forwards it
        // to the model.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        loginView.showLoading(IApp.getResString(R.string.text_logging_in));
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null) {
            // Already sign in
            gmailLoginNetWork(account);
        } else {
            // Start sign in
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            activity.startActivityForResult(signInIntent, 113);
        }
    }

    @Override
    public void loginLine() {
        // Requests the PROFILE and OPENID_CONNECT scopes; the request code below must match the
        // 114 branch in onActivityResult.
        Intent loginIntent = LineLoginApi.getLoginIntent(activity, "LINE_CHANNEL_ID", new LineAuthenticationParams.Builder()
                .scopes(Arrays.asList(Scope.PROFILE, Scope.OPENID_CONNECT))
                .build());
        activity.startActivityForResult(loginIntent, 114);
    }

    private void sendSMSNetWork(String email, int type) {
        // Loading is shown in the pre step and dismissed in the done step, while success hands the
        // integer from the model straight to sendSMSSuccess.
        comModel.sendSMS(email, type, new OnLoadDataListener<Integer>() {
            @Override
            public void onLoadDataPre() {
                loginView.showLoading(IApp.getResString(R.string.text_sending));
            }

            @Override
            public void onLoadDataDone() {
                loginView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(Integer data) {
                loginView.sendSMSSuccess(data);
            }

            @Override
            public void onLoadDataError(String message) {
                loginView.sendSMSError(message);
            }
        });
    }

    /**
     * Gmail login network request
     *
     * @param account account
     */
    private void gmailLoginNetWork(GoogleSignInAccount account) {
        if (account == null) {
            return;
        }
        // get user data
        String personName = account.getDisplayName(); // display name
        String personGivenName = account.getGivenName(); // given name
        String personFamilyName = account.getFamilyName(); // family name
        String personEmail = account.getEmail(); // email
        String personId = account.getId(); // user id
        Uri personPhoto = account.getPhotoUrl(); // photo uri
        // Logs every profile field, including the email, through BuglyManager before the backend
        // call.
        buglyManager.LogD("personName: " + personName
                + "\npersonGivenName: " + personGivenName
                + "\npersonFamilyName: " + personFamilyName
                + "\npersonEmail: " + personEmail
                + "\npersonId: " + personId
                + "\npersonPhoto: " + personPhoto);
        // Gender is always sent as 0 for Google accounts. The photo Uri becomes a string by
        // concatenation, which yields the text "null" when the account has no photo.
        loginModel.loginGoogle(personId, personName, 0, personPhoto + "", personEmail, new OnLoginListener(loginView));
    }

    /**
     * Line login network request
     *
     * @param lineLoginResult login result
     */
    private void lineLoginNetWork(LineLoginResult lineLoginResult) {
        // The model is called only when both the credential and the profile are present; in every
        // other case the method returns without notifying the view.
        if (lineLoginResult.getLineCredential() != null) {
            LineCredential lineCredential = lineLoginResult.getLineCredential();
            LineProfile lineProfile = lineLoginResult.getLineProfile();
            BuglyManager.LogD("line login success", "credential : " + lineCredential +
                    "\nprofile : " + lineProfile);
            if (lineProfile != null) {
                // Same shape as the Google call: id, display name, gender 0 and the picture URL as
                // text, where a null URL becomes "null".
                loginModel.loginLine(lineProfile.getUserId(), lineProfile.getDisplayName(), 0, lineProfile.getPictureUrl() + "", new OnLoginListener(loginView));
            }
        }
    }

    /**
     * A non-static inner class, so it can reach the outer buglyManager and saveUserData. It keeps
     * its own view reference, which every caller sets to the presenter's loginView.
     */
    private class OnLoginListener implements OnLoadDataListener<NUserBean> {
        private LoginContract.View loginView;

        OnLoginListener(LoginContract.View loginView) {
            this.loginView = loginView;
        }

        @Override
        public void onLoadDataPre() {
            loginView.showLoading(IApp.getResString(R.string.text_logging_in));
        }

        @Override
        public void onLoadDataDone() {
            loginView.dismissLoading();
        }

        @Override
        public void onLoadDataSuccess(NUserBean nUserBean) {
            buglyManager.LogD("userId : " + nUserBean.getUid());
            // The user is stored and MUser refreshed before loginSuccess, so the view sees the new
            // user when it reacts.
            saveUserData(nUserBean);
            loginView.loginSuccess();
        }

        @Override
        public void onLoadDataError(String error) {
            loginView.loginError(error);
        }
    }

    /**
     * Same lifecycle as OnLoginListener, but with the registering message and the register
     * callbacks; it does not log the user id.
     */
    private class OnRegisterListener implements OnLoadDataListener<NUserBean> {

        private LoginContract.View LoginView;

        OnRegisterListener(LoginContract.View LoginView) {
            this.LoginView = LoginView;
        }

        @Override
        public void onLoadDataPre() {
            LoginView.showLoading(IApp.getResString(R.string.text_registering));
        }

        @Override
        public void onLoadDataDone() {
            LoginView.dismissLoading();
        }

        @Override
        public void onLoadDataSuccess(NUserBean userBean) {
            saveUserData(userBean);
            LoginView.registerSuccess();
        }

        @Override
        public void onLoadDataError(String error) {
            LoginView.registerError(error);
        }
    }

    /**
     * save user data
     *
     * @param nUserBean netWork User Data
     */
    private void saveUserData(NUserBean nUserBean) {
        // The local id is set to the current time in milliseconds, so each save of the same
        // network user carries a new id; whether that inserts or updates is left to DbManager.
        User user = new User(nUserBean);
        user.setId(System.currentTimeMillis());
        new DbManager().insertOrUpdateUser(user);
        // The refresh must come first, because the id and token handed to BuglyManager are read
        // from MUser, not from nUserBean.
        MUser.getInstance().refresh();
        buglyManager.initUserData(MUser.getInstance().getId(), MUser.getInstance().getToken());
        // Posted last, so subscribers that react to the user change find the new user already
        // stored and loaded.
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_CHANGE_USER, "Change User"));
    }

    // Facebook
    private CallbackManager facebookCallbackManager;
    /**
     * Set up as a field initializer so it exists before the constructor registers it. A cancelled
     * login does nothing, and an error shows the exception's toString text.
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            // start request
            AccessToken accessToken = loginResult.getAccessToken();
            // A success carries only the access token; the profile fields are fetched separately
            // in initFacebookUserData.
            BuglyManager.LogD("facebook login==>", "userId——" + accessToken.getUserId());
            initFacebookUserData(accessToken);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException e) {
            loginView.loginError(e.toString());
        }
    };

    /**
     * Get facebook user data
     *
     * @param accessToken access token
     */
    private void initFacebookUserData(AccessToken accessToken) {
        // Start Request
        GraphRequest request = GraphRequest.newGraphPathRequest(accessToken, "/" + accessToken.getUserId() + "/",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        // The Graph response is serialized back to a string and mapped with Gson
                        // onto NFacebookUserBean.
                        String result = response.getJSONObject().toString();
                        BuglyManager.LogD("facebook result: ", result);
                        Gson gson = new Gson();
                        NFacebookUserBean nFacebookUserBean = gson.fromJson(result, NFacebookUserBean.class);
                        // A missing email becomes an empty string. Gender is 1 only for the exact
                        // value "female" and 0 for anything else, including "male" or an empty
                        // gender. The picture URL likewise falls back to an empty string.
                        loginModel.loginFacebook(
                                accessToken.getUserId(),
                                accessToken.getToken(),
                                nFacebookUserBean.getName(),
                                TextUtils.isEmpty(nFacebookUserBean.getEmail()) ? "" : nFacebookUserBean.getEmail(),
                                TextUtils.isEmpty(nFacebookUserBean.getGender()) || !nFacebookUserBean.getGender().equals("female") ? 0 : 1,
                                TextUtils.isEmpty(nFacebookUserBean.getPicture().getData().getUrl()) ? "" : nFacebookUserBean.getPicture().getData().getUrl(),
                                new OnLoginListener(loginView)
                        );
                    }
                });

        Bundle parameters = new Bundle();
        // The fields list decides which properties the response holds, so it must include every
        // property read in onCompleted: name, email, gender and picture.
        parameters.putString("fields", "id,name,email,gender,picture");
        request.setParameters(parameters);
        // executeAsync does not wait for the reply; onCompleted performs the backend login when
        // the response arrives.
        request.executeAsync();
    }
}
