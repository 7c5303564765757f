/*
 * Butter Knife entry point for ForgotPasswordAct: bind creates the matching view binding and
 * returns it as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgotPasswordAct_ViewBinder implements ViewBinder<ForgotPasswordAct> {
  @Override
  public Unbinder bind(Finder finder, ForgotPasswordAct target, Object source) {
    return new ForgotPasswordAct_ViewBinding<>(target, finder, source);
  }
}
