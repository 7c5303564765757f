/*
 * Lets ButterKnife bind a PortraitWifiCamLayout by passing its target and source to a new
 * PortraitWifiCamLayout_ViewBinding.
 */
package com.belrorel.tinyscope.camera.view.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PortraitWifiCamLayout_ViewBinder implements ViewBinder<PortraitWifiCamLayout> {
  @Override
  public Unbinder bind(Finder finder, PortraitWifiCamLayout target, Object source) {
    // The binding is returned as the Unbinder that later clears the target's view fields.
    return new PortraitWifiCamLayout_ViewBinding<>(target, finder, source);
  }
}
