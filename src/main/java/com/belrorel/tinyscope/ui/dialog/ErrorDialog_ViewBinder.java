/*
 * Entry point ButterKnife uses for ErrorDialog: bind creates an ErrorDialog_ViewBinding for the
 * target and returns it as the Unbinder.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ErrorDialog_ViewBinder implements ViewBinder<com.belrorel.tinyscope.ui.dialog.ErrorDialog> {
  @Override
  public Unbinder bind(Finder finder, com.belrorel.tinyscope.ui.dialog.ErrorDialog target,
      Object source) {
    return new com.belrorel.tinyscope.ui.dialog.ErrorDialog_ViewBinding<>(target, finder, source);
  }
}
