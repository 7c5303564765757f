/* Stand-in for Google Sign-In (play-services-auth), written from LoginPresenter's calls only. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /**
     * Opens the stand-in sign-in screen; its result goes to the caller's onActivityResult.
     */
    public Intent getSignInIntent() {
        return new Intent(context, GoogleSignInActivity.class);
    }
}
