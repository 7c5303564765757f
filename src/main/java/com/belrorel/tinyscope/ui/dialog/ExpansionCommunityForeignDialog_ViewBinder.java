/*
 * bind builds an ExpansionCommunityForeignDialog_ViewBinding that finds views in source, fills
 * target's fields and returns the Unbinder that later clears them.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpansionCommunityForeignDialog_ViewBinder implements ViewBinder<ExpansionCommunityForeignDialog> {
  @Override
  public Unbinder bind(Finder finder, ExpansionCommunityForeignDialog target, Object source) {
    return new ExpansionCommunityForeignDialog_ViewBinding<>(target, finder, source);
  }
}
