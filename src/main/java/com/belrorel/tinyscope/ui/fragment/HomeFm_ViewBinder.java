/*
 * Lets Butter Knife bind a HomeFm by creating a HomeFm_ViewBinding, which is returned as its
 * Unbinder.
 */
package com.belrorel.tinyscope.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFm_ViewBinder implements ViewBinder<HomeFm> {
  @Override
  public Unbinder bind(Finder finder, HomeFm target, Object source) {
    return new HomeFm_ViewBinding<>(target, finder, source);
  }
}
