/*
 * Entry point ButterKnife uses for CommunityGuidelinesDialog: bind creates a
 * CommunityGuidelinesDialog_ViewBinding, whose constructor does all the lookups and click wiring,
 * and returns it as the Unbinder.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityGuidelinesDialog_ViewBinder implements ViewBinder<com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog> {
  @Override
  public Unbinder bind(Finder finder, com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog target,
      Object source) {
    return new com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog_ViewBinding<>(target, finder, source);
  }
}
