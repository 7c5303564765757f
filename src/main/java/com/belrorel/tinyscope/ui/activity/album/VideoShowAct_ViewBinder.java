/*
 * Creates the binding object, which looks up the player view by its id and stores it on the
 * activity; unbinding clears that field.
 */
package com.belrorel.tinyscope.ui.activity.album;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoShowAct_ViewBinder implements ViewBinder<VideoShowAct> {
  @Override
  public Unbinder bind(Finder finder, VideoShowAct target, Object source) {
    return new VideoShowAct_ViewBinding<>(target, finder, source);
  }
}
