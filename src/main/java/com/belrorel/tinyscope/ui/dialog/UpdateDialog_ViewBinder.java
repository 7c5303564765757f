/*
 * Factory used by ButterKnife's bind step; it builds an UpdateDialog_ViewBinding for the given
 * target and source.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateDialog_ViewBinder implements ViewBinder<UpdateDialog> {
  @Override
  public Unbinder bind(Finder finder, UpdateDialog target, Object source) {
    return new UpdateDialog_ViewBinding<>(target, finder, source);
  }
}
