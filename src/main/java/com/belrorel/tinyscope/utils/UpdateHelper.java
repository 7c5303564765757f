/*
 * Hands a link to the system: either copies it to the clipboard as plain text, or opens it through
 * an ACTION_VIEW intent so a browser or another handler shows it.
 */
package com.belrorel.tinyscope.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UpdateHelper {

    public static void copyLink(Activity mActivity, String link) {
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("TinyScope", link);
        cm.setPrimaryClip(clip);
    }

    public static void openLinkInBrowser(Activity mActivity, String link) {
        Uri uri = Uri.parse(link);
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
