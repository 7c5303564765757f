/*
 * Creates the view binding for ExCamLandscapeTeleFocusControlLayout, so that ButterKnife can
 * attach the layout's views and click handler to a target and later release them.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamLandscapeTeleFocusControlLayout_ViewBinder implements ViewBinder<ExCamLandscapeTeleFocusControlLayout> {
  @Override
  public Unbinder bind(Finder finder, ExCamLandscapeTeleFocusControlLayout target, Object source) {
    return new ExCamLandscapeTeleFocusControlLayout_ViewBinding<>(target, finder, source);
  }
}
