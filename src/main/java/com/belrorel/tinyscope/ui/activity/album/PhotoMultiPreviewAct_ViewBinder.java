/*
 * Implements ButterKnife's ViewBinder for PhotoMultiPreviewAct; bind builds a
 * PhotoMultiPreviewAct_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.album;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoMultiPreviewAct_ViewBinder implements ViewBinder<PhotoMultiPreviewAct> {
  @Override
  public Unbinder bind(Finder finder, PhotoMultiPreviewAct target, Object source) {
    return new PhotoMultiPreviewAct_ViewBinding<>(target, finder, source);
  }
}
