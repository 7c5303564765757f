/* Stand-in for the LINE SDK (com.linecorp.linesdk), written from LoginPresenter's calls only. */
package com.linecorp.linesdk;

import android.net.Uri;

/** The signed-in user: id and display name (no picture). */
public class LineProfile {
    private final String userId;
    private final String displayName;

    public LineProfile(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPictureUrl() {
        return null;
    }
}
