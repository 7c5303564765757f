/*
 * Gives ButterKnife a binder: bind creates an ExCamAdjustLandscapeLayout_ViewBinding that finds
 * the target's views through finder and source, and returns it as the Unbinder.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamAdjustLandscapeLayout_ViewBinder implements ViewBinder<ExCamAdjustLandscapeLayout> {
  @Override
  public Unbinder bind(Finder finder, ExCamAdjustLandscapeLayout target, Object source) {
    return new ExCamAdjustLandscapeLayout_ViewBinding<>(target, finder, source);
  }
}
