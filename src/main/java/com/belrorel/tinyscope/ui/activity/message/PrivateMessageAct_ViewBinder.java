package com.belrorel.tinyscope.ui.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the binding that fills PrivateMessageAct's view fields from the given source.
 */
public final class PrivateMessageAct_ViewBinder implements ViewBinder<PrivateMessageAct> {
  @Override
  public Unbinder bind(Finder finder, PrivateMessageAct target, Object source) {
    return new PrivateMessageAct_ViewBinding<>(target, finder, source);
  }
}
