package com.belrorel.tinyscope.ui.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the binding that fills MessagePrivateAct's view fields from the given source.
 */
public final class MessagePrivateAct_ViewBinder implements ViewBinder<MessagePrivateAct> {
  @Override
  public Unbinder bind(Finder finder, MessagePrivateAct target, Object source) {
    return new MessagePrivateAct_ViewBinding<>(target, finder, source);
  }
}
