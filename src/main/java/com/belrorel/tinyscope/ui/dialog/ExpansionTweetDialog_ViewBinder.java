/*
 * bind returns an ExpansionTweetDialog_ViewBinding that finds the eight rows in source, fills
 * target's fields and clears them again on unbind.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpansionTweetDialog_ViewBinder implements ViewBinder<ExpansionTweetDialog> {
  @Override
  public Unbinder bind(Finder finder, ExpansionTweetDialog target, Object source) {
    return new ExpansionTweetDialog_ViewBinding<>(target, finder, source);
  }
}
