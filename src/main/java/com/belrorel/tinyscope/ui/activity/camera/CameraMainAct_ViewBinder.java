/*
 * Lets Butter Knife bind CameraMainAct by creating a CameraMainAct_ViewBinding for the given
 * target, finder and source, returned as its Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraMainAct_ViewBinder implements ViewBinder<CameraMainAct> {
  @Override
  public Unbinder bind(Finder finder, final CameraMainAct target, Object source) {
    return new CameraMainAct_ViewBinding<>(target, finder, source);
  }
}
