/*
 * Implements ButterKnife's ViewBinder for PhotoMultiShowAct; bind builds a
 * PhotoMultiShowAct_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.album;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoMultiShowAct_ViewBinder implements ViewBinder<PhotoMultiShowAct> {
  @Override
  public Unbinder bind(Finder finder, PhotoMultiShowAct target, Object source) {
    return new PhotoMultiShowAct_ViewBinding<>(target, finder, source);
  }
}
