/*
 * Lets ButterKnife build a MeInfoRegisterAct_ViewBinding for the activity and returns it as the
 * Unbinder that later clears it.
 */
package com.belrorel.tinyscope.ui.activity.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeInfoRegisterAct_ViewBinder implements ViewBinder<MeInfoRegisterAct> {
  @Override
  public Unbinder bind(Finder finder, MeInfoRegisterAct target, Object source) {
    return new MeInfoRegisterAct_ViewBinding<>(target, finder, source);
  }
}
