/*
 * Fills the layout's view fields from the source and routes taps on nine of the ten views to the
 * layout's onClick. The constructor looks up each view by id, casts it into the target field,
 * keeps a reference to every clickable view, and attaches a DebouncingOnClickListener to it.
 * unbind reverses this: it nulls the target's view fields, detaches each click listener, drops the
 * stored views and clears the target, so a second unbind fails. Between the two calls, the stored
 * click views and the target must stay non-null, because unbind dereferences them without checks.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ExCamControlLandscapeLayout_ViewBinding<T extends ExCamControlLandscapeLayout> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Each stored click view exists only so unbind can detach its listener; a view with no click
   * handler has no such field.
   */
  private View actionClickView;

  private View albumClickView;

  private View focusClickView;

  private View exposureClickView;

  private View whiteBalanceClickView;

  private View modeTwoClickView;

  private View modeThreeClickView;

  private View modeFourClickView;

  private View modeFiveClickView;

  /**
   * findRequiredView throws if a view id is absent from the source, so every one of these ids must
   * exist in the layout. The message strings name the field and method for that error.
   */
  public ExCamControlLandscapeLayout_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_action_layout_ex_cam_control_landscape, "field 'ivActionLayoutExCamControlLandscape' and method 'onClick'");
    target.ivActionLayoutExCamControlLandscape = finder.castView(view, R.id.iv_action_layout_ex_cam_control_landscape, "field 'ivActionLayoutExCamControlLandscape'", ImageView.class);
    actionClickView = view;
    // Debouncing drops a click that follows another too closely, so rapid double taps on one
    // button reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_album_layout_ex_cam_control_landscape, "field 'ivAlbumLayoutExCamControlLandscape' and method 'onClick'");
    target.ivAlbumLayoutExCamControlLandscape = finder.castView(view, R.id.iv_album_layout_ex_cam_control_landscape, "field 'ivAlbumLayoutExCamControlLandscape'", ImageView.class);
    albumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_focus_layout_ex_cam_control_landscape, "field 'ivFocusLayoutExCamControlLandscape' and method 'onClick'");
    target.ivFocusLayoutExCamControlLandscape = finder.castView(view, R.id.iv_focus_layout_ex_cam_control_landscape, "field 'ivFocusLayoutExCamControlLandscape'", ImageView.class);
    focusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_exposure_layout_ex_cam_control_landscape, "field 'ivExposureLayoutExCamControlLandscape' and method 'onClick'");
    target.ivExposureLayoutExCamControlLandscape = finder.castView(view, R.id.iv_exposure_layout_ex_cam_control_landscape, "field 'ivExposureLayoutExCamControlLandscape'", ImageView.class);
    exposureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_white_balance_layout_ex_cam_control_landscape, "field 'ivWhiteBalanceLayoutExCamControlLandscape' and method 'onClick'");
    target.ivWhiteBalanceLayoutExCamControlLandscape = finder.castView(view, R.id.iv_white_balance_layout_ex_cam_control_landscape, "field 'ivWhiteBalanceLayoutExCamControlLandscape'", ImageView.class);
    whiteBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The first mode label is bound as a field only, with no click listener, which matches onClick
    // having no case for it.
    target.tvMode1LayoutExCamControlLandscape = finder.findRequiredViewAsType(source, R.id.tv_mode_1_layout_ex_cam_control_landscape, "field 'tvMode1LayoutExCamControlLandscape'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_mode_2_layout_ex_cam_control_landscape, "field 'tvMode2LayoutExCamControlLandscape' and method 'onClick'");
    target.tvMode2LayoutExCamControlLandscape = finder.castView(view, R.id.tv_mode_2_layout_ex_cam_control_landscape, "field 'tvMode2LayoutExCamControlLandscape'", TextView.class);
    modeTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mode_3_layout_ex_cam_control_landscape, "field 'tvMode3LayoutExCamControlLandscape' and method 'onClick'");
    target.tvMode3LayoutExCamControlLandscape = finder.castView(view, R.id.tv_mode_3_layout_ex_cam_control_landscape, "field 'tvMode3LayoutExCamControlLandscape'", TextView.class);
    modeThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mode_4_layout_ex_cam_control_landscape, "field 'tvMode4LayoutExCamControlLandscape' and method 'onClick'");
    target.tvMode4LayoutExCamControlLandscape = finder.castView(view, R.id.tv_mode_4_layout_ex_cam_control_landscape, "field 'tvMode4LayoutExCamControlLandscape'", TextView.class);
    modeFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mode_5_layout_ex_cam_control_landscape, "field 'tvMode5LayoutExCamControlLandscape' and method 'onClick'");
    target.tvMode5LayoutExCamControlLandscape = finder.castView(view, R.id.tv_mode_5_layout_ex_cam_control_landscape, "field 'tvMode5LayoutExCamControlLandscape'", TextView.class);
    modeFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Makes a repeated unbind fail fast instead of throwing a NullPointerException on the cleared
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields means any later use of them in the layout, such as
    // switchControlState or switchMode, throws a NullPointerException.
    target.ivActionLayoutExCamControlLandscape = null;
    target.ivAlbumLayoutExCamControlLandscape = null;
    target.ivFocusLayoutExCamControlLandscape = null;
    target.ivExposureLayoutExCamControlLandscape = null;
    target.ivWhiteBalanceLayoutExCamControlLandscape = null;
    target.tvMode1LayoutExCamControlLandscape = null;
    target.tvMode2LayoutExCamControlLandscape = null;
    target.tvMode3LayoutExCamControlLandscape = null;
    target.tvMode4LayoutExCamControlLandscape = null;
    target.tvMode5LayoutExCamControlLandscape = null;

    // Detaching the listeners stops taps on the views from reaching a layout that is no longer
    // bound.
    actionClickView.setOnClickListener(null);
    actionClickView = null;
    albumClickView.setOnClickListener(null);
    albumClickView = null;
    focusClickView.setOnClickListener(null);
    focusClickView = null;
    exposureClickView.setOnClickListener(null);
    exposureClickView = null;
    whiteBalanceClickView.setOnClickListener(null);
    whiteBalanceClickView = null;
    modeTwoClickView.setOnClickListener(null);
    modeTwoClickView = null;
    modeThreeClickView.setOnClickListener(null);
    modeThreeClickView = null;
    modeFourClickView.setOnClickListener(null);
    modeFourClickView = null;
    modeFiveClickView.setOnClickListener(null);
    modeFiveClickView = null;

    // Cleared last so the state check above fails on any later call.
    this.target = null;
  }
}
