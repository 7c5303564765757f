/*
 * Fills and clears the @BindView fields of a LandscapeMlCamLayout. The constructor looks up each
 * view by id in the given source through the Finder, casts it to the field's type and stores it on
 * the target. Later, unbind sets every one of those fields to null and drops the target. The
 * target reference doubles as the bound flag, so unbind can succeed only once per binding.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.cvgccamera.sdk.molink.core.MlCameraView;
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

public class LandscapeMlCamLayout_ViewBinding<T extends LandscapeMlCamLayout> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  protected T target;

  public LandscapeMlCamLayout_ViewBinding(T target, Finder finder, Object source) {
    // Stored before the lookups; if a lookup throws, the constructor never completes, so no
    // Unbinder is returned even though fields assigned earlier stay set.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.previewLayoutExCam = finder.findRequiredViewAsType(source, R.id.preview_layout_ex_cam, "field 'previewLayoutExCam'", MlCameraView.class);
    target.itemActionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_action_layout_ex_cam, "field 'itemActionLayoutExCam'", ExCamActionLandscapeLayout.class);
    target.itemControlLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_control_layout_ex_cam, "field 'itemControlLayoutExCam'", ExCamControlLandscapeLayout.class);
    target.tvFpsLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_fps_lapse_layout_ex_cam, "field 'tvFpsLapseLayoutExCam'", TextView.class);
    target.tvAutoFocusingLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_auto_focusing_layout_ex_cam, "field 'tvAutoFocusingLayoutExCam'", TextView.class);
    target.itemScreenRecordTimeLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_screen_record_time_layout_ex_cam, "field 'itemScreenRecordTimeLayoutExCam'", ExCamRecordTimeLayout.class);
    target.itemRecordTimeLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_record_time_layout_ex_cam, "field 'itemRecordTimeLayoutExCam'", ExCamRecordTimeLayout.class);
    target.sbBrightnessLayoutExCam = finder.findRequiredViewAsType(source, R.id.sb_brightness_layout_ex_cam, "field 'sbBrightnessLayoutExCam'", ExCamHorizontalIconSeekBar.class);
    target.rulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.ruler_layout_ex_cam, "field 'rulerLayoutExCam'", RulerView.class);
    target.ivRulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.iv_ruler_layout_ex_cam, "field 'ivRulerLayoutExCam'", ImageView.class);
    target.itemTimeLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_time_lapse_layout_ex_cam, "field 'itemTimeLapseLayoutExCam'", TimeLapseLayout.class);
    target.itemAdjustLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_adjust_layout_ex_cam, "field 'itemAdjustLayoutExCam'", ExCamAdjustLandscapeLayout.class);
    target.itemResolutionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_resolution_layout_ex_cam, "field 'itemResolutionLayoutExCam'", ExCamResolutionLandscapeLayout.class);
    target.itemFocusLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_focus_layout_ex_cam, "field 'itemFocusLayoutExCam'", ExCamLandscapeComControlLayout.class);
    target.itemWhiteBalanceLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_white_balance_layout_ex_cam, "field 'itemWhiteBalanceLayoutExCam'", ExCamLandscapeComControlLayout.class);
    target.itemExposureLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_exposure_layout_ex_cam, "field 'itemExposureLayoutExCam'", ExCamLandscapeComControlLayout.class);
    // Assignments follow the field declaration order, and each of the seventeen fields gets
    // exactly one lookup.
    target.itemTeleFocusLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_tele_focus_layout_ex_cam, "field 'itemTeleFocusLayoutExCam'", ExCamLandscapeTeleFocusControlLayout.class);
  }

  /**
   * A second call throws IllegalStateException because the first call nulled target.
   */
  @Override
  public void unbind() {
    // The local copy lets the null check and all the clears use a single read of the field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here, so after this point the layout's
    // onBind getters return null and getSceenShootRect throws.
    target.previewLayoutExCam = null;
    target.itemActionLayoutExCam = null;
    target.itemControlLayoutExCam = null;
    target.tvFpsLapseLayoutExCam = null;
    target.tvAutoFocusingLayoutExCam = null;
    target.itemScreenRecordTimeLayoutExCam = null;
    target.itemRecordTimeLayoutExCam = null;
    target.sbBrightnessLayoutExCam = null;
    target.rulerLayoutExCam = null;
    target.ivRulerLayoutExCam = null;
    target.itemTimeLapseLayoutExCam = null;
    target.itemAdjustLayoutExCam = null;
    target.itemResolutionLayoutExCam = null;
    target.itemFocusLayoutExCam = null;
    target.itemWhiteBalanceLayoutExCam = null;
    target.itemExposureLayoutExCam = null;
    target.itemTeleFocusLayoutExCam = null;

    // Clearing target last marks the binding as used up for the check above.
    this.target = null;
  }
}
