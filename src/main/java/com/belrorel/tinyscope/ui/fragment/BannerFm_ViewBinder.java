/*
 * Butter Knife calls this factory to create the view binding for a BannerFm target and source,
 * returned as its Unbinder.
 */
package com.belrorel.tinyscope.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BannerFm_ViewBinder implements ViewBinder<BannerFm> {
  @Override
  public Unbinder bind(Finder finder, BannerFm target, Object source) {
    return new BannerFm_ViewBinding<>(target, finder, source);
  }
}
