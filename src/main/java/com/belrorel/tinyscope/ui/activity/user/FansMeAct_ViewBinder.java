/*
 * Lets Butter Knife bind a FansMeAct by creating the FansMeAct_ViewBinding that finds and later
 * clears its views.
 */
package com.belrorel.tinyscope.ui.activity.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FansMeAct_ViewBinder implements ViewBinder<FansMeAct> {
  @Override
  public Unbinder bind(Finder finder, FansMeAct target, Object source) {
    return new FansMeAct_ViewBinding<>(target, finder, source);
  }
}
