/*
 * Gives ButterKnife a factory that creates a FollowersVisitorAct_ViewBinding for an activity and
 * the source its views are looked up in.
 */
package com.belrorel.tinyscope.ui.activity.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowersVisitorAct_ViewBinder implements ViewBinder<FollowersVisitorAct> {
  @Override
  public Unbinder bind(Finder finder, FollowersVisitorAct target, Object source) {
    return new FollowersVisitorAct_ViewBinding<>(target, finder, source);
  }
}
