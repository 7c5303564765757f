/*
 * Finds thirteen child views of a PortraitMlCamLayout by resource id and stores each one in the
 * target field of the same name, then clears them all again on unbind. Every lookup happens inside
 * the constructor, so once it returns each field holds a view of the declared class. unbind
 * reverses the stores and drops the binding's own reference, so each binding can be unbound only
 * once. Apart from the preview, which is looked up as an MlCameraView, the ids and classes match
 * the USB and Wi-Fi bindings.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.cvgccamera.sdk.molink.core.MlCameraView;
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

public class PortraitMlCamLayout_ViewBinding<T extends PortraitMlCamLayout> implements Unbinder {
  /**
   * Holds the target until unbind sets it to null; unbind reads that null to reject a second call.
   */
  protected T target;

  /**
   * source is where the Finder searches for the ids. The quoted field name only labels the error
   * ButterKnife raises when a required id is missing or its view is not of the requested class.
   */
  public PortraitMlCamLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A failed lookup throws at once, so if the layout lacks one id, the fields assigned before it
    // stay set on the target and the rest stay untouched.
    target.itemActionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_action_layout_ex_cam, "field 'itemActionLayoutExCam'", ExCamActionPortraitLayout.class);
    target.itemControlLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_control_layout_ex_cam, "field 'itemControlLayoutExCam'", ExCamControlPortraitLayout.class);
    // The preview is looked up as MlCameraView; asking for another class here would make the
    // required lookup fail.
    target.previewLayoutExCam = finder.findRequiredViewAsType(source, R.id.preview_layout_ex_cam, "field 'previewLayoutExCam'", MlCameraView.class);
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
    // Copied to a local so the null check and the field clears below all act on the same instance.
    T target = this.target;
    // Calling unbind twice fails at once instead of silently nulling fields that are already
    // empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets go of the target's references to the found views; any later read of
    // these fields on the target sees null.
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

    // Cleared last, after the target's fields, so the check above rejects every later call.
    this.target = null;
  }
}
