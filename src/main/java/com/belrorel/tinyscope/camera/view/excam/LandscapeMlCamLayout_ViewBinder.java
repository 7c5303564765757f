/*
 * Creates a LandscapeMlCamLayout_ViewBinding for the target, reordering the arguments to (target,
 * finder, source); that binding is the Unbinder that later clears the fields.
 */
package com.belrorel.tinyscope.camera.view.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LandscapeMlCamLayout_ViewBinder implements ViewBinder<LandscapeMlCamLayout> {
  @Override
  public Unbinder bind(Finder finder, LandscapeMlCamLayout target, Object source) {
    return new LandscapeMlCamLayout_ViewBinding<>(target, finder, source);
  }
}
