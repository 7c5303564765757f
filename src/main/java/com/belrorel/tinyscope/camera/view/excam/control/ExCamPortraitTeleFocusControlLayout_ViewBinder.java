/*
 * Creates the view binding for ExCamPortraitTeleFocusControlLayout, through which ButterKnife
 * attaches the panel's views and click handlers to a target.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamPortraitTeleFocusControlLayout_ViewBinder implements ViewBinder<ExCamPortraitTeleFocusControlLayout> {
  @Override
  public Unbinder bind(Finder finder, ExCamPortraitTeleFocusControlLayout target, Object source) {
    return new ExCamPortraitTeleFocusControlLayout_ViewBinding<>(target, finder, source);
  }
}
