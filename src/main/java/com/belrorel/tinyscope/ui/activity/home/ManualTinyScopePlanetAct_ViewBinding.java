/*
 * Wires the planet manual screen's views into its activity through Butter Knife. The constructor
 * finds the back ImageView and the RecyclerView in the source and stores them in the activity's
 * fields. It also routes back-button clicks to the activity's onViewClicked. unbind undoes all of
 * this once, and a second call throws.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ManualTinyScopePlanetAct_ViewBinding<T extends ManualTinyScopePlanetAct> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can still detach its click listener after the activity's field
   * has been nulled.
   */
  private View view2131362542;

  public ManualTinyScopePlanetAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back_activity_manual_tinyscope_planet, "field 'ivBackActivityManualTinyscopePlanet' and method 'onViewClicked'");
    target.ivBackActivityManualTinyscopePlanet = finder.castView(view, R.id.iv_back_activity_manual_tinyscope_planet, "field 'ivBackActivityManualTinyscopePlanet'", ImageView.class);
    view2131362542 = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled, so a quick double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvActivityManualTinyscopePlanet = finder.findRequiredViewAsType(source, R.id.rv_activity_manual_tinyscope_planet, "field 'rvActivityManualTinyscopePlanet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already released, which makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBackActivityManualTinyscopePlanet = null;
    target.rvActivityManualTinyscopePlanet = null;

    // The anonymous listener captures target, so it is removed to stop the view from holding the
    // activity.
    view2131362542.setOnClickListener(null);
    view2131362542 = null;

    this.target = null;
  }
}
