/*
 * Wires the three tutorial items of DwarfTutorialSelectDialog to its onClick method through
 * debouncing listeners. The dialog has no view fields, so nothing is assigned on the target. Each
 * item view is kept here only so unbind can detach its listener. unbind does that and then clears
 * target, so a second call throws.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class DwarfTutorialSelectDialog_ViewBinding<T extends com.belrorel.tinyscope.ui.dialog.DwarfTutorialSelectDialog> implements Unbinder {
  protected T target;

  private View view2131362433;

  private View view2131362453;

  private View view2131362358;

  public DwarfTutorialSelectDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id throws here.
    view = finder.findRequiredView(source, R.id.item_usb_dialog_tutorial_select, "method 'onClick'");
    view2131362433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_wifi_dialog_tutorial_select, "method 'onClick'");
    view2131362453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_planet_dialog_tutorial_select, "method 'onClick'");
    view2131362358 = view;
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
    // target acts only as the "still bound" flag here, since there are no target fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131362433.setOnClickListener(null);
    view2131362433 = null;
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131362358.setOnClickListener(null);
    view2131362358 = null;

    this.target = null;
  }
}
