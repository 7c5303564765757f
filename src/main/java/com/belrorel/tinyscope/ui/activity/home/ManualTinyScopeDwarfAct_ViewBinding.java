/*
 * Binds the Dwarf manual screen. The constructor finds the back ImageView and the RecyclerView in
 * source, stores both on the target and routes back-view clicks to target.onViewClicked, which
 * checks this same id. unbind nulls the view fields, removes the listener and clears target, so it
 * succeeds once and throws on any later call.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ManualTinyScopeDwarfAct_ViewBinding<T extends ManualTinyScopeDwarfAct> implements Unbinder {
  protected T target;

  /**
   * Kept solely for unbind, which must remove the listener even though the target's ImageView
   * field is nulled first.
   */
  private View view7f0a02ed;

  public ManualTinyScopeDwarfAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws when source has no view with this id; the message lists the field and method
    // depending on it.
    view = finder.findRequiredView(source, R.id.iv_back_activity_manual_tinyscope_dwarf, "field 'ivBackActivityManualTinyscopeDwarf' and method 'onViewClicked'");
    target.ivBackActivityManualTinyscopeDwarf = finder.castView(view, R.id.iv_back_activity_manual_tinyscope_dwarf, "field 'ivBackActivityManualTinyscopeDwarf'", ImageView.class);
    view7f0a02ed = view;
    // Repeat clicks that arrive before the previous click has been handled are ignored, so a
    // double tap on back triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvActivityManualTinyscopeDwarf = finder.findRequiredViewAsType(source, R.id.rv_activity_manual_tinyscope_dwarf, "field 'rvActivityManualTinyscopeDwarf'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind this.target is null, so a repeated unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityManualTinyscopeDwarf = null;
    target.rvActivityManualTinyscopeDwarf = null;

    // The listener closes over target; removing it stops the view from keeping the activity alive.
    view7f0a02ed.setOnClickListener(null);
    view7f0a02ed = null;

    this.target = null;
  }
}
