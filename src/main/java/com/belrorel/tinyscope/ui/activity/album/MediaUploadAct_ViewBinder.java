/*
 * Lets ButterKnife bind a MediaUploadAct by returning a MediaUploadAct_ViewBinding, whose
 * constructor does every lookup and whose unbind undoes them.
 */
package com.belrorel.tinyscope.ui.activity.album;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MediaUploadAct_ViewBinder implements ViewBinder<MediaUploadAct> {
  @Override
  public Unbinder bind(Finder finder, final MediaUploadAct target, Object source) {
    return new MediaUploadAct_ViewBinding<>(target, finder, source);
  }
}
