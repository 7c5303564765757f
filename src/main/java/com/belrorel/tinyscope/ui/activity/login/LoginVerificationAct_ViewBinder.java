/*
 * Binds a LoginVerificationAct by creating the binding whose constructor performs every lookup;
 * the returned Unbinder must be kept so the views can be released.
 */
package com.belrorel.tinyscope.ui.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginVerificationAct_ViewBinder
    implements ViewBinder<LoginVerificationAct> {
  @Override
  public Unbinder bind(Finder finder, final LoginVerificationAct target, Object source) {
    return new LoginVerificationAct_ViewBinding<>(target, finder, source);
  }
}
