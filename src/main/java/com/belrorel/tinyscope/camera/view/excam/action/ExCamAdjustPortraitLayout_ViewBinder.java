/*
 * Creates the binding for an ExCamAdjustPortraitLayout on request and returns it as the Unbinder
 * that later releases those views.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamAdjustPortraitLayout_ViewBinder implements ViewBinder<ExCamAdjustPortraitLayout> {
  @Override
  public Unbinder bind(Finder finder, ExCamAdjustPortraitLayout target, Object source) {
    return new ExCamAdjustPortraitLayout_ViewBinding<>(target, finder, source);
  }
}
