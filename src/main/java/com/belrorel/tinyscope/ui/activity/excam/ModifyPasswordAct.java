/*
 * Lets the user set a new Wi-Fi password on the connected device, but only after checking its
 * firmware version. A submit click asks FirmwareContract.Presenter for the current version; the
 * reply comes back through actionSuccess, and checkAvailable tests it and, if it passes, sends
 * both typed passwords to modifyWifiPassword. When that second request succeeds the screen shows a
 * restart notice and closes. Failures and presenter-supplied messages are written into the error
 * TextView, which showLoading hides again whenever loading is shown.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NGetPlanetVersionBean;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerFirmwareComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.FirmwareModule;
import com.belrorel.tinyscope.manager.CheckUpdateManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;

import javax.inject.Inject;

public class ModifyPasswordAct extends BaseMvpAct implements FirmwareContract.View {

    @Inject
    FirmwareContract.Presenter firmwarePresenter;
    /**
     * These views are assigned by ModifyPasswordAct_ViewBinding and are null before binding and
     * after unbind.
     */
    ImageView ivBackActivityModifyPassword;
    EditText etRePasswordActivityModifyPassword;
    EditText etPasswordActivityModifyPassword;
    TextView tvSubmitActivityModifyPassword;
    TextView tvErrorActivityModifyPassword;

    private int verifyToken = 0;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInject() {
        DaggerFirmwareComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .firmwareModule(new FirmwareModule())
                .build()
                .inject(this);
    }

    @Override
    public void showLoading(String loadingMessage) {
        // The catch keeps a failure on the error view, such as a null field, from stopping the
        // loading indicator below.
        try {
            tvErrorActivityModifyPassword.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.showLoading(loadingMessage);
    }

    @Override
    public void actionSuccess(Object data, int actionCode) {
        switch (actionCode) {
            // The cast relies on the presenter delivering an NGetPlanetVersionBean for this action
            // code; codes with no case here do nothing.
            case FirmwareContract.FLAG_ACTION_LOAD_PLANET_FIRMWARE_CURRENT_VERSION:
                checkAvailable((NGetPlanetVersionBean) data);
                break;
            case FirmwareContract.FLAG_ACTION_MODIFY_WIFI_PASSWORD:
                showMessage(IApp.getResString(R.string.text_planet_need_to_restart));
                finish();
                break;
        }
    }

    /**
     * The passwords are read only here, when the version reply arrives, so any edits made between
     * the click and the reply are what gets sent. A null or empty version, or a false result from
     * isNeedDownloadApk with the fixed string "1.1.5", shows the update notice both as a message
     * and in the error view, and sends nothing.
     */
    private void checkAvailable(NGetPlanetVersionBean bean) {
        String vision = bean.getCurrentVersion();
        if (!TextUtils.isEmpty(vision) && CheckUpdateManager.isNeedDownloadApk("1.1.5", vision)) {
            // trim drops surrounding spaces, so " abc " is sent as "abc"; an empty field is still
            // passed on.
            String rePassword = etRePasswordActivityModifyPassword.getText().toString().trim();
            String password = etPasswordActivityModifyPassword.getText().toString().trim();
            firmwarePresenter.modifyWifiPassword(password, rePassword);
        } else {
            showMessage(IApp.getResString(R.string.text_planet_version_need_to_update));
            tvErrorActivityModifyPassword.setVisibility(View.VISIBLE);
            tvErrorActivityModifyPassword.setText(IApp.getResString(R.string.text_planet_version_need_to_update));
        }
    }

    @Override
    public void actionError(String throwableMessage, int actionCode) {
        // Only a failed version lookup is reported here; errors for other action codes are not
        // shown by this method.
        switch (actionCode) {
            case FirmwareContract.FLAG_ACTION_LOAD_PLANET_FIRMWARE_CURRENT_VERSION:
                tvErrorActivityModifyPassword.setVisibility(View.VISIBLE);
                tvErrorActivityModifyPassword.setText(IApp.getResString(R.string.text_phone_wifi_may_not_connected_to_planet));
                showMessage(IApp.getResString(R.string.text_phone_wifi_may_not_connected_to_planet));
                break;
        }
    }

    @Override
    public void actionShowableError(String errorMessage, int actionCode) {
        // Shows any message the presenter marks as displayable, whatever action produced it.
        tvErrorActivityModifyPassword.setVisibility(View.VISIBLE);
        tvErrorActivityModifyPassword.setText(errorMessage);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_modify_password:
                onBackPressed();
                break;
            case R.id.tv_submit_activity_modify_password:
                firmwarePresenter.loadPlanetFirmwareCurrentVersion();
                break;
        }
    }

    /**
     * BaseMvpAct hooks: this screen uses activity_modify_wifi_password, is not full screen and
     * does not observe the network.
     */
    @Override
    protected int bindLayoutId() {
        return R.layout.activity_modify_wifi_password;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }
}
