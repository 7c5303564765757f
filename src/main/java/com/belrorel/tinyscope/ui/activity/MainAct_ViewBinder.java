/*
 * Lets Butter Knife's ViewBinder hook create a MainAct_ViewBinding, passing the finder and view
 * source through unchanged.
 */
package com.belrorel.tinyscope.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainAct_ViewBinder implements ViewBinder<MainAct> {
  @Override
  public Unbinder bind(final Finder finder, final MainAct target, Object source) {
    return new MainAct_ViewBinding<>(target, finder, source);
  }
}
