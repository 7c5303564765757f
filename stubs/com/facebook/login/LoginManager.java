/* Stand-in for the Facebook Login SDK (com.facebook.login), written from LoginPresenter's calls only. */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

/**
 * Login with Facebook. The account is the one the run's setting names: system property
 * "tinyscope.signin.facebook" = "id:name". With it set, the registered callback gets onSuccess with
 * a token made on the phone; unset, onCancel. The answer comes on the main thread after the call
 * returns, straight to the callback (no login screen is shown).
 */
public class LoginManager {
    public static final String ACCOUNT_PROPERTY = "tinyscope.signin.facebook";
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> target = callback;
        String account = System.getProperty(ACCOUNT_PROPERTY);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                target.onCancel();
                return;
            }
            int split = account.indexOf(':');
            String id = split < 0 ? account : account.substring(0, split);
            String name = account.substring(split + 1);
            target.onSuccess(new LoginResult(new AccessToken(UUID.randomUUID().toString(), id, name)));
        });
    }
}
