/*
 * ButterKnife entry point for ManualTinyScopePlanetAct: bind just constructs a
 * ManualTinyScopePlanetAct_ViewBinding, which does all view lookups and listener setup.
 */
package com.belrorel.tinyscope.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManualTinyScopePlanetAct_ViewBinder
    implements ViewBinder<ManualTinyScopePlanetAct> {
  @Override
  public Unbinder bind(final Finder finder, final ManualTinyScopePlanetAct target, Object source) {
    return new ManualTinyScopePlanetAct_ViewBinding<>(target, finder, source);
  }
}
