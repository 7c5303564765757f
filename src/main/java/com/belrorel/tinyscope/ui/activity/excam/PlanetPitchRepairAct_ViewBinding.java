/*
 * Wires the back icon and the pitch-repair item of PlanetPitchRepairAct to its onViewClicked
 * method, and keeps both views so unbind can detach the listeners. Both are looked up with
 * findRequiredView, so a layout missing either id fails when binding instead of later on click.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class PlanetPitchRepairAct_ViewBinding<T extends PlanetPitchRepairAct> implements Unbinder {
  protected T target;

  private View view2131362555;

  private View view2131362359;

  public PlanetPitchRepairAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back_activity_pitch_repair, "method 'onViewClicked'");
    view2131362555 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.item_planet_pitch_repair_activity_pitch_repair, "method 'onViewClicked'");
    view2131362359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is cleared at the end, so a second unbind on the same binding throws instead of
    // touching nulled views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131362555.setOnClickListener(null);
    view2131362555 = null;
    view2131362359.setOnClickListener(null);
    view2131362359 = null;

    this.target = null;
  }
}
