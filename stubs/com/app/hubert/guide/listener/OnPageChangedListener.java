/* Stand-in for NewbieGuide (com.app.hubert.guide), which no registry here serves. */
package com.app.hubert.guide.listener;

/** Called with the index (in addGuidePage order, from 0) of each page as it is shown. */
public interface OnPageChangedListener {
    void onPageChanged(int page);
}
