/*
 * Butter Knife entry point for LoginAct: bind creates a LoginAct_ViewBinding for the target and
 * returns it as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginAct_ViewBinder implements ViewBinder<LoginAct> {
  @Override
  public Unbinder bind(Finder finder, LoginAct target, Object source) {
    return new LoginAct_ViewBinding<>(target, finder, source);
  }
}
