/*
 * Wires the tutorial dialog's USB and Wi-Fi items to its onClick method and undoes that wiring on
 * unbind. The constructor looks up each required view in source, keeps it in a field and attaches
 * a debouncing listener. unbind detaches both listeners and drops every reference.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class CamTutorialSelectDialog_ViewBinding<T extends CamTutorialSelectDialog> implements Unbinder {
  protected T target;

  private View usbTutorialView;
  private View wifiTutorialView;

  public CamTutorialSelectDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.item_usb_dialog_tutorial_select, "method 'onClick'");
    usbTutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_wifi_dialog_tutorial_select, "method 'onClick'");
    wifiTutorialView = view;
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
    // A null target means the bindings are already cleared, so a second unbind fails fast instead
    // of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    usbTutorialView.setOnClickListener(null);
    usbTutorialView = null;
    wifiTutorialView.setOnClickListener(null);
    wifiTutorialView = null;

    this.target = null;
  }
}
