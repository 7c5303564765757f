/*
 * bind hands target, finder and source to a new ExpansionVisitorDialog_ViewBinding and returns
 * that object as the Unbinder.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpansionVisitorDialog_ViewBinder implements ViewBinder<ExpansionVisitorDialog> {
  @Override
  public Unbinder bind(Finder finder, ExpansionVisitorDialog target, Object source) {
    return new ExpansionVisitorDialog_ViewBinding<>(target, finder, source);
  }
}
