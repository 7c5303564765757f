package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding of this dialog's views; the returned Unbinder undoes it.
 */
public final class WorkNoPassDialog_ViewBinder implements ViewBinder<WorkNoPassDialog> {
  @Override
  public Unbinder bind(Finder finder, WorkNoPassDialog target, Object source) {
    return new WorkNoPassDialog_ViewBinding<>(target, finder, source);
  }
}
