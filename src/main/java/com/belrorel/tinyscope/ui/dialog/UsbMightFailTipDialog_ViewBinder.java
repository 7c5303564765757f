package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for the open and close controls.
 */
public final class UsbMightFailTipDialog_ViewBinder implements ViewBinder<UsbMightFailTipDialog> {
  @Override
  public Unbinder bind(Finder finder, UsbMightFailTipDialog target, Object source) {
    return new UsbMightFailTipDialog_ViewBinding<>(target, finder, source);
  }
}
