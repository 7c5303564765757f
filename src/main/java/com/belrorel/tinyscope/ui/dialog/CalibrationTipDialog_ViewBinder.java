/*
 * Creates the binding that attaches the tip dialog's negative and positive views, and returns it
 * as the Unbinder that detaches them.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CalibrationTipDialog_ViewBinder implements ViewBinder<CalibrationTipDialog> {
  @Override
  public Unbinder bind(Finder finder, CalibrationTipDialog target, Object source) {
    return new CalibrationTipDialog_ViewBinding<>(target, finder, source);
  }
}
