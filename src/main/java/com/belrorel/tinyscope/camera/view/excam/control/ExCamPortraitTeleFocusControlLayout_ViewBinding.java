/*
 * Binds the portrait tele-focus panel's type icon, auto and close text views and back and front
 * image views from a source onto the target's fields. Clicks on the two text views go to
 * target.onClick. The image views get no listener here, because the panel attaches its own touch
 * handling in onInit. unbind nulls all five fields, detaches both click listeners and drops the
 * target, throwing if called again.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ExCamPortraitTeleFocusControlLayout_ViewBinding<T extends ExCamPortraitTeleFocusControlLayout> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target so unbind can still clear their click listeners after the fields
   * are nulled.
   */
  private View tvAutoView;

  private View tvCloseView;

  public ExCamPortraitTeleFocusControlLayout_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.ivTypeLayoutExCamTeleFocusControlPortrait = finder.findRequiredViewAsType(source, R.id.iv_type_layout_ex_cam_tele_focus_control_portrait, "field 'ivTypeLayoutExCamTeleFocusControlPortrait'", ImageView.class);
    // Each clickable view is looked up once: the same instance becomes the field and gets a
    // listener that forwards to target.onClick. findRequiredView throws with this description if
    // the id is missing.
    view = finder.findRequiredView(source, R.id.tv_auto_layout_ex_cam_tele_focus_control_portrait, "field 'tvAutoLayoutExCamTeleFocusControlPortrait' and method 'onClick'");
    target.tvAutoLayoutExCamTeleFocusControlPortrait = finder.castView(view, R.id.tv_auto_layout_ex_cam_tele_focus_control_portrait, "field 'tvAutoLayoutExCamTeleFocusControlPortrait'", TextView.class);
    tvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close_layout_ex_cam_tele_focus_control_portrait, "field 'tvCloseLayoutExCamTeleFocusControlPortrait' and method 'onClick'");
    target.tvCloseLayoutExCamTeleFocusControlPortrait = finder.castView(view, R.id.tv_close_layout_ex_cam_tele_focus_control_portrait, "field 'tvCloseLayoutExCamTeleFocusControlPortrait'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as plain ImageViews with no listener. The panel's onInit later attaches the touch
    // listener that drives hold-to-focus, so binding must run before onInit.
    target.ivBackLayoutExCamTeleFocusControlPortrait = finder.findRequiredViewAsType(source, R.id.iv_back_layout_ex_cam_tele_focus_control_portrait, "field 'ivBackLayoutExCamTeleFocusControlPortrait'", ImageView.class);
    target.ivFrontLayoutExCamTeleFocusControlPortrait = finder.findRequiredViewAsType(source, R.id.iv_front_layout_ex_cam_tele_focus_control_portrait, "field 'ivFrontLayoutExCamTeleFocusControlPortrait'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTypeLayoutExCamTeleFocusControlPortrait = null;
    target.tvAutoLayoutExCamTeleFocusControlPortrait = null;
    target.tvCloseLayoutExCamTeleFocusControlPortrait = null;
    target.ivBackLayoutExCamTeleFocusControlPortrait = null;
    target.ivFrontLayoutExCamTeleFocusControlPortrait = null;

    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    this.target = null;
  }
}
