/* Stand-in for NewbieGuide (com.app.hubert.guide), which no registry here serves. */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/** Entry point: {@code NewbieGuide.with(activity)...show()}. */
public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
