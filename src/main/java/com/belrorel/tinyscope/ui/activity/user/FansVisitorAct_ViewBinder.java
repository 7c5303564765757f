/*
 * Butter Knife binder for FansVisitorAct: bind creates a FansVisitorAct_ViewBinding, which looks
 * up the views in source and is returned as the Unbinder that later clears them.
 */
package com.belrorel.tinyscope.ui.activity.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FansVisitorAct_ViewBinder implements ViewBinder<FansVisitorAct> {
  public FansVisitorAct_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder, FansVisitorAct target,
      Object source) {
    return new FansVisitorAct_ViewBinding<>(target, finder, source);
  }
}
