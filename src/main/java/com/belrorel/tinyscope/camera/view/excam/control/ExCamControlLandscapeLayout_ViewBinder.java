/*
 * Connects the landscape control layout to its view binding: bind builds an
 * ExCamControlLandscapeLayout_ViewBinding, which does all lookups and listener wiring in its
 * constructor and is returned as the Unbinder.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamControlLandscapeLayout_ViewBinder implements ViewBinder<ExCamControlLandscapeLayout> {
  @Override
  public Unbinder bind(Finder finder, ExCamControlLandscapeLayout target, Object source) {
    return new ExCamControlLandscapeLayout_ViewBinding<>(target, finder, source);
  }
}
