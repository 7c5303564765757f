/*
 * Hands binding of a LandscapePlanetCamLayout to a new LandscapePlanetCamLayout_ViewBinding and
 * returns it as the Unbinder that later releases those bindings.
 */
package com.belrorel.tinyscope.camera.view.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LandscapePlanetCamLayout_ViewBinder implements ViewBinder<LandscapePlanetCamLayout> {
  @Override
  public Unbinder bind(Finder finder, LandscapePlanetCamLayout target, Object source) {
    return new LandscapePlanetCamLayout_ViewBinding<>(target, finder, source);
  }
}
