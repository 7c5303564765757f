/* Stand-in for Google Sign-In (play-services-auth), written from LoginPresenter's calls only. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The sign-in screen. It signs in with the account of system property "tinyscope.signin.google"
 * ("id:name"): RESULT_OK with the account (also remembered for getLastSignedInAccount); with the
 * property unset, RESULT_CANCELED. It shows nothing and closes at once.
 */
public class GoogleSignInActivity extends Activity {
    public static final String ACCOUNT_PROPERTY = "tinyscope.signin.google";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty(ACCOUNT_PROPERTY);
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            int split = account.indexOf(':');
            String id = split < 0 ? account : account.substring(0, split);
            String name = account.substring(split + 1);
            getSharedPreferences(GoogleSignIn.PREFS, Context.MODE_PRIVATE).edit()
                    .putString(GoogleSignIn.EXTRA_ID, id).putString(GoogleSignIn.EXTRA_NAME, name).apply();
            setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ID, id).putExtra(GoogleSignIn.EXTRA_NAME, name));
        }
        finish();
    }
}
