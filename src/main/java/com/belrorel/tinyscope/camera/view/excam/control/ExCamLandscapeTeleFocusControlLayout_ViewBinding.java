/*
 * Looks up the landscape tele-focus control's views in a source, stores them on the target's
 * fields and routes clicks on the auto text view to target.onClick. The constructor does all of
 * the binding at once. unbind reverses it by clearing those fields, removing the click listener
 * and dropping the target, and it may be called only once.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ExCamLandscapeTeleFocusControlLayout_ViewBinding<T extends ExCamLandscapeTeleFocusControlLayout> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener after that
   * field is nulled.
   */
  private View tvAutoView;

  public ExCamLandscapeTeleFocusControlLayout_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. findRequiredView fails with an
    // exception naming this description if the id is absent.
    view = finder.findRequiredView(source, R.id.tv_auto_layout_ex_cam_tele_focus_control_landscape, "field 'tvAutoLayoutExCamTeleFocusControlLandscape' and method 'onClick'");
    target.tvAutoLayoutExCamTeleFocusControlLandscape = finder.castView(view, R.id.tv_auto_layout_ex_cam_tele_focus_control_landscape, "field 'tvAutoLayoutExCamTeleFocusControlLandscape'", TextView.class);
    tvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFrontLayoutExCamTeleFocusControlLandscape = finder.findRequiredViewAsType(source, R.id.iv_front_layout_ex_cam_tele_focus_control_landscape, "field 'ivFrontLayoutExCamTeleFocusControlLandscape'", ImageView.class);
    target.ivBackLayoutExCamTeleFocusControlLandscape = finder.findRequiredViewAsType(source, R.id.iv_back_layout_ex_cam_tele_focus_control_landscape, "field 'ivBackLayoutExCamTeleFocusControlLandscape'", ImageView.class);
    target.itemFBLayoutExCamTeleFocusControlLandscape = finder.findRequiredViewAsType(source, R.id.item_f_b_layout_ex_cam_tele_focus_control_landscape, "field 'itemFBLayoutExCamTeleFocusControlLandscape'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAutoLayoutExCamTeleFocusControlLandscape = null;
    target.ivFrontLayoutExCamTeleFocusControlLandscape = null;
    target.ivBackLayoutExCamTeleFocusControlLandscape = null;
    target.itemFBLayoutExCamTeleFocusControlLandscape = null;

    tvAutoView.setOnClickListener(null);
    tvAutoView = null;

    this.target = null;
  }
}
