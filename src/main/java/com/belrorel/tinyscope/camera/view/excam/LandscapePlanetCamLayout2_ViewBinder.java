/*
 * Creates a LandscapePlanetCamLayout2_ViewBinding that binds target's views from source, and
 * returns it as the Unbinder that later releases them.
 */
package com.belrorel.tinyscope.camera.view.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LandscapePlanetCamLayout2_ViewBinder implements ViewBinder<LandscapePlanetCamLayout2> {
  @Override
  public Unbinder bind(Finder finder, LandscapePlanetCamLayout2 target, Object source) {
    return new LandscapePlanetCamLayout2_ViewBinding<>(target, finder, source);
  }
}
