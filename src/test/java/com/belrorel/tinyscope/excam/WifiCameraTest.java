package com.belrorel.tinyscope.excam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.excam.WifiMicroCamAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class WifiCameraTest extends ExCamTestBase {

    private WifiMicroCamAct openWifiMicro() {
        MainAct main = openMain();
        pickCamera(main, R.id.item_wifi_micro_cam_dialog_camera_select);
        Dialog wifiSelect = ShadowDialog.getLatestDialog();
        wifiSelect.findViewById(R.id.item_wifi_dialog_wifi_select).performClick();
        idle();
        return follow(main, WifiMicroCamAct.class);
    }

    @Test
    public void recordVideo() throws Exception {
        WifiMicroCamAct act = openWifiMicro();
        com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout<?,?,?,?,?> l = waitForPreview(act);
        click(act, R.id.tv_mode_2_layout_ex_cam_control_portrait);
        click(act, R.id.iv_action_layout_ex_cam_control_portrait);
        waitForToast("Start");
        run(2500);
        screenshot(act.getWindow().getDecorView(), "wifi-recording");
        System.out.println("DBG avail=" + l.isAvailable() + " enabled=" + org.robolectric.util.ReflectionHelpers.getStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled"));
        click(act, R.id.iv_action_layout_ex_cam_control_portrait);
        String toast = waitForToast("Success");
        System.out.println("TOAST " + toast + " files " + AlbumProvider.files);
        for (File f : AlbumProvider.files) System.out.println("FILE " + f + " " + f.length());
    }
}
