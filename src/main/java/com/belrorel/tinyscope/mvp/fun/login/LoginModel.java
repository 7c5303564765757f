/*
 * Implements the login model by forwarding each call to a RetrofitManager endpoint and wrapping
 * the caller's listener in an MvpCallBack. Every method follows one pattern. Any int type argument
 * is turned into a string. A Builder is made from the listener and a DataCallback. When a result
 * arrives, the callback pulls the user out of the NLoginBean and hands it to
 * listener.onLoadDataSuccess. The class holds no fields, so its methods can be called in any order
 * and from several screens at once. Only the two password logins add error-code catching before
 * build(), and Google, Line and Facebook all share the thirdPartyLogin endpoint.
 */
package com.belrorel.tinyscope.mvp.fun.login;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.login.NLoginBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;

public class LoginModel implements LoginContract.Model {
    @Override
    public void register(String username, String password, int type, String code, OnLoadDataListener<NUserBean> listener) {
        // The int type is sent as its decimal string, so a type of 3 goes out as "3"; the listener
        // is given both to the Builder and to the success callback.
        RetrofitManager.getInstance().phoneRegister(username, password, type + "", code,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        // The response wraps the user inside its data object; only that NUserBean
                        // is passed on, and nothing else from NLoginBean reaches the listener.
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }

    @Override
    public void registerEmail(String username, String password, int type, String code, OnLoadDataListener<NUserBean> listener) {
        // Same flow as register, against the email registration endpoint; username, password and
        // code are passed through as given.
        RetrofitManager.getInstance().emailRegister(username, password, type + "", code,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }

    @Override
    public void loginPhone(String username, String password, OnLoadDataListener<NUserBean> listener, int[] catchErrorCodes, MvpCallBack.Builder.OnCatchErrorCodeListener onCatchErrorCodeListener) {
        // catchErrorCode is chained before build(), so the caller's codes and handler are part of
        // the callback that build() produces; calling it after build() would leave them out of the
        // request.
        RetrofitManager.getInstance().login(username, password,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).catchErrorCode(catchErrorCodes, onCatchErrorCodeListener).build());
    }

    @Override
    public void loginEmail(String username, String password, OnLoadDataListener<NUserBean> listener, int[] catchErrorCodes, MvpCallBack.Builder.OnCatchErrorCodeListener onCatchErrorCodeListener) {
        // Email counterpart of loginPhone, with the same error-code hook and the same user
        // extraction on success.
        RetrofitManager.getInstance().emailLogin(username, password,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).catchErrorCode(catchErrorCodes, onCatchErrorCodeListener).build());
    }

    @Override
    public void loginVerification(String phone, int type, String smsCode, OnLoadDataListener<NUserBean> listener) {
        // Sends the phone, the type as a string (1 becomes "1") and the code, in that order; no
        // error codes are caught here.
        RetrofitManager.getInstance().verificationLogin(phone, type + "", smsCode,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }

    @Override
    public void loginVerificationEmail(String email, int type, String smsCode, OnLoadDataListener<NUserBean> listener) {
        // Email version of loginVerification; the arguments keep the same order and the same
        // int-to-string step.
        RetrofitManager.getInstance().verificationLoginEmail(email, type + "", smsCode,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }

    @Override
    public void loginForgotPassword(String phone, String smsCode, int type, String password, OnLoadDataListener<NUserBean> listener) {
        // Arguments keep the interface order: number, code, type string, then the new password,
        // which differs from the order of loginVerification.
        RetrofitManager.getInstance().forgotPasswordLogin(phone, smsCode, type + "", password,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }

    @Override
    public void loginForgotPasswordEmail(String phone, String smsCode, int type, String password, OnLoadDataListener<NUserBean> listener) {
        // Although the first parameter is named phone, the interface declares it as an email, and
        // it is passed unchanged to the email endpoint.
        RetrofitManager.getInstance().forgotPasswordLoginEmail(phone, smsCode, type + "", password,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }

    /**
     * The first two values go to qqLogin by position; visit_type becomes a string, so 0 is sent as
     * "0", and push_token is passed through untouched.
     */
    @Override
    public void loginQq(String open_id, String access_token, int visit_type, String push_token, OnLoadDataListener<NUserBean> listener) {
        RetrofitManager.getInstance().qqLogin(open_id, access_token, visit_type + "", push_token,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }

    @Override
    public void loginWeChat(String open_id, String access_token, int visit_type, String push_token, OnLoadDataListener<NUserBean> listener) {
        // Same shape as loginQq but against wxLogin; the success path again hands only the user to
        // the listener.
        RetrofitManager.getInstance().wxLogin(open_id, access_token, visit_type + "", push_token,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }

    @Override
    public void loginWeibo(String open_id, String access_token, int visit_type, String push_token, OnLoadDataListener<NUserBean> listener) {
        // Same shape as loginQq, against weiboLogin.
        RetrofitManager.getInstance().weiboLogin(open_id, access_token, visit_type + "", push_token,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }

    @Override
    public void loginGoogle(String open_id, String access_token, int visit_type, String push_token, String source, OnLoadDataListener<NUserBean> listener) {
        // Google goes through the shared thirdPartyLogin endpoint with open_id, access_token, the
        // visit type string and push_token.
        RetrofitManager.getInstance().thirdPartyLogin(open_id, access_token, visit_type + "", push_token,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }

    @Override
    public void loginLine(String open_id, String access_token, int visit_type, String push_token, OnLoadDataListener<NUserBean> listener) {
        // Line uses the same thirdPartyLogin call and the same four values as Google.
        RetrofitManager.getInstance().thirdPartyLogin(open_id, access_token, visit_type + "", push_token,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }

    @Override
    public void loginFacebook(String open_id, String access_token, String last_name, String first_name, int visit_type, String push_token, OnLoadDataListener<NUserBean> listener) {
        // Facebook also goes through thirdPartyLogin and, like the other social logins, passes
        // only the user from the response to the listener.
        RetrofitManager.getInstance().thirdPartyLogin(open_id, last_name, visit_type + "", push_token,
                new MvpCallBack.Builder<NLoginBean>(listener, new ComResultListener.DataCallback<NLoginBean>() {
                    @Override
                    public void onResult(NLoginBean bean) {
                        listener.onLoadDataSuccess(bean.getData().getUser());
                    }
                }).build());
    }
}
