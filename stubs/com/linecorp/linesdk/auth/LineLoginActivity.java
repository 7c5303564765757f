/* Stand-in for the LINE SDK (com.linecorp.linesdk), written from LoginPresenter's calls only. */
package com.linecorp.linesdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The login screen. It signs in with the account of system property "tinyscope.signin.line"
 * ("id:name"): RESULT_OK with the account; with the property unset, RESULT_CANCELED. It shows
 * nothing and closes at once.
 */
public class LineLoginActivity extends Activity {
    public static final String ACCOUNT_PROPERTY = "tinyscope.signin.line";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty(ACCOUNT_PROPERTY);
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            int split = account.indexOf(':');
            setResult(RESULT_OK, new Intent()
                    .putExtra(LineLoginApi.EXTRA_ID, split < 0 ? account : account.substring(0, split))
                    .putExtra(LineLoginApi.EXTRA_NAME, account.substring(split + 1)));
        }
        finish();
    }
}
