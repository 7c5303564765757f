/*
 * Returns a new CommunityFm_ViewBinding built from the target fragment, the finder and the source,
 * and that object is the Unbinder handed back.
 */
package com.belrorel.tinyscope.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityFm_ViewBinder implements ViewBinder<CommunityFm> {
  @Override
  public Unbinder bind(Finder finder, CommunityFm target, Object source) {
    return new CommunityFm_ViewBinding<>(target, finder, source);
  }
}
