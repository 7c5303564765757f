/*
 * Fills the thirteen package-private view fields of a PortraitUsbCamLayout from the source's views
 * in its constructor, and nulls them again in unbind. The preview is required to be a
 * UsbCameraView, matching the layout's type parameter. The binding keeps its target only until
 * unbind, which makes a repeated unbind throw rather than do nothing.
 */
package com.belrorel.tinyscope.camera.view.excam;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.cvgccamera.sdk.usb.core.UsbCameraView;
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

public class PortraitUsbCamLayout_ViewBinding<T extends PortraitUsbCamLayout> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; that null is the only state showing the binding
   * has been released.
   */
  protected T target;

  /**
   * The quoted strings only name the field in ButterKnife's error when an id is absent or its view
   * has an unexpected class.
   */
  public PortraitUsbCamLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in this order and each one throws on failure, so a missing id leaves the earlier
    // fields set and the later ones null.
    target.itemActionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_action_layout_ex_cam, "field 'itemActionLayoutExCam'", ExCamActionPortraitLayout.class);
    target.itemControlLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_control_layout_ex_cam, "field 'itemControlLayoutExCam'", ExCamControlPortraitLayout.class);
    // The class here must agree with the field's declared UsbCameraView, or the required lookup
    // fails.
    target.previewLayoutExCam = finder.findRequiredViewAsType(source, R.id.preview_layout_ex_cam, "field 'previewLayoutExCam'", UsbCameraView.class);
    target.tvFpsLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_fps_lapse_layout_ex_cam, "field 'tvFpsLapseLayoutExCam'", TextView.class);
    target.tvAutoFocusingLayoutExCam = finder.findRequiredViewAsType(source, R.id.tv_auto_focusing_layout_ex_cam, "field 'tvAutoFocusingLayoutExCam'", TextView.class);
    target.itemRecordTimeLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_record_time_layout_ex_cam, "field 'itemRecordTimeLayoutExCam'", ExCamRecordTimeLayout.class);
    target.itemTimeLapseLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_time_lapse_layout_ex_cam, "field 'itemTimeLapseLayoutExCam'", TimeLapseLayout.class);
    target.rulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.ruler_layout_ex_cam, "field 'rulerLayoutExCam'", RulerView.class);
    target.sbBrightnessLayoutExCam = finder.findRequiredViewAsType(source, R.id.sb_brightness_layout_ex_cam, "field 'sbBrightnessLayoutExCam'", ExCamVerticalIconSeekBar.class);
    target.itemAdjustLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_adjust_layout_ex_cam, "field 'itemAdjustLayoutExCam'", ExCamAdjustLandscapeLayout.class);
    target.itemResolutionLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_resolution_layout_ex_cam, "field 'itemResolutionLayoutExCam'", ExCamResolutionPortraitLayout.class);
    target.itemCenterLayoutExCam = finder.findRequiredViewAsType(source, R.id.item_center_layout_ex_cam, "field 'itemCenterLayoutExCam'", RatioConstraintLayout.class);
    // The ruler image is looked up last here, while it comes second to last in unbind's clearing
    // order; the order of these independent stores does not matter.
    target.ivRulerLayoutExCam = finder.findRequiredViewAsType(source, R.id.iv_ruler_layout_ex_cam, "field 'ivRulerLayoutExCam'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local once, so the check and every clear below use the same instance.
    T target = this.target;
    // Rejects a second release outright instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these stores, every onBind view hook of the layout returns null until a new binding is
    // made.
    target.itemActionLayoutExCam = null;
    target.itemControlLayoutExCam = null;
    target.previewLayoutExCam = null;
    target.tvFpsLapseLayoutExCam = null;
    target.tvAutoFocusingLayoutExCam = null;
    target.itemRecordTimeLayoutExCam = null;
    target.itemTimeLapseLayoutExCam = null;
    target.rulerLayoutExCam = null;
    target.sbBrightnessLayoutExCam = null;
    target.itemAdjustLayoutExCam = null;
    target.itemResolutionLayoutExCam = null;
    target.itemCenterLayoutExCam = null;
    target.ivRulerLayoutExCam = null;

    // Setting this last makes the null check at the top reject any later unbind.
    this.target = null;
  }
}
