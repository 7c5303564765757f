/*
 * Passes ButterKnife's binding step for CommunitySearchAct to a new
 * CommunitySearchAct_ViewBinding, whose unbind undoes it.
 */
package com.belrorel.tinyscope.ui.activity.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunitySearchAct_ViewBinder implements ViewBinder<CommunitySearchAct> {
  @Override
  public Unbinder bind(Finder finder, CommunitySearchAct target, Object source) {
    return new CommunitySearchAct_ViewBinding<>(target, finder, source);
  }
}
