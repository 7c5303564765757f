package com.belrorel.tinyscope.excam;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.excam.MlMicroCamAct;
import com.wifiview.nativelibs.NativeLibs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MlCameraTest extends ExCamTestBase {

    @Test
    public void mlMicroscopeShowsFrames() throws Exception {
        NativeLibs.setOnline(true);
        MainAct main = openMain();
        pickCamera(main, R.id.item_wifi_micro_cam_dialog_camera_select);
        Dialog wifiSelect = ShadowDialog.getLatestDialog();
        wifiSelect.findViewById(R.id.item_ml_dialog_wifi_select).performClick();
        idle();
        MlMicroCamAct act = follow(main, MlMicroCamAct.class);
        for (int i = 0; i < 40; i++) { idleFor(50); Thread.sleep(20); }
        screenshot(act.getWindow().getDecorView(), "ml-micro");
    }
}
