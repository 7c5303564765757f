/*
 * Lets ButterKnife bind a HelpAct by building a HelpAct_ViewBinding for the given finder and
 * source.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpAct_ViewBinder implements ViewBinder<HelpAct> {
  @Override
  public Unbinder bind(Finder finder, HelpAct target, Object source) {
    // The binding is returned as the Unbinder that clears it later.
    return new HelpAct_ViewBinding<>(target, finder, source);
  }
}
