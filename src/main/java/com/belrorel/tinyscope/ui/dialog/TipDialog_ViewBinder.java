/*
 * Factory for ButterKnife's bind step that wraps a TipDialog in a TipDialog_ViewBinding, which
 * does the lookups.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TipDialog_ViewBinder implements ViewBinder<TipDialog> {
  @Override
  public Unbinder bind(Finder finder, TipDialog target, Object source) {
    return new TipDialog_ViewBinding<>(target, finder, source);
  }
}
