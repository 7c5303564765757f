/*
 * Lets ButterKnife bind an AlbumMultiSelectAct by building an AlbumMultiSelectAct_ViewBinding over
 * the given finder and source.
 */
package com.belrorel.tinyscope.ui.activity.album;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlbumMultiSelectAct_ViewBinder implements ViewBinder<AlbumMultiSelectAct> {
  @Override
  public Unbinder bind(Finder finder, final AlbumMultiSelectAct target, Object source) {
    return new AlbumMultiSelectAct_ViewBinding<>(target, finder, source);
  }
}
