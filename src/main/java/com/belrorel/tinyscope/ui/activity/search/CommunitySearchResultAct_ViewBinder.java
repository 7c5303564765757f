/*
 * Passes ButterKnife's binding step for CommunitySearchResultAct to a new
 * CommunitySearchResultAct_ViewBinding built from the target, finder and source.
 */
package com.belrorel.tinyscope.ui.activity.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunitySearchResultAct_ViewBinder implements ViewBinder<CommunitySearchResultAct> {
  @Override
  public Unbinder bind(Finder finder, CommunitySearchResultAct target, Object source) {
    return new CommunitySearchResultAct_ViewBinding<>(target, finder, source);
  }
}
