/*
 * Lets ButterKnife bind a PortraitMlCamLayout by handing the target and the view source to a new
 * PortraitMlCamLayout_ViewBinding.
 */
package com.belrorel.tinyscope.camera.view.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PortraitMlCamLayout_ViewBinder implements ViewBinder<PortraitMlCamLayout> {
  @Override
  public Unbinder bind(Finder finder, PortraitMlCamLayout target, Object source) {
    // The returned binding is also the Unbinder, so the caller keeps it to release these views
    // later.
    return new PortraitMlCamLayout_ViewBinding<>(target, finder, source);
  }
}
