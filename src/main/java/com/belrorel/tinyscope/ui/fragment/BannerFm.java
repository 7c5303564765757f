/*
 * Shows one of three banner images, picked by the "position" argument, and handles taps on the
 * banner. initDataFromArguments stores the index, init loads the matching drawable, and
 * onViewClicked reads the same index. Only the first banner acts on a tap: a user who is not
 * logged in is sent to login and shown a message.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.BaseFragment;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.models.singleton.MUser;

import butterknife.BindView;
import butterknife.OnClick;

public class BannerFm extends BaseFragment {

    @BindView(R.id.iv_banner_fragment_banner)
    ImageView ivBannerFragmentBanner;

    private ActivityIntentManager intentManager;
    /**
     * Banner index. The values 0, 1 and 2 select a drawable. If it is never set, it keeps the int
     * default 0, which selects the first banner and its login check.
     */
    private int position;

    @Override
    protected void doWhenEmptyArguments() {

    }

    @Override
    protected void initDataFromArguments(Bundle arguments) {
        // Bundle.getInt returns 0 when the key is absent, so a missing "position" shows the first
        // banner.
        position = arguments.getInt("position");
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.fragment_banner;
    }

    @Override
    protected void init() {
        // Only onViewClicked uses this manager.
        intentManager = new ActivityIntentManager(getSupportActivity(), getSupportActivity());
        // Any index outside 0 to 2 matches no case, so the ImageView keeps whatever the layout
        // gives it.
        switch (position) {
            case 0:
                ivBannerFragmentBanner.setImageDrawable(IApp.getResDrawable(R.drawable.ic_banner_0));
                break;
            case 1:
                ivBannerFragmentBanner.setImageDrawable(IApp.getResDrawable(R.drawable.ic_banner_1));
                break;
            case 2:
                ivBannerFragmentBanner.setImageDrawable(IApp.getResDrawable(R.drawable.ic_banner_2));
                break;
        }
    }

    @OnClick(R.id.iv_banner_fragment_banner)
    public void onViewClicked() {
        // Taps on other banners, and taps by logged-in users on the first banner, do nothing.
        if (position == 0) {
            if (!MUser.getInstance().isLoggedIn()) {
                intentManager.startLoginAct();
                showMessage(IApp.getResString(R.string.error_have_not_logged_in));
            }
        }
    }

}
