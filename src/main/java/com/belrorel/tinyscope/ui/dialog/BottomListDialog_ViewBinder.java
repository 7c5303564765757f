/*
 * Creates the binding that attaches the list dialog's title, list and cancel views, and returns it
 * as the Unbinder that detaches them.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomListDialog_ViewBinder implements ViewBinder<BottomListDialog> {
  @Override
  public Unbinder bind(Finder finder, BottomListDialog target, Object source) {
    return new BottomListDialog_ViewBinding<>(target, finder, source);
  }
}
