/*
 * Wires the views of a landscape USB camera layout into the fields of a LandscapeUsbCamLayout, and
 * later releases them. The constructor looks up each child by resource id inside the given source
 * and assigns it directly to the matching field of the target. unbind clears those same fields.
 * Binding is one-shot: the object holds the target between the two calls and refuses to unbind a
 * second time.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.cvgccamera.sdk.usb.core.UsbCameraView;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.common.TimeLapseLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamActionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamAdjustLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.action.ExCamResolutionLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamControlLandscapeLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeComControlLayout;
import com.belrorel.tinyscope.camera.view.excam.control.ExCamLandscapeTeleFocusControlLayout;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamHorizontalIconSeekBar;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamRecordTimeLayout;

/**
 * T is bounded by LandscapeUsbCamLayout so the binding can write that class's fields directly,
 * which means those fields must stay visible from this package.
 */
public class LandscapeUsbCamLayout_ViewBinding<T extends LandscapeUsbCamLayout> implements Unbinder {
  /**
   * Holds the bound layout until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public LandscapeUsbCamLayout_ViewBinding(T target, Finder finder, Object source) {
    // The target is recorded before any lookup, so if a lookup below throws, the fields already
    // assigned stay set on the target.
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent from source or the view
    // cannot be cast to the requested class. The quoted field description only feeds that error
    // message, so a stale description changes diagnostics, not behaviour.
    target.previewLayoutExCam = finder.findRequiredViewAsType(source, R.id.preview_layout_ex_cam, "field 'previewLayoutExCam'", UsbCameraView.class);
    target.itemActionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_action_layout_ex_cam, "field 'itemActionLayoutExCam'", ExCamActionLandscapeLayout.class);
    target.itemControlLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_control_layout_ex_cam, "field 'itemControlLayoutExCam'", ExCamControlLandscapeLayout.class);
    target.itemScreenRecordTimeLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_screen_record_time_layout_ex_cam, "field 'itemScreenRecordTimeLayoutExCam'", ExCamRecordTimeLayout.class);
    target.itemRecordTimeLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_record_time_layout_ex_cam, "field 'itemRecordTimeLayoutExCam'", ExCamRecordTimeLayout.class);
    target.tvFpsLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_fps_lapse_layout_ex_cam, "field 'tvFpsLapseLayoutExCam'", TextView.class);
    target.tvAutoFocusingLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_auto_focusing_layout_ex_cam, "field 'tvAutoFocusingLayoutExCam'", TextView.class);
    target.sbBrightnessLayoutExCam = finder.findRequiredViewAsType(source, R.id.sb_brightness_layout_ex_cam, "field 'sbBrightnessLayoutExCam'", ExCamHorizontalIconSeekBar.class);
    target.itemTimeLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_time_lapse_layout_ex_cam, "field 'itemTimeLapseLayoutExCam'", TimeLapseLayout.class);
    target.rulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.ruler_layout_ex_cam, "field 'rulerLayoutExCam'", RulerView.class);
    target.itemAdjustLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_adjust_layout_ex_cam, "field 'itemAdjustLayoutExCam'", ExCamAdjustLandscapeLayout.class);
    target.itemResolutionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_resolution_layout_ex_cam, "field 'itemResolutionLayoutExCam'", ExCamResolutionLandscapeLayout.class);
    // Focus, white balance and exposure share one control class and differ only in the id they are
    // found by, so swapped ids would still compile and bind without error.
    target.itemFocusLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_focus_layout_ex_cam, "field 'itemFocusLayoutExCam'", ExCamLandscapeComControlLayout.class);
    target.itemWhiteBalanceLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_white_balance_layout_ex_cam, "field 'itemWhiteBalanceLayoutExCam'", ExCamLandscapeComControlLayout.class);
    target.itemExposureLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_exposure_layout_ex_cam, "field 'itemExposureLayoutExCam'", ExCamLandscapeComControlLayout.class);
    target.itemTeleFocusLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_tele_focus_layout_ex_cam, "field 'itemTeleFocusLayoutExCam'", ExCamLandscapeTeleFocusControlLayout.class);
    target.ivRulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.iv_ruler_layout_ex_cam, "field 'ivRulerLayoutExCam'", ImageView.class);
  }

  /**
   * Nulls every field the constructor set, so the layout drops its references to these views; each
   * binding may be unbound at most once.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previewLayoutExCam = null;
    target.itemActionLayoutExCam = null;
    target.itemControlLayoutExCam = null;
    target.itemScreenRecordTimeLayoutExCam = null;
    target.itemRecordTimeLayoutExCam = null;
    target.tvFpsLapseLayoutExCam = null;
    target.tvAutoFocusingLayoutExCam = null;
    target.sbBrightnessLayoutExCam = null;
    target.itemTimeLapseLayoutExCam = null;
    target.rulerLayoutExCam = null;
    target.itemAdjustLayoutExCam = null;
    target.itemResolutionLayoutExCam = null;
    target.itemFocusLayoutExCam = null;
    target.itemWhiteBalanceLayoutExCam = null;
    target.itemExposureLayoutExCam = null;
    target.itemTeleFocusLayoutExCam = null;
    target.ivRulerLayoutExCam = null;

    // Reset last, after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}
