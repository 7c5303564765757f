/*
 * Wires a LandscapePlanetCamLayout2 to its inflated views: the constructor looks up each required
 * view by id in source, casts it and stores it in a target field, and puts a debounced click
 * listener on the reset text view. unbind reverses this by nulling every field, removing that
 * listener and dropping the target, and may run only once per binding.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraView;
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
import com.belrorel.tinyscope.camera.view.excam.module.RockerView;

/**
 * The type parameter lets a subclass of LandscapePlanetCamLayout2 be bound under its own type.
 */
public class LandscapePlanetCamLayout2_ViewBinding<T extends LandscapePlanetCamLayout2> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after it has cleared the target's field for
   * the same view.
   */
  private View tvResetPlanetLayoutExCamView;

  public LandscapePlanetCamLayout2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view has another class, so a layout change that drops or retypes any of
    // these ids breaks construction.
    target.previewLayoutExCam = finder.findRequiredViewAsType(source, R.id.preview_layout_ex_cam, "field 'previewLayoutExCam'", WifiCameraView.class);
    target.itemActionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_action_layout_ex_cam, "field 'itemActionLayoutExCam'", ExCamActionLandscapeLayout.class);
    target.itemControlLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_control_layout_ex_cam, "field 'itemControlLayoutExCam'", ExCamControlLandscapeLayout.class);
    target.tvFpsLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_fps_lapse_layout_ex_cam, "field 'tvFpsLapseLayoutExCam'", TextView.class);
    target.tvAutoFocusingLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_auto_focusing_layout_ex_cam, "field 'tvAutoFocusingLayoutExCam'", TextView.class);
    target.itemScreenRecordTimeLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_screen_record_time_layout_ex_cam, "field 'itemScreenRecordTimeLayoutExCam'", ExCamRecordTimeLayout.class);
    target.itemRecordTimeLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_record_time_layout_ex_cam, "field 'itemRecordTimeLayoutExCam'", ExCamRecordTimeLayout.class);
    target.sbBrightnessLayoutExCam = finder.findRequiredViewAsType(source, R.id.sb_brightness_layout_ex_cam, "field 'sbBrightnessLayoutExCam'", ExCamHorizontalIconSeekBar.class);
    target.rockerView = finder.findRequiredViewAsType(source, R.id.rockerView, "field 'rockerView'", RockerView.class);
    // The reset view is found once and cast separately because the same View serves both the field
    // and the click listener.
    View view = finder.findRequiredView(source, R.id.tv_reset_planet_layout_ex_cam, "field 'tvResetPlanetLayoutExCam' and method 'onClick'");
    target.tvResetPlanetLayoutExCam = finder.castView(view, R.id.tv_reset_planet_layout_ex_cam, "field 'tvResetPlanetLayoutExCam'", TextView.class);
    tvResetPlanetLayoutExCamView = view;
    // The debouncing listener ignores clicks that follow too closely on one it has just handled,
    // so rapid taps reach onClick once; onClick gets the clicked view and checks its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups mirror the fields of LandscapePlanetCamLayout2; a new bound field
    // needs a lookup here and a null assignment in unbind.
    target.rulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.ruler_layout_ex_cam, "field 'rulerLayoutExCam'", RulerView.class);
    target.ivRulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.iv_ruler_layout_ex_cam, "field 'ivRulerLayoutExCam'", ImageView.class);
    target.itemTimeLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_time_lapse_layout_ex_cam, "field 'itemTimeLapseLayoutExCam'", TimeLapseLayout.class);
    target.itemAdjustLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_adjust_layout_ex_cam, "field 'itemAdjustLayoutExCam'", ExCamAdjustLandscapeLayout.class);
    target.itemResolutionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_resolution_layout_ex_cam, "field 'itemResolutionLayoutExCam'", ExCamResolutionLandscapeLayout.class);
    target.itemFocusLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_focus_layout_ex_cam, "field 'itemFocusLayoutExCam'", ExCamLandscapeComControlLayout.class);
    target.itemWhiteBalanceLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_white_balance_layout_ex_cam, "field 'itemWhiteBalanceLayoutExCam'", ExCamLandscapeComControlLayout.class);
    target.itemExposureLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_exposure_layout_ex_cam, "field 'itemExposureLayoutExCam'", ExCamLandscapeComControlLayout.class);
    target.itemTeleFocusLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_tele_focus_layout_ex_cam, "field 'itemTeleFocusLayoutExCam'", ExCamLandscapeTeleFocusControlLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the layout's onBind* overrides return null, so the base class must
    // not reach these views through them any more.
    target.previewLayoutExCam = null;
    target.itemActionLayoutExCam = null;
    target.itemControlLayoutExCam = null;
    target.tvFpsLapseLayoutExCam = null;
    target.tvAutoFocusingLayoutExCam = null;
    target.itemScreenRecordTimeLayoutExCam = null;
    target.itemRecordTimeLayoutExCam = null;
    target.sbBrightnessLayoutExCam = null;
    target.rockerView = null;
    target.tvResetPlanetLayoutExCam = null;
    target.rulerLayoutExCam = null;
    target.ivRulerLayoutExCam = null;
    target.itemTimeLapseLayoutExCam = null;
    target.itemAdjustLayoutExCam = null;
    target.itemResolutionLayoutExCam = null;
    target.itemFocusLayoutExCam = null;
    target.itemWhiteBalanceLayoutExCam = null;
    target.itemExposureLayoutExCam = null;
    target.itemTeleFocusLayoutExCam = null;

    // The anonymous listener holds target, so removing it stops the view from calling back into
    // the unbound layout.
    tvResetPlanetLayoutExCamView.setOnClickListener(null);
    tvResetPlanetLayoutExCamView = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
