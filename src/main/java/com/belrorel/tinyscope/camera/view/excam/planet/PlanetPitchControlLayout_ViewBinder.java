/*
 * Creates the binding that fills a PlanetPitchControlLayout's four view fields from source,
 * returned as the Unbinder that later clears them.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanetPitchControlLayout_ViewBinder implements ViewBinder<PlanetPitchControlLayout> {
  @Override
  public Unbinder bind(Finder finder, PlanetPitchControlLayout target, Object source) {
    return new PlanetPitchControlLayout_ViewBinding<>(target, finder, source);
  }
}
