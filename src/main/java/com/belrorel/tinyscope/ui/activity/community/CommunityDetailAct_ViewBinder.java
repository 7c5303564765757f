/*
 * Hands ButterKnife a binding for CommunityDetailAct: bind builds a
 * CommunityDetailAct_ViewBinding, which looks up views and sets listeners at once.
 */
package com.belrorel.tinyscope.ui.activity.community;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityDetailAct_ViewBinder implements ViewBinder<CommunityDetailAct> {
  @Override
  public Unbinder bind(Finder finder, CommunityDetailAct target, Object source) {
    return new CommunityDetailAct_ViewBinding<>(target, finder, source);
  }
}
