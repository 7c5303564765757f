/*
 * Creates a PhotoShowAct_ViewBinding for the given target and source, which does the view lookups
 * and click wiring.
 */
package com.belrorel.tinyscope.ui.activity.album;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoShowAct_ViewBinder implements ViewBinder<PhotoShowAct> {
  @Override
  public Unbinder bind(Finder finder, PhotoShowAct target, Object source) {
    return new PhotoShowAct_ViewBinding<>(target, finder, source);
  }
}
