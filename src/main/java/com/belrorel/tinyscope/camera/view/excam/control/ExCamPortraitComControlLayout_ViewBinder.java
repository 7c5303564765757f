/*
 * Creates the view binding for ExCamPortraitComControlLayout, letting ButterKnife bind the panel's
 * views and click handlers to a target.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamPortraitComControlLayout_ViewBinder implements ViewBinder<ExCamPortraitComControlLayout> {
  @Override
  public Unbinder bind(Finder finder, ExCamPortraitComControlLayout target, Object source) {
    return new ExCamPortraitComControlLayout_ViewBinding<>(target, finder, source);
  }
}
