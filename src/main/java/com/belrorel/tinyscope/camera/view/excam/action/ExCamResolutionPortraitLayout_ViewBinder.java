/*
 * Tells ButterKnife how to bind ExCamResolutionPortraitLayout: bind returns a binding that fills
 * the layout's view fields from source and can clear them later.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamResolutionPortraitLayout_ViewBinder implements ViewBinder<ExCamResolutionPortraitLayout> {
  @Override
  public Unbinder bind(final Finder finder, final ExCamResolutionPortraitLayout target, Object source) {
    return new ExCamResolutionPortraitLayout_ViewBinding<>(target, finder, source);
  }
}
