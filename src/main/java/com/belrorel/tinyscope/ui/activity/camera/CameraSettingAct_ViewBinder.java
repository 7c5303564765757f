/*
 * Adapts the binding to ButterKnife's ViewBinder: bind creates a CameraSettingAct_ViewBinding over
 * the given source and returns it as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraSettingAct_ViewBinder implements ViewBinder<CameraSettingAct> {
  @Override
  public Unbinder bind(Finder finder, CameraSettingAct target, Object source) {
    return new CameraSettingAct_ViewBinding<>(target, finder, source);
  }
}
