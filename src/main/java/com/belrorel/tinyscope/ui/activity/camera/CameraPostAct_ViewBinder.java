/*
 * Gives Butter Knife a CameraPostAct_ViewBinding for a CameraPostAct; that binding does the
 * lookups and is the Unbinder returned.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraPostAct_ViewBinder implements ViewBinder<CameraPostAct> {
  @Override
  public Unbinder bind(Finder finder, CameraPostAct target, Object source) {
    return new CameraPostAct_ViewBinding<>(target, finder, source);
  }
}
