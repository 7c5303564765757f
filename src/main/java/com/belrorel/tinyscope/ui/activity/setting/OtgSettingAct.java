/*
 * Reports whether the device has the USB host system feature by writing a colored result into a
 * text view. initView runs the check once; clicking the check row runs it again and makes the
 * result view visible, and the back icon closes the screen. The view fields are assigned by
 * OtgSettingAct_ViewBinding.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;

public class OtgSettingAct extends BaseMvpAct implements ComContract.View {

    /**
     * Package-private so OtgSettingAct_ViewBinding can assign them.
     */
    ImageView ivBackActivityOtgSetting;
    RelativeLayout itemCheckOtgActivityOtgSetting;
    RelativeLayout itemOtgCourseActivityOtgSetting;
    TextView tvOtgResultActivityOtgSetting;

    @Override
    protected void initInject() {
        DaggerComComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .comModule(new ComModule())
                .build()
                .inject(this);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_otg_setting;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        checkOtg();
    }

    private void checkOtg() {
        // The feature flag is fixed for a device, so each run of the check gives the same answer.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            // Supported is shown in the app's primary color; unsupported uses a fixed color
            // literal instead of a resource.
            tvOtgResultActivityOtgSetting.setTextColor(IApp.getResColor(R.color.colorPrimary));
            tvOtgResultActivityOtgSetting.setText(R.string.text_otg_support);
        } else {
            tvOtgResultActivityOtgSetting.setTextColor(Color.parseColor("#FF3232"));
            tvOtgResultActivityOtgSetting.setText(R.string.text_otg_not_support);
        }
    }

    public void onViewClicked(View view) {
        // Dispatches by view id; a click whose id has no case does nothing.
        switch (view.getId()) {
            case R.id.iv_back_activity_otg_setting:
                onBackPressed();
                break;
            case R.id.item_check_otg_activity_otg_setting:
                checkOtg();
                // initView sets the text but not the visibility, so before this first click the
                // result shows only if the layout makes it visible.
                tvOtgResultActivityOtgSetting.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void actionSuccess(Object object, int action) {

    }

    @Override
    public void actionError(String msg, int error) {

    }
}
