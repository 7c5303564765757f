/*
 * Gives ButterKnife the binding for an ExpansionCommunityDialog; each bind call builds a new
 * ExpansionCommunityDialog_ViewBinding.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpansionCommunityDialog_ViewBinder implements ViewBinder<ExpansionCommunityDialog> {
  @Override
  public Unbinder bind(Finder finder, ExpansionCommunityDialog target, Object source) {
    return new ExpansionCommunityDialog_ViewBinding<>(target, finder, source);
  }
}
