/*
 * Lets ButterKnife bind a FeedbackAct by building a FeedbackAct_ViewBinding for the given finder
 * and view source.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackAct_ViewBinder implements ViewBinder<FeedbackAct> {
  @Override
  public Unbinder bind(Finder finder, FeedbackAct target, Object source) {
    // The returned Unbinder is the binding itself, and its unbind clears what the constructor set.
    return new FeedbackAct_ViewBinding<>(target, finder, source);
  }
}
