package com.belrorel.tinyscope.excam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.excam.ExCamSP;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.excam.UsbMicroCamAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class UsbCameraTest extends ExCamTestBase {

    private UsbMicroCamAct openUsbMicro() throws Exception {
        attachUsb("cvgc_camera");
        MainAct main = openMain();
        pickCamera(main, R.id.item_usb_micro_cam_dialog_camera_select);
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_open_anyway_dialog_usb_might_fail_tip).performClick();
        idle();
        return follow(main, UsbMicroCamAct.class);
    }

    @Test
    public void photoWithCalibrationRuler() throws Exception {
        ExCamSP.getEditor(RuntimeEnvironment.getApplication()).setAddCalibrationWatermark(true);
        UsbMicroCamAct act = openUsbMicro();
        ExCamLayout<?, ?, ?, ?, ?> layout = waitForPreview(act);
        act.findViewById(R.id.iv_ruler_layout_ex_cam).performClick();
        act.findViewById(R.id.iv_action_layout_ex_cam_control_portrait).performClick();
        String toast = waitForToast("Success");
        screenshot(act.getWindow().getDecorView(), "usb-photo");
        System.out.println("TOAST " + toast + " files " + AlbumProvider.files);
        File photo = AlbumProvider.files.get(0);
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        System.out.println("SAVED " + saved.getWidth() + "x" + saved.getHeight());
        try (java.io.FileOutputStream o = new java.io.FileOutputStream("target/screenshots/usb-photo-saved.png")) { Bitmap.createScaledBitmap(saved, 640, 360, true).compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
}
