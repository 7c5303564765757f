package com.belrorel.tinyscope.planet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraResolution;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraSetting;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.excam.PlanetTeleCamAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.planet.PlanetHead;

/** The planet screen's jobs (O1–O9) on the planet head and Wi-Fi camera stand-ins. */
@Config(qualifiers = "w731dp-h411dp-land")
public class PlanetCameraTest extends PlanetTestBase {

    private PlanetTeleCamAct openPlanet() throws InterruptedException {
        PlanetTeleCamAct act = open(PlanetTeleCamAct.class);
        assertTrue("first frame", runUntil(5000, () -> WifiCameraSetting.getInstance().isAvailable()
                && act.findViewById(R.id.iv_action_layout_ex_cam_control_landscape).isEnabled()));
        run(300);
        closeGuide(act);
        return act;
    }

    /** O1: from the camera picker to the planet screen; photo and resolution through its Wi-Fi camera. */
    @Test
    public void cameraFunctionsFromPicker() throws Exception {
        MainAct main = open(MainAct.class);
        main.findViewById(R.id.iv_camera_bottom_activity_main).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.item_planet_tele_cam_dialog_camera_select).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanetTeleCamAct.class.getName(), next.getComponent().getClassName());
        PlanetTeleCamAct act = start(PlanetTeleCamAct.class, next).get();
        assertTrue(runUntil(5000, () -> WifiCameraSetting.getInstance().isAvailable()));
        run(300);
        screenshot(act.getWindow().getDecorView(), "planet-guide");
        closeGuide(act);

        act.findViewById(R.id.iv_action_layout_ex_cam_control_landscape).performClick();
        assertTrue(runUntil(3000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(".jpeg")));
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }

        act.findViewById(R.id.item_resolution_layout_ex_cam_action_landscape).performClick();
        run(200);
        RecyclerView list = act.findViewById(R.id.rv_resolution_layout_ex_cam_resolution_landscape);
        assertEquals(4, list.getAdapter().getItemCount());
        screenshot(act.getWindow().getDecorView(), "planet-resolution");
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        WifiCameraResolution resolution = WifiCameraSetting.getInstance().getWifiCameraParam().getWifiCameraResolution();
        assertTrue(runUntil(3000, () -> resolution.getCurResolution().getWidth() == 1920));
        assertEquals(1080, resolution.getCurResolution().getHeight());
    }
}
