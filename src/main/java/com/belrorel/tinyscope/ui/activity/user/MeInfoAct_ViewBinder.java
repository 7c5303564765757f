/*
 * Meets ButterKnife's ViewBinder contract for MeInfoAct by returning a MeInfoAct_ViewBinding,
 * whose unbind later clears the bindings.
 */
package com.belrorel.tinyscope.ui.activity.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeInfoAct_ViewBinder implements ViewBinder<MeInfoAct> {
  @Override
  public Unbinder bind(Finder finder, MeInfoAct target, Object source) {
    return new MeInfoAct_ViewBinding<>(target, finder, source);
  }
}
