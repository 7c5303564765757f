/*
 * Lets ButterKnife bind a CameraSelectDialog by returning a CameraSelectDialog_ViewBinding, which
 * also acts as its Unbinder.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraSelectDialog_ViewBinder implements ViewBinder<CameraSelectDialog> {
  @Override
  public Unbinder bind(Finder finder, CameraSelectDialog target, Object source) {
    return new CameraSelectDialog_ViewBinding<>(target, finder, source);
  }
}
