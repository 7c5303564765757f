/*
 * Lets ButterKnife bind a PortraitUsbCamLayout by creating a PortraitUsbCamLayout_ViewBinding for
 * the given target and source.
 */
package com.belrorel.tinyscope.camera.view.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PortraitUsbCamLayout_ViewBinder implements ViewBinder<PortraitUsbCamLayout> {
  @Override
  public Unbinder bind(Finder finder, PortraitUsbCamLayout target, Object source) {
    // The caller must keep the returned Unbinder to clear the views later.
    return new PortraitUsbCamLayout_ViewBinding<>(target, finder, source);
  }
}
