package com.belrorel.tinyscope.excam;

import android.app.Dialog;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.excam.WifiMicroCamAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WifiCameraTest extends ExCamTestBase {

    @Test
    public void wifiMicroscopeShowsFrames() throws Exception {
        MainAct main = openMain();
        pickCamera(main, R.id.item_wifi_micro_cam_dialog_camera_select);
        Dialog wifiSelect = ShadowDialog.getLatestDialog();
        wifiSelect.findViewById(R.id.item_wifi_dialog_wifi_select).performClick();
        idle();
        WifiMicroCamAct act = follow(main, WifiMicroCamAct.class);
        for (int i = 0; i < 40; i++) { idleFor(50); Thread.sleep(20); }
        screenshot(act.getWindow().getDecorView(), "wifi-micro");
    }
}
