/*
 * Wires the camera screen's views to the fields of a CameraMainAct instance and routes clicks on
 * twelve of them to its onViewClicked method. The constructor looks each view up through the
 * Butterknife Finder and stores it on the target. For each clickable view it also keeps the view
 * in a private field and attaches a debouncing listener. unbind reverses all of this and may run
 * only once, after which the binding holds no references to the target or the views.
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
import com.belrorel.tinyscope.camera.view.common.RulerView;
import com.belrorel.tinyscope.camera.view.standard.CameraView;

/**
 * Generic over T, so the same binding also works for a subclass of CameraMainAct. It implements
 * Unbinder so the owner can release every view with one call.
 */
public class CameraMainAct_ViewBinding<T extends CameraMainAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each view2131... field keeps one clickable view so unbind can detach its listener without
   * looking the view up again. These fields are private and read only in unbind.
   */
  private View view2131362574;

  private View view2131362637;

  private View view2131362700;

  private View view2131362627;

  private View view2131362468;

  private View view2131362460;

  private View view2131362675;

  private View view2131363194;

  private View view2131362703;

  private View view2131363209;

  private View view2131363493;

  private View view2131363480;

  /**
   * Binding runs eagerly in the order written. A missing view, or a view of the wrong type, makes
   * the Finder throw, so the constructor stops part-way with the earlier target fields already
   * set.
   */
  public CameraMainAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener. The quoted text only describes the field in an error message.
    target.viewCameraActivityCameraMain = finder.findRequiredViewAsType(source, R.id.view_camera_activity_camera_main, "field 'viewCameraActivityCameraMain'", CameraView.class);
    View view;
    // The description names both the field and the click method, so a lookup error for this view
    // points at both bindings.
    view = finder.findRequiredView(source, R.id.iv_close_activity_camera_main, "field 'ivCloseActivityCameraMain' and method 'onViewClicked'");
    // castView checks the view already found against the declared type instead of searching a
    // second time.
    target.ivCloseActivityCameraMain = finder.castView(view, R.id.iv_close_activity_camera_main, "field 'ivCloseActivityCameraMain'", ImageView.class);
    // Kept so unbind can clear this listener later.
    view2131362574 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // re-enabled clicking after the last one, so rapid taps do not reach the target twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the single onViewClicked handler can tell which
        // control fired. Every listener in this constructor forwards to that same method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_flashlight_activity_camera_main, "field 'ivFlashlightActivityCameraMain' and method 'onViewClicked'");
    target.ivFlashlightActivityCameraMain = finder.castView(view, R.id.iv_flashlight_activity_camera_main, "field 'ivFlashlightActivityCameraMain'", ImageView.class);
    view2131362637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ruler_activity_camera_main, "field 'ivRulerActivityCameraMain' and method 'onViewClicked'");
    target.ivRulerActivityCameraMain = finder.castView(view, R.id.iv_ruler_activity_camera_main, "field 'ivRulerActivityCameraMain'", ImageView.class);
    view2131362700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_expansion_activity_camera_main, "field 'ivExpansionActivityCameraMain' and method 'onViewClicked'");
    target.ivExpansionActivityCameraMain = finder.castView(view, R.id.iv_expansion_activity_camera_main, "field 'ivExpansionActivityCameraMain'", ImageView.class);
    view2131362627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers, seek bars and plain labels bound this way get a field but no listener, so unbind
    // only nulls their field.
    target.itemHeaderActivityCameraMain = finder.findRequiredViewAsType(source, R.id.item_header_activity_camera_main, "field 'itemHeaderActivityCameraMain'", LinearLayout.class);
    target.sbZoomActivityCameraMain = finder.findRequiredViewAsType(source, R.id.sb_zoom_activity_camera_main, "field 'sbZoomActivityCameraMain'", CameraSeekBar.class);
    target.sbBrightnessActivityCameraMain = finder.findRequiredViewAsType(source, R.id.sb_brightness_activity_camera_main, "field 'sbBrightnessActivityCameraMain'", CameraSeekBar.class);
    target.itemCenterActivityCameraMain = finder.findRequiredViewAsType(source, R.id.item_center_activity_camera_main, "field 'itemCenterActivityCameraMain'", RelativeLayout.class);
    target.tvRecordTimeActivityCameraMain = finder.findRequiredViewAsType(source, R.id.tv_record_time_activity_camera_main, "field 'tvRecordTimeActivityCameraMain'", TextView.class);
    // This block repeats the find, cast, keep and listen sequence used for the close button. The
    // order of the blocks matters only for which lookup fails first.
    view = finder.findRequiredView(source, R.id.iv_album_activity_camera_main, "field 'ivAlbumActivityCameraMain' and method 'onViewClicked'");
    target.ivAlbumActivityCameraMain = finder.castView(view, R.id.iv_album_activity_camera_main, "field 'ivAlbumActivityCameraMain'", ImageView.class);
    view2131362468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_action_activity_camera_main, "field 'ivActionActivityCameraMain' and method 'onViewClicked'");
    target.ivActionActivityCameraMain = finder.castView(view, R.id.iv_action_activity_camera_main, "field 'ivActionActivityCameraMain'", ImageView.class);
    view2131362460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mode_change_activity_camera_main, "field 'ivModeChangeActivityCameraMain' and method 'onViewClicked'");
    target.ivModeChangeActivityCameraMain = finder.castView(view, R.id.iv_mode_change_activity_camera_main, "field 'ivModeChangeActivityCameraMain'", ImageView.class);
    view2131362675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentModeActivityCameraMain = finder.findRequiredViewAsType(source, R.id.tv_current_mode_activity_camera_main, "field 'tvCurrentModeActivityCameraMain'", TextView.class);
    // Here a TextView rather than an ImageView is clickable, so castView is given TextView.class
    // to match the field type.
    view = finder.findRequiredView(source, R.id.tv_alternative_mode_activity_camera_main, "field 'tvAlternativeModeActivityCameraMain' and method 'onViewClicked'");
    target.tvAlternativeModeActivityCameraMain = finder.castView(view, R.id.tv_alternative_mode_activity_camera_main, "field 'tvAlternativeModeActivityCameraMain'", TextView.class);
    view2131363194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A mode bar image bound without a click handler, unlike the mode text next to it.
    target.ivSelectedModeBarActivityCameraMain = finder.findRequiredViewAsType(source, R.id.iv_selected_mode_bar_activity_camera_main, "field 'ivSelectedModeBarActivityCameraMain'", ImageView.class);
    target.itemBottomActivityCameraMain = finder.findRequiredViewAsType(source, R.id.item_bottom_activity_camera_main, "field 'itemBottomActivityCameraMain'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_save_calibration_activity_camera_main, "field 'ivSaveCalibrationActivityCameraMain' and method 'onViewClicked'");
    target.ivSaveCalibrationActivityCameraMain = finder.castView(view, R.id.iv_save_calibration_activity_camera_main, "field 'ivSaveCalibrationActivityCameraMain'", ImageView.class);
    view2131362703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_calibration_activity_camera_main, "field 'tvCancelCalibrationActivityCameraMain' and method 'onViewClicked'");
    target.tvCancelCalibrationActivityCameraMain = finder.castView(view, R.id.tv_cancel_calibration_activity_camera_main, "field 'tvCancelCalibrationActivityCameraMain'", TextView.class);
    view2131363209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_calibration_activity_camera_main, "field 'tvSaveCalibrationActivityCameraMain' and method 'onViewClicked'");
    target.tvSaveCalibrationActivityCameraMain = finder.castView(view, R.id.tv_save_calibration_activity_camera_main, "field 'tvSaveCalibrationActivityCameraMain'", TextView.class);
    view2131363493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset_calibration_activity_camera_main, "field 'tvResetCalibrationActivityCameraMain' and method 'onViewClicked'");
    target.tvResetCalibrationActivityCameraMain = finder.castView(view, R.id.tv_reset_calibration_activity_camera_main, "field 'tvResetCalibrationActivityCameraMain'", TextView.class);
    view2131363480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemMeasureDistanceActivityCameraMain = finder.findRequiredViewAsType(source, R.id.item_measure_distance_activity_camera_main, "field 'itemMeasureDistanceActivityCameraMain'", RelativeLayout.class);
    // This is the last lookup. Once it returns, all 23 target fields cleared in unbind are
    // non-null.
    target.rulerActivityCameraMain = finder.findRequiredViewAsType(source, R.id.ruler_activity_camera_main, "field 'rulerActivityCameraMain'", RulerView.class);
  }

  /**
   * Releases the bindings in order: first the target fields, then the listeners on the kept views,
   * and last the target itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, before it can dereference the view fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the target drop its references to the views, even if the target
    // object itself stays alive.
    target.viewCameraActivityCameraMain = null;
    target.ivCloseActivityCameraMain = null;
    target.ivFlashlightActivityCameraMain = null;
    target.ivRulerActivityCameraMain = null;
    target.ivExpansionActivityCameraMain = null;
    target.itemHeaderActivityCameraMain = null;
    target.sbZoomActivityCameraMain = null;
    target.sbBrightnessActivityCameraMain = null;
    target.itemCenterActivityCameraMain = null;
    target.tvRecordTimeActivityCameraMain = null;
    target.ivAlbumActivityCameraMain = null;
    target.ivActionActivityCameraMain = null;
    target.ivModeChangeActivityCameraMain = null;
    target.tvCurrentModeActivityCameraMain = null;
    target.tvAlternativeModeActivityCameraMain = null;
    target.ivSelectedModeBarActivityCameraMain = null;
    target.itemBottomActivityCameraMain = null;
    target.ivSaveCalibrationActivityCameraMain = null;
    target.tvCancelCalibrationActivityCameraMain = null;
    target.tvSaveCalibrationActivityCameraMain = null;
    target.tvResetCalibrationActivityCameraMain = null;
    target.itemMeasureDistanceActivityCameraMain = null;
    target.rulerActivityCameraMain = null;

    // Each listener captures target, so it is removed from its view. Otherwise the view would keep
    // the target reachable through the listener.
    view2131362574.setOnClickListener(null);
    view2131362574 = null;
    view2131362637.setOnClickListener(null);
    view2131362637 = null;
    view2131362700.setOnClickListener(null);
    view2131362700 = null;
    view2131362627.setOnClickListener(null);
    view2131362627 = null;
    view2131362468.setOnClickListener(null);
    view2131362468 = null;
    view2131362460.setOnClickListener(null);
    view2131362460 = null;
    view2131362675.setOnClickListener(null);
    view2131362675 = null;
    view2131363194.setOnClickListener(null);
    view2131363194 = null;
    view2131362703.setOnClickListener(null);
    view2131362703 = null;
    view2131363209.setOnClickListener(null);
    view2131363209 = null;
    view2131363493.setOnClickListener(null);
    view2131363493 = null;
    view2131363480.setOnClickListener(null);
    view2131363480 = null;

    // Marks the binding as cleared. The check at the top of unbind reads this field.
    this.target = null;
  }
}
