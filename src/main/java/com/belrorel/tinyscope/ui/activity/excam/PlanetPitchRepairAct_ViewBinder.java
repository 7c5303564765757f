/*
 * ButterKnife binder for PlanetPitchRepairAct: each bind call creates a new
 * PlanetPitchRepairAct_ViewBinding, which wires the clicks and is returned as the Unbinder that
 * later removes them.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanetPitchRepairAct_ViewBinder implements ViewBinder<PlanetPitchRepairAct> {
  @Override
  public Unbinder bind(Finder finder, final PlanetPitchRepairAct target, Object source) {
    return new PlanetPitchRepairAct_ViewBinding<>(target, finder, source);
  }
}
