/* Stand-in for Google Sign-In (play-services-auth), written from LoginPresenter's calls only. */
package com.google.android.gms.auth.api.signin;

/** What the sign-in asks for; the stand-in account is the same whatever is asked. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
