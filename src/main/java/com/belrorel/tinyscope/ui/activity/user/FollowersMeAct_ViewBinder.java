/*
 * Butter Knife binder for FollowersMeAct: bind creates a FollowersMeAct_ViewBinding, whose
 * constructor finds the views and which is returned as the Unbinder that clears them.
 */
package com.belrorel.tinyscope.ui.activity.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowersMeAct_ViewBinder implements ViewBinder<FollowersMeAct> {
  public FollowersMeAct_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder, FollowersMeAct target,
      Object source) {
    return new FollowersMeAct_ViewBinding<>(target, finder, source);
  }
}
