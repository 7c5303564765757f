/*
 * Links the views of the camera post layout to the fields of a CameraPostAct and routes taps on
 * five of them to its onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. For a clickable view it also keeps the view in a private field and sets a
 * debouncing listener. unbind nulls every activity field, removes the five listeners through the
 * kept references, and then nulls target, so a second unbind throws.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.common.CameraSeekBar;
import com.belrorel.tinyscope.camera.view.standard.CameraView;

public class CameraPostAct_ViewBinding<T extends CameraPostAct> implements Unbinder {
  protected T target;

  /**
   * Each click target is held separately from the activity field so that unbind can still reach
   * the view after the activity fields are cleared.
   */
  private View ivCloseClickTarget;

  private View ivFlashlightClickTarget;

  private View ivActionClickTarget;

  private View ivModeChangeClickTarget;

  private View tvAlternativeModeClickTarget;

  /**
   * Every required lookup throws if its id is absent from the layout, and the quoted text names
   * the field, and the method where one applies, in that error.
   */
  public CameraPostAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The camera view is only stored; taps on it are not routed to onViewClicked.
    target.viewCameraActivityCameraPost = finder.findRequiredViewAsType(source, R.id.view_camera_activity_camera_post, "field 'viewCameraActivityCameraPost'", CameraView.class);
    view = finder.findRequiredView(source, R.id.iv_close_activity_camera_post, "field 'ivCloseActivityCameraPost' and method 'onViewClicked'");
    target.ivCloseActivityCameraPost = finder.castView(view, R.id.iv_close_activity_camera_post, "field 'ivCloseActivityCameraPost'", ImageView.class);
    ivCloseClickTarget = view;
    // All five listeners call the same onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_flashlight_activity_camera_post, "field 'ivFlashlightActivityCameraPost' and method 'onViewClicked'");
    target.ivFlashlightActivityCameraPost = finder.castView(view, R.id.iv_flashlight_activity_camera_post, "field 'ivFlashlightActivityCameraPost'", ImageView.class);
    ivFlashlightClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The header, center and bottom containers are given to CameraController in the activity's
    // initData as its control layout.
    target.itemHeaderActivityCameraPost = finder.findRequiredViewAsType(source, R.id.item_header_activity_camera_post, "field 'itemHeaderActivityCameraPost'", LinearLayout.class);
    target.sbZoomActivityCameraPost = finder.findRequiredViewAsType(source, R.id.sb_zoom_activity_camera_post, "field 'sbZoomActivityCameraPost'", CameraSeekBar.class);
    target.sbBrightnessActivityCameraPost = finder.findRequiredViewAsType(source, R.id.sb_brightness_activity_camera_post, "field 'sbBrightnessActivityCameraPost'", CameraSeekBar.class);
    target.itemCenterActivityCameraPost = finder.findRequiredViewAsType(source, R.id.item_center_activity_camera_post, "field 'itemCenterActivityCameraPost'", RelativeLayout.class);
    target.tvRecordTimeActivityCameraPost = finder.findRequiredViewAsType(source, R.id.tv_record_time_activity_camera_post, "field 'tvRecordTimeActivityCameraPost'", TextView.class);
    // The action button's meaning depends on the presenter state at tap time: capture, start
    // recording or stop recording.
    view = finder.findRequiredView(source, R.id.iv_action_activity_camera_post, "field 'ivActionActivityCameraPost' and method 'onViewClicked'");
    target.ivActionActivityCameraPost = finder.castView(view, R.id.iv_action_activity_camera_post, "field 'ivActionActivityCameraPost'", ImageView.class);
    ivActionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mode_change_activity_camera_post, "field 'ivModeChangeActivityCameraPost' and method 'onViewClicked'");
    target.ivModeChangeActivityCameraPost = finder.castView(view, R.id.iv_mode_change_activity_camera_post, "field 'ivModeChangeActivityCameraPost'", ImageView.class);
    ivModeChangeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCurrentModeActivityCameraPost = finder.findRequiredViewAsType(source, R.id.tv_current_mode_activity_camera_post, "field 'tvCurrentModeActivityCameraPost'", TextView.class);
    // The alternative mode text is clickable and is handled the same way as the mode change icon.
    view = finder.findRequiredView(source, R.id.tv_alternative_mode_activity_camera_post, "field 'tvAlternativeModeActivityCameraPost' and method 'onViewClicked'");
    target.tvAlternativeModeActivityCameraPost = finder.castView(view, R.id.tv_alternative_mode_activity_camera_post, "field 'tvAlternativeModeActivityCameraPost'", TextView.class);
    tvAlternativeModeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSelectedModeBarActivityCameraPost = finder.findRequiredViewAsType(source, R.id.iv_selected_mode_bar_activity_camera_post, "field 'ivSelectedModeBarActivityCameraPost'", ImageView.class);
    target.itemBottomActivityCameraPost = finder.findRequiredViewAsType(source, R.id.item_bottom_activity_camera_post, "field 'itemBottomActivityCameraPost'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this check, a repeated unbind would call setOnClickListener on click targets that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewCameraActivityCameraPost = null;
    target.ivCloseActivityCameraPost = null;
    target.ivFlashlightActivityCameraPost = null;
    target.itemHeaderActivityCameraPost = null;
    target.sbZoomActivityCameraPost = null;
    target.sbBrightnessActivityCameraPost = null;
    target.itemCenterActivityCameraPost = null;
    target.tvRecordTimeActivityCameraPost = null;
    target.ivActionActivityCameraPost = null;
    target.ivModeChangeActivityCameraPost = null;
    target.tvCurrentModeActivityCameraPost = null;
    target.tvAlternativeModeActivityCameraPost = null;
    target.ivSelectedModeBarActivityCameraPost = null;
    target.itemBottomActivityCameraPost = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referring to the activity.
    ivCloseClickTarget.setOnClickListener(null);
    ivCloseClickTarget = null;
    ivFlashlightClickTarget.setOnClickListener(null);
    ivFlashlightClickTarget = null;
    ivActionClickTarget.setOnClickListener(null);
    ivActionClickTarget = null;
    ivModeChangeClickTarget.setOnClickListener(null);
    ivModeChangeClickTarget = null;
    tvAlternativeModeClickTarget.setOnClickListener(null);
    tvAlternativeModeClickTarget = null;

    // target is cleared last, which makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
