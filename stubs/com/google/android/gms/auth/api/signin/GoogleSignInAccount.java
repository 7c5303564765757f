/* Stand-in for Google Sign-In (play-services-auth), written from LoginPresenter's calls only. */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/** A signed-in account: id and display name only (no e-mail, photo or name parts are known). */
public class GoogleSignInAccount {
    private final String id;
    private final String displayName;

    GoogleSignInAccount(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return null;
    }

    public String getFamilyName() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
