/* Stand-in for the Facebook Login SDK (com.facebook), written from LoginPresenter's calls only. */
package com.facebook;

import android.content.Intent;

/**
 * Routes activity results to the login callback. The stand-in login answers without starting an
 * activity (see LoginManager), so no result is ever its own.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
