/*
 * Hands the library's bind request for AlbumAct to a new AlbumAct_ViewBinding, which also serves
 * as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.album;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlbumAct_ViewBinder implements ViewBinder<AlbumAct> {
  @Override
  public Unbinder bind(Finder finder, AlbumAct target, Object source) {
    return new AlbumAct_ViewBinding<>(target, finder, source);
  }
}
