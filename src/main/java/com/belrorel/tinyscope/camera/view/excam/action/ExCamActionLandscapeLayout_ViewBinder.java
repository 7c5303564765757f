/*
 * Creates an ExCamActionLandscapeLayout_ViewBinding for the given target, finder and source, and
 * returns it as the Unbinder that later releases those bindings.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamActionLandscapeLayout_ViewBinder implements ViewBinder<ExCamActionLandscapeLayout> {
  @Override
  public Unbinder bind(Finder finder, ExCamActionLandscapeLayout target, Object source) {
    return new ExCamActionLandscapeLayout_ViewBinding<>(target, finder, source);
  }
}
