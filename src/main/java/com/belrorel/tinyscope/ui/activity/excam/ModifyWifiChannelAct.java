/*
 * Lets the user change the Wi-Fi channel of the connected device after a confirmation and a
 * firmware version check. A submit click first shows a tip dialog, and only its confirm button
 * asks FirmwareContract.Presenter for the current version. The reply reaches actionSuccess and
 * then checkAvailable, which either sends the typed channel to modifyWifiChannel or shows an
 * update notice. A successful channel change shows a restart notice and closes the screen;
 * presenter-supplied errors go to the error TextView, which showLoading hides again.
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
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.firmware.FirmwareContract;
import com.belrorel.tinyscope.ui.dialog.TipDialog;

import javax.inject.Inject;

public class ModifyWifiChannelAct extends BaseMvpAct implements FirmwareContract.View {
    @Inject
    FirmwareContract.Presenter firmwarePresenter;
    /**
     * Assigned by ModifyWifiChannelAct_ViewBinding; null before binding and after unbind.
     */
    ImageView ivBackActivityModifyChannel;
    EditText etChannelActivityModifyChannel;
    TextView tvErrorActivityModifyChannel;
    TextView tvSubmitActivityModifyChannel;
    /**
     * Shows the confirmation dialog that stands between the submit button and any request.
     */
    @Inject
    DialogManager dialogManager;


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
        // Catches a failure on the error view, such as a null field, so the loading indicator is
        // still shown.
        try {
            tvErrorActivityModifyChannel.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.showLoading(loadingMessage);
    }

    @Override
    public void actionSuccess(Object data, int actionCode) {
        switch (actionCode) {
            case FirmwareContract.FLAG_ACTION_LOAD_PLANET_FIRMWARE_CURRENT_VERSION:
                checkAvailable((NGetPlanetVersionBean) data);
                break;
            case FirmwareContract.FLAG_ACTION_MODIFY_WIFI_CHANNEL:
                showMessage(IApp.getResString(R.string.text_planet_need_to_restart));
                finish();
                break;
        }
    }

    /**
     * Passes the reported version and the fixed string "1.1.6" to isNeedDownloadApk; a null or
     * empty version takes the else branch without that call. Unlike the password screen, a failed
     * check here shows only a message and leaves the error view untouched. The channel text is
     * read when the reply arrives, trimmed, and passed on as a string even if it is empty.
     */
    private void checkAvailable(NGetPlanetVersionBean bean) {
        String vision = bean.getCurrentVersion();
        if (!TextUtils.isEmpty(vision) && CheckUpdateManager.isNeedDownloadApk("1.1.6", vision)) {
            String channel = etChannelActivityModifyChannel.getText().toString().trim();
            firmwarePresenter.modifyWifiChannel(channel);
        } else {
            showMessage(IApp.getResString(R.string.text_planet_version_need_to_update));
        }
    }

    @Override
    public void actionError(String throwableMessage, int actionCode) {
        // Only a failed version lookup produces a message; other action codes are ignored here.
        switch (actionCode) {
            case FirmwareContract.FLAG_ACTION_LOAD_PLANET_FIRMWARE_CURRENT_VERSION:
                showMessage(IApp.getResString(R.string.text_phone_wifi_may_not_connected_to_planet));
                break;
        }
    }

    @Override
    public void actionShowableError(String errorMessage, int actionCode) {
        tvErrorActivityModifyChannel.setVisibility(View.VISIBLE);
        tvErrorActivityModifyChannel.setText(errorMessage);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_modify_channel:
                onBackPressed();
                break;
            case R.id.tv_submit_activity_modify_channel:
                dialogManager.showTipDialog(IApp.getResString(R.string.text_planet_modify_wifi_channel_tips), new TipDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        firmwarePresenter.loadPlanetFirmwareCurrentVersion();
                    }

                    // Cancelling sends no request, so the version lookup and channel change never
                    // start.
                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_modify_wifi_channel;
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
