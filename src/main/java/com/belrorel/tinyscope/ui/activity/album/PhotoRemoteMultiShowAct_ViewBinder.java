/*
 * Adapts PhotoRemoteMultiShowAct to ButterKnife's ViewBinder: bind creates the activity's
 * ViewBinding, which does all lookups, and returns it as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.album;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoRemoteMultiShowAct_ViewBinder implements ViewBinder<PhotoRemoteMultiShowAct> {
  @Override
  public Unbinder bind(Finder finder, PhotoRemoteMultiShowAct target, Object source) {
    return new PhotoRemoteMultiShowAct_ViewBinding<>(target, finder, source);
  }
}
