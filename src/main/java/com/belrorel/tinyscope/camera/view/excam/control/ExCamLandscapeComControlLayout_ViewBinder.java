/*
 * Builds the binding for an ExCamLandscapeComControlLayout. The caller keeps the returned Unbinder
 * to release those views later.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamLandscapeComControlLayout_ViewBinder implements ViewBinder<ExCamLandscapeComControlLayout> {
  @Override
  public Unbinder bind(Finder finder, ExCamLandscapeComControlLayout target, Object source) {
    return new ExCamLandscapeComControlLayout_ViewBinding<>(target, finder, source);
  }
}
