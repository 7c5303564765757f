/*
 * Gives Butter Knife a CameraOptionAct_ViewBinding for a CameraOptionAct; that binding does the
 * view lookups and is also the Unbinder returned here.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraOptionAct_ViewBinder implements ViewBinder<CameraOptionAct> {
  @Override
  public Unbinder bind(Finder finder, CameraOptionAct target, Object source) {
    return new CameraOptionAct_ViewBinding<>(target, finder, source);
  }
}
