/*
 * Factory that ButterKnife calls to create a PlanetRotateControlLayout5_ViewBinding, which does
 * the actual view lookup and click wiring for the given target and source.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanetRotateControlLayout5_ViewBinder implements ViewBinder<PlanetRotateControlLayout5> {
  @Override
  public Unbinder bind(Finder finder, PlanetRotateControlLayout5 target, Object source) {
    return new PlanetRotateControlLayout5_ViewBinding<>(target, finder, source);
  }
}
