/*
 * Factory that ButterKnife calls to create a PlanetRotateControlLayout6_ViewBinding, which does
 * the actual view lookup and click wiring for the given target and source.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanetRotateControlLayout6_ViewBinder implements ViewBinder<PlanetRotateControlLayout6> {
  @Override
  public Unbinder bind(Finder finder, PlanetRotateControlLayout6 target, Object source) {
    return new PlanetRotateControlLayout6_ViewBinding<>(target, finder, source);
  }
}
