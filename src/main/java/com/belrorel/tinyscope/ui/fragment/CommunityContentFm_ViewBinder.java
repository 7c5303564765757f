/*
 * Creates the view binding for a CommunityContentFm by passing the target, finder and source to a
 * new CommunityContentFm_ViewBinding, which is returned as the Unbinder.
 */
package com.belrorel.tinyscope.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityContentFm_ViewBinder implements ViewBinder<CommunityContentFm> {
  @Override
  public Unbinder bind(Finder finder, CommunityContentFm target, Object source) {
    return new CommunityContentFm_ViewBinding<>(target, finder, source);
  }
}
