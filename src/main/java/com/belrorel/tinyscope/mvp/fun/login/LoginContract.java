/*
 * Declares the contract between the login screen, its presenter and its model. The view calls the
 * presenter with raw form input or with no-argument social-login triggers. The presenter drives
 * model methods that each send one server request and report a NUserBean through an
 * OnLoadDataListener. The view gets back only success or error callbacks. Most flows come as a
 * phone and an email pair. The presenter names code requests with TypeSMS, while the model's
 * register and verification methods take the type as a plain int.
 */
package com.belrorel.tinyscope.mvp.fun.login;

import android.content.Intent;
import android.widget.TextView;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.models.user.NUserBean;

public interface LoginContract {
    /**
     * Kinds of code request passed to sendSMS; the constants are lowercase, so name() and valueOf
     * use exactly these spellings.
     */
    enum TypeSMS {
        register, bindMobile, loginVerification, forgotPassword, resetPassword
    }

    /**
     * Every method returns nothing and delivers its outcome only through the supplied listener.
     */
    interface Model extends BaseModel {
        void register(String username, String password, int type, String code, OnLoadDataListener<NUserBean> listener);

        void registerEmail(String username, String password, int type, String code, OnLoadDataListener<NUserBean> listener);

        /**
         * Only the two password logins accept a set of error codes and a handler for them, letting
         * the caller treat chosen server codes apart from ordinary failures.
         */
        void loginPhone(String username, String password, OnLoadDataListener<NUserBean> listener, int[] catchErrorCodes, MvpCallBack.Builder.OnCatchErrorCodeListener onCatchErrorCodeListener);

        void loginEmail(String username, String password, OnLoadDataListener<NUserBean> listener, int[] catchErrorCodes, MvpCallBack.Builder.OnCatchErrorCodeListener onCatchErrorCodeListener);

        void loginVerification(String phone, int type, String smsCode, OnLoadDataListener<NUserBean> listener);

        void loginVerificationEmail(String email, int type, String smsCode, OnLoadDataListener<NUserBean> listener);

        void loginForgotPassword(String phone, String smsCode, int type, String password, OnLoadDataListener<NUserBean> listener);

        void loginForgotPasswordEmail(String email, String smsCode, int type, String password, OnLoadDataListener<NUserBean> listener);

        /**
         * The social logins take two credential strings plus a visit type and push token; Google
         * adds an email string and Facebook adds last and first name.
         */
        void loginQq(String username, String password, int loginVisitType, String push_token, OnLoadDataListener<NUserBean> listener);

        void loginWeChat(String username, String password, int loginVisitType, String push_token, OnLoadDataListener<NUserBean> listener);

        void loginWeibo(String username, String password, int loginVisitType, String push_token, OnLoadDataListener<NUserBean> listener);

        void loginGoogle(String username, String password, int loginVisitType, String push_token, String email, OnLoadDataListener<NUserBean> listener);

        void loginLine(String username, String password, int loginVisitType, String push_token, OnLoadDataListener<NUserBean> listener);

        void loginFacebook(String username, String password, String last_name, String first_name, int loginVisitType, String push_token, OnLoadDataListener<NUserBean> listener);
    }

    /**
     * Entry points the view calls; the social-login methods take no arguments, so the credentials
     * the model needs come from inside the presenter, not from the view.
     */
    interface Presenter extends BasePresenter {
        void register(String username, String password, String code, int type, String email);

        void registerEmail(String username, String password, String code, int type, String email);

        void loginPhone(String username, String password);

        void loginEmail(String username, String password);

        void loginVerification(String username, int type, String code);

        void loginVerificationEmail(String email, int type, String code);

        void loginForgotPassword(String username, String code, int type, String password);

        void loginForgotPasswordEmail(String email, String code, int type, String password);

        void sendSMS(String phone, TypeSMS type);

        void loginQq();

        void loginWeChat();

        void loginWeibo();

        void loginGoogle();

        void loginLine();

        void loginFacebook();

        void changeSendSMSView(TextView tvSendSMS);

        /**
         * Lets the host screen forward its activity results to the presenter.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Overload of loginWeChat that takes a username, unlike the no-argument version above.
         */
        void loginWeChat(String username);
    }

    /**
     * Callbacks the presenter makes back into the screen; failures arrive as message strings.
     */
    interface View extends BaseView {
        void sendSMSSuccess(int count);

        void sendSMSError(String msg);

        void registerSuccess();

        void registerError(String msg);

        void loginSuccess();

        /**
         * Kept apart from loginError, giving the screen its own path for this outcome.
         */
        void loginPhoneNoRegister();

        void loginError(String error);
    }
}
