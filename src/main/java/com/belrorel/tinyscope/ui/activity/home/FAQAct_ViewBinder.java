/*
 * Creates the view binding for the FAQ menu activity and returns it as the Unbinder the caller
 * uses to release the views later.
 */
package com.belrorel.tinyscope.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FAQAct_ViewBinder implements ViewBinder<FAQAct> {
  @Override
  public Unbinder bind(Finder finder, FAQAct target, Object source) {
    return new FAQAct_ViewBinding<>(target, finder, source);
  }
}
