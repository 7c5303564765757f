/*
 * Creates the binding that fills a PlanetPitchControlLayout6's view and text-field references and
 * click listeners, returned as the Unbinder that later clears them.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanetPitchControlLayout6_ViewBinder implements ViewBinder<PlanetPitchControlLayout6> {
  @Override
  public Unbinder bind(Finder finder, PlanetPitchControlLayout6 target, Object source) {
    return new PlanetPitchControlLayout6_ViewBinding<>(target, finder, source);
  }
}
