/*
 * Butter Knife entry point for TeleFocusLayout: bind passes the target, finder and source to a new
 * TeleFocusLayout_ViewBinding, which binds the views at once.
 */
package com.belrorel.tinyscope.camera.view.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeleFocusLayout_ViewBinder implements ViewBinder<TeleFocusLayout> {
  @Override
  public Unbinder bind(Finder finder, TeleFocusLayout target, Object source) {
    return new TeleFocusLayout_ViewBinding<>(target, finder, source);
  }
}
