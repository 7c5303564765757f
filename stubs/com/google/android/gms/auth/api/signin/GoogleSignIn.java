/* Stand-in for Google Sign-In (play-services-auth), written from LoginPresenter's calls only. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in on the phone only: GoogleSignInActivity signs in with the account the run's setting
 * names and remembers it; getLastSignedInAccount returns that remembered account.
 */
public final class GoogleSignIn {
    /** Status code of a sign-in the user cancelled. */
    static final int SIGN_IN_CANCELLED = 12501;
    static final String PREFS = "google_sign_in";
    static final String EXTRA_ID = "id";
    static final String EXTRA_NAME = "name";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /**
     * @return the account signed in before on this phone, or null
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(EXTRA_ID, null);
        return id == null ? null : new GoogleSignInAccount(id, prefs.getString(EXTRA_NAME, null));
    }

    /**
     * Reads the sign-in screen's result; no account in it (cancelled) fails with ApiException 12501.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_ID)) {
            return new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
        }
        return new Task<>(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_NAME)), null);
    }
}
