/*
 * Looks up thirteen required child views of a PortraitWifiCamLayout by resource id and stores each
 * one, cast to its declared type, in the matching field of the target. The constructor does all
 * the lookups at once, and the object keeps the target until unbind runs, which may happen only
 * once. No click listeners are attached here, so unbind only has to null the same thirteen fields.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraView;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.common.RatioConstraintLayout;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.common.TimeLapseLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamActionPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamAdjustLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamResolutionPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamControlPortraitLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamRecordTimeLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamVerticalIconSeekBar;

public class PortraitWifiCamLayout_ViewBinding<T extends PortraitWifiCamLayout> implements Unbinder {
  /**
   * Target whose fields are filled in by the constructor. unbind sets it to null, and that null is
   * what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType call searches source for the id and casts the result to the given
   * class. ButterKnife's Finder throws when the view is absent or of the wrong type, and the
   * quoted field text appears in that error. A layout missing any of these ids therefore fails
   * here at construction, not later with a null field.
   */
  public PortraitWifiCamLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemActionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_action_layout_ex_cam, "field 'itemActionLayoutExCam'", ExCamActionPortraitLayout.class);
    target.itemControlLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_control_layout_ex_cam, "field 'itemControlLayoutExCam'", ExCamControlPortraitLayout.class);
    target.previewLayoutExCam = finder.findRequiredViewAsType(source, R.id.preview_layout_ex_cam, "field 'previewLayoutExCam'", WifiCameraView.class);
    target.tvFpsLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_fps_lapse_layout_ex_cam, "field 'tvFpsLapseLayoutExCam'", TextView.class);
    target.tvAutoFocusingLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_auto_focusing_layout_ex_cam, "field 'tvAutoFocusingLayoutExCam'", TextView.class);
    target.itemRecordTimeLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_record_time_layout_ex_cam, "field 'itemRecordTimeLayoutExCam'", ExCamRecordTimeLayout.class);
    target.itemTimeLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_time_lapse_layout_ex_cam, "field 'itemTimeLapseLayoutExCam'", TimeLapseLayout.class);
    target.rulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.ruler_layout_ex_cam, "field 'rulerLayoutExCam'", RulerView.class);
    target.ivRulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.iv_ruler_layout_ex_cam, "field 'ivRulerLayoutExCam'", ImageView.class);
    target.sbBrightnessLayoutExCam = finder.findRequiredViewAsType(source, R.id.sb_brightness_layout_ex_cam, "field 'sbBrightnessLayoutExCam'", ExCamVerticalIconSeekBar.class);
    target.itemAdjustLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_adjust_layout_ex_cam, "field 'itemAdjustLayoutExCam'", ExCamAdjustLandscapeLayout.class);
    target.itemResolutionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_resolution_layout_ex_cam, "field 'itemResolutionLayoutExCam'", ExCamResolutionPortraitLayout.class);
    target.itemCenterLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_center_layout_ex_cam, "field 'itemCenterLayoutExCam'", RatioConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below work on one
    // reference. A second call finds this.target already null and throws instead of silently doing
    // nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemActionLayoutExCam = null;
    target.itemControlLayoutExCam = null;
    target.previewLayoutExCam = null;
    target.tvFpsLapseLayoutExCam = null;
    target.tvAutoFocusingLayoutExCam = null;
    target.itemRecordTimeLayoutExCam = null;
    target.itemTimeLapseLayoutExCam = null;
    target.rulerLayoutExCam = null;
    target.ivRulerLayoutExCam = null;
    target.sbBrightnessLayoutExCam = null;
    target.itemAdjustLayoutExCam = null;
    target.itemResolutionLayoutExCam = null;
    target.itemCenterLayoutExCam = null;

    // This is cleared last, after the fields, so a repeat call to unbind hits the guard above.
    this.target = null;
  }
}
