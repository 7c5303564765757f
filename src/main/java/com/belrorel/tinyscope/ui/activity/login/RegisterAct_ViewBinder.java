/*
 * Binds a RegisterAct by creating RegisterAct_ViewBinding; the returned Unbinder is what releases
 * the views later.
 */
package com.belrorel.tinyscope.ui.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterAct_ViewBinder implements ViewBinder<RegisterAct> {
  @Override
  public Unbinder bind(Finder finder, final RegisterAct target, Object source) {
    return new RegisterAct_ViewBinding<>(target, finder, source);
  }
}
