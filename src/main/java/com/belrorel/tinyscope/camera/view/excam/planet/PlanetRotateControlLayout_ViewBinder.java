/*
 * Factory that ButterKnife calls to create a PlanetRotateControlLayout_ViewBinding, which does the
 * actual view lookup for the given target and source.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanetRotateControlLayout_ViewBinder implements ViewBinder<PlanetRotateControlLayout> {
  @Override
  public Unbinder bind(Finder finder, PlanetRotateControlLayout target, Object source) {
    return new PlanetRotateControlLayout_ViewBinding<>(target, finder, source);
  }
}
