/*
 * Tells ButterKnife how to bind ExCamResolutionLandscapeLayout: bind returns a binding that fills
 * the layout's view fields from source and can clear them later.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamResolutionLandscapeLayout_ViewBinder implements ViewBinder<ExCamResolutionLandscapeLayout> {
  @Override
  public Unbinder bind(final Finder finder, final ExCamResolutionLandscapeLayout target, Object source) {
    return new ExCamResolutionLandscapeLayout_ViewBinding<>(target, finder, source);
  }
}
