/* Stand-in for the LINE SDK (com.linecorp.linesdk), written from LoginPresenter's calls only. */
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

/** LINE login on the phone only: LineLoginActivity signs in, this reads its result. */
public final class LineLoginApi {
    static final String EXTRA_ID = "id";
    static final String EXTRA_NAME = "name";

    private LineLoginApi() {
    }

    /**
     * Opens the stand-in login screen; the channel id and params change nothing.
     */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(context, LineLoginActivity.class);
    }

    /**
     * SUCCESS when the result carries an account, else CANCEL.
     */
    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_ID)) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null);
        }
        return new LineLoginResult(LineApiResponseCode.SUCCESS, new LineCredential(),
                new LineProfile(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_NAME)));
    }
}
