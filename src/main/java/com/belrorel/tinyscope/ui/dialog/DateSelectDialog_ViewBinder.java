/*
 * Entry point ButterKnife uses for DateSelectDialog: bind returns a new
 * DateSelectDialog_ViewBinding, whose constructor does the lookups and wiring.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DateSelectDialog_ViewBinder implements ViewBinder<com.belrorel.tinyscope.ui.dialog.DateSelectDialog> {
  @Override
  public Unbinder bind(Finder finder, com.belrorel.tinyscope.ui.dialog.DateSelectDialog target,
      Object source) {
    return new com.belrorel.tinyscope.ui.dialog.DateSelectDialog_ViewBinding<>(target, finder, source);
  }
}
