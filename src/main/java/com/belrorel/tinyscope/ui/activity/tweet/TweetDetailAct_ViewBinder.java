/*
 * Lets ButterKnife create a TweetDetailAct_ViewBinding for a target and view source, returned as
 * the Unbinder that releases it.
 */
package com.belrorel.tinyscope.ui.activity.tweet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TweetDetailAct_ViewBinder implements ViewBinder<TweetDetailAct> {
  @Override
  public Unbinder bind(Finder finder, TweetDetailAct target, Object source) {
    return new TweetDetailAct_ViewBinding<>(target, finder, source);
  }
}
