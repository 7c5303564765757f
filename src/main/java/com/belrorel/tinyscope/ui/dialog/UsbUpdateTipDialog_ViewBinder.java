package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding of this dialog's views; the returned Unbinder undoes it.
 */
public final class UsbUpdateTipDialog_ViewBinder implements ViewBinder<UsbUpdateTipDialog> {
  @Override
  public Unbinder bind(Finder finder, UsbUpdateTipDialog target, Object source) {
    return new UsbUpdateTipDialog_ViewBinding<>(target, finder, source);
  }
}
