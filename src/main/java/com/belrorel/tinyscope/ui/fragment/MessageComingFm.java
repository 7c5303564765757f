/*
 * Fragment for fragment_message_coming that only moves its header below the status bar; it injects
 * nothing, loads no data and opts out of network observation.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.mvp.base.BaseMvpFm;

public class MessageComingFm extends BaseMvpFm {

    RelativeLayout itemHeaderFragmentMessage;

    @Override
    protected void initView() {
        // The top margin becomes the status bar height, and the cast requires the header's layout
        // params to be LinearLayout params.
        int statusBarHeight = IApp.getStatusBarHeight();
        LinearLayout.LayoutParams paramsHeader = (LinearLayout.LayoutParams) itemHeaderFragmentMessage.getLayoutParams();
        paramsHeader.setMargins(0, statusBarHeight, 0, 0);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.fragment_message_coming;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

}
