/*
 * Creates the binding that fills a PlanetPitchControlLayout5's view fields and click listeners
 * from source, returned as the Unbinder that later clears them.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanetPitchControlLayout5_ViewBinder implements ViewBinder<PlanetPitchControlLayout5> {
  @Override
  public Unbinder bind(Finder finder, PlanetPitchControlLayout5 target, Object source) {
    return new PlanetPitchControlLayout5_ViewBinding<>(target, finder, source);
  }
}
