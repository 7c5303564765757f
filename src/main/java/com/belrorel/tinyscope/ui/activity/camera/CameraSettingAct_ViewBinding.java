/*
 * Connects CameraSettingAct to the views found through a Finder. The constructor looks up every
 * required id in the source, casts it and stores it in the activity's matching field. It also puts
 * a debouncing click listener on the back image and the four option rows, which forwards to
 * onViewClicked. Those five clickable views are kept in this object too, so unbind can detach
 * their listeners after nulling the activity's fields. The six switches and five text views get no
 * listener here, and a binding can be unbound only once.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class CameraSettingAct_ViewBinding<T extends CameraSettingAct> implements Unbinder {
  /**
   * This is the activity being bound. It is set to null at the end of unbind, which marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * Each clickable view is held here only so unbind can remove its click listener; views without a
   * listener have no such field.
   */
  private View ivBackView;

  private View itemSwitchCameraView;

  private View itemSwitchPreviewResolutionView;

  private View itemSwitchOutputResolutionView;

  private View itemSwitchAwbModeView;

  public CameraSettingAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails, with the description string in its message, when the id is absent
    // from the source, so a layout missing any of these views stops binding here instead of
    // leaving a null field. castView then checks that the view is of the given class.
    view = finder.findRequiredView(source, R.id.iv_back_activity_camera_setting, "field 'ivBackActivityCameraSetting' and method 'onViewClicked'");
    target.ivBackActivityCameraSetting = finder.castView(view, R.id.iv_back_activity_camera_setting, "field 'ivBackActivityCameraSetting'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener instances share one enabled flag. After a click on any of these
    // five views, further clicks are dropped until the main thread resets the flag, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern repeats for each option row: find it, cast it to RelativeLayout, store it,
    // keep the view and forward its clicks to onViewClicked, which tells the rows apart by view
    // id.
    view = finder.findRequiredView(source, R.id.item_switch_camera_activity_camera_setting, "field 'itemSwitchCameraActivityCameraSetting' and method 'onViewClicked'");
    target.itemSwitchCameraActivityCameraSetting = finder.castView(view, R.id.item_switch_camera_activity_camera_setting, "field 'itemSwitchCameraActivityCameraSetting'", RelativeLayout.class);
    itemSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_switch_preview_resolution_activity_camera_setting, "field 'itemSwitchPreviewResolutionActivityCameraSetting' and method 'onViewClicked'");
    target.itemSwitchPreviewResolutionActivityCameraSetting = finder.castView(view, R.id.item_switch_preview_resolution_activity_camera_setting, "field 'itemSwitchPreviewResolutionActivityCameraSetting'", RelativeLayout.class);
    itemSwitchPreviewResolutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_switch_output_resolution_activity_camera_setting, "field 'itemSwitchOutputResolutionActivityCameraSetting' and method 'onViewClicked'");
    target.itemSwitchOutputResolutionActivityCameraSetting = finder.castView(view, R.id.item_switch_output_resolution_activity_camera_setting, "field 'itemSwitchOutputResolutionActivityCameraSetting'", RelativeLayout.class);
    itemSwitchOutputResolutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_switch_awb_mode_activity_camera_setting, "field 'itemSwitchAwbModeActivityCameraSetting' and method 'onViewClicked'");
    target.itemSwitchAwbModeActivityCameraSetting = finder.castView(view, R.id.item_switch_awb_mode_activity_camera_setting, "field 'itemSwitchAwbModeActivityCameraSetting'", RelativeLayout.class);
    itemSwitchAwbModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Switches and text views are looked up and cast in one call. They need no listener here
    // because CameraSettingAct.initView attaches onCheckedChanged to the switches itself.
    target.swReferenceLineActivityCameraSetting = finder.findRequiredViewAsType(source, R.id.sw_reference_line_activity_camera_setting, "field 'swReferenceLineActivityCameraSetting'", Switch.class);
    target.swSoundActivityCameraSetting = finder.findRequiredViewAsType(source, R.id.sw_sound_activity_camera_setting, "field 'swSoundActivityCameraSetting'", Switch.class);
    target.swVibrationActivityCameraSetting = finder.findRequiredViewAsType(source, R.id.sw_vibration_activity_camera_setting, "field 'swVibrationActivityCameraSetting'", Switch.class);
    target.swOpticalStabilizationActivityCameraSetting = finder.findRequiredViewAsType(source, R.id.sw_optical_stabilization_activity_camera_setting, "field 'swOpticalStabilizationActivityCameraSetting'", Switch.class);
    target.swNoiseReductionActivityCameraSetting = finder.findRequiredViewAsType(source, R.id.sw_noise_reduction_activity_camera_setting, "field 'swNoiseReductionActivityCameraSetting'", Switch.class);
    target.swCalibrationWatermarkActivityCameraSetting = finder.findRequiredViewAsType(source, R.id.sw_calibration_watermark_activity_camera_setting, "field 'swCalibrationWatermarkActivityCameraSetting'", Switch.class);
    target.tvOutputPathActivityCameraSetting = finder.findRequiredViewAsType(source, R.id.tv_output_path_activity_camera_setting, "field 'tvOutputPathActivityCameraSetting'", TextView.class);
    target.tvCurrentCameraActivityCameraSetting = finder.findRequiredViewAsType(source, R.id.tv_current_camera_activity_camera_setting, "field 'tvCurrentCameraActivityCameraSetting'", TextView.class);
    target.tvCurrentPreviewResolutionActivityCameraSetting = finder.findRequiredViewAsType(source, R.id.tv_current_preview_resolution_activity_camera_setting, "field 'tvCurrentPreviewResolutionActivityCameraSetting'", TextView.class);
    target.tvCurrentOutputResolutionActivityCameraSetting = finder.findRequiredViewAsType(source, R.id.tv_current_output_resolution_activity_camera_setting, "field 'tvCurrentOutputResolutionActivityCameraSetting'", TextView.class);
    target.tvCurrentAwbModeActivityCameraSetting = finder.findRequiredViewAsType(source, R.id.tv_current_awb_mode_activity_camera_setting, "field 'tvCurrentAwbModeActivityCameraSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views. The listeners are removed
    // afterwards through this object's own copies, since the target's fields are cleared by then.
    target.ivBackActivityCameraSetting = null;
    target.itemSwitchCameraActivityCameraSetting = null;
    target.itemSwitchPreviewResolutionActivityCameraSetting = null;
    target.itemSwitchOutputResolutionActivityCameraSetting = null;
    target.itemSwitchAwbModeActivityCameraSetting = null;
    target.swReferenceLineActivityCameraSetting = null;
    target.swSoundActivityCameraSetting = null;
    target.swVibrationActivityCameraSetting = null;
    target.swOpticalStabilizationActivityCameraSetting = null;
    target.swNoiseReductionActivityCameraSetting = null;
    target.swCalibrationWatermarkActivityCameraSetting = null;
    target.tvOutputPathActivityCameraSetting = null;
    target.tvCurrentCameraActivityCameraSetting = null;
    target.tvCurrentPreviewResolutionActivityCameraSetting = null;
    target.tvCurrentOutputResolutionActivityCameraSetting = null;
    target.tvCurrentAwbModeActivityCameraSetting = null;

    // Removing each listener stops the view from calling onViewClicked on the activity after
    // unbinding; the view reference is then released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    itemSwitchCameraView.setOnClickListener(null);
    itemSwitchCameraView = null;
    itemSwitchPreviewResolutionView.setOnClickListener(null);
    itemSwitchPreviewResolutionView = null;
    itemSwitchOutputResolutionView.setOnClickListener(null);
    itemSwitchOutputResolutionView = null;
    itemSwitchAwbModeView.setOnClickListener(null);
    itemSwitchAwbModeView = null;

    // This is cleared last, so the guard at the top of unbind rejects any later call.
    this.target = null;
  }
}
