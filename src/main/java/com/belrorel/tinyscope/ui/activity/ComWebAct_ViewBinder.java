/*
 * Butter Knife entry point for ComWebAct: bind passes the target, finder and source to a new
 * ComWebAct_ViewBinding and returns it as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComWebAct_ViewBinder implements ViewBinder<ComWebAct> {
  @Override
  public Unbinder bind(Finder finder, ComWebAct target, Object source) {
    return new ComWebAct_ViewBinding<>(target, finder, source);
  }
}
