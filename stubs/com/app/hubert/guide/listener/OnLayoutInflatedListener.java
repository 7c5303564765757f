/* Stand-in for NewbieGuide (com.app.hubert.guide), which no registry here serves. */
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Called with a page's inflated layout, to wire its buttons to the controller. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
