/*
 * Creates the LandscapeWifiCamLayout binding for a target and its view source, returning it as an
 * Unbinder for later release.
 */
package com.belrorel.tinyscope.camera.view.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LandscapeWifiCamLayout_ViewBinder implements ViewBinder<LandscapeWifiCamLayout> {
  @Override
  public Unbinder bind(Finder finder, LandscapeWifiCamLayout target, Object source) {
    return new LandscapeWifiCamLayout_ViewBinding<>(target, finder, source);
  }
}
