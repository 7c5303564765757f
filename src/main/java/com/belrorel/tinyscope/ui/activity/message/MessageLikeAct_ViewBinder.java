/*
 * Builds a MessageLikeAct_ViewBinding for the target and returns it as the Unbinder that later
 * releases the views.
 */
package com.belrorel.tinyscope.ui.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageLikeAct_ViewBinder implements ViewBinder<MessageLikeAct> {
  @Override
  public Unbinder bind(Finder finder, MessageLikeAct target, Object source) {
    return new MessageLikeAct_ViewBinding<>(target, finder, source);
  }
}
