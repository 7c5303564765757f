/*
 * Wires the two camera-kind rows of a WifiSelectDialog to its onClick. Each row is found in the
 * source, kept for unbinding and given a debouncing listener. No dialog field is written, and
 * unbind can run only once.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

/**
 * Finds both camera kinds in the source and routes their clicks to the dialog's onClick.
 */
public class WifiSelectDialog_ViewBinding<T extends WifiSelectDialog> implements Unbinder {
  protected T target;

  private View itemMlDialogWifiSelectView;

  private View itemWifiDialogWifiSelectView;

  public WifiSelectDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the id is missing, binding fails here, and the message names the method that needed the
    // view.
    view = finder.findRequiredView(source, R.id.item_ml_dialog_wifi_select, "method 'onClick'");
    itemMlDialogWifiSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_wifi_dialog_wifi_select, "method 'onClick'");
    itemWifiDialogWifiSelectView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the listeners need clearing, because the dialog holds no bound fields.
    itemMlDialogWifiSelectView.setOnClickListener(null);
    itemMlDialogWifiSelectView = null;
    itemWifiDialogWifiSelectView.setOnClickListener(null);
    itemWifiDialogWifiSelectView = null;

    this.target = null;
  }
}
