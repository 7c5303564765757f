/*
 * Returns a new MessageCommentAct_ViewBinding, which binds the views in its constructor. The
 * returned Unbinder releases them.
 */
package com.belrorel.tinyscope.ui.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageCommentAct_ViewBinder implements ViewBinder<MessageCommentAct> {
  @Override
  public Unbinder bind(Finder finder, MessageCommentAct target, Object source) {
    return new MessageCommentAct_ViewBinding<>(target, finder, source);
  }
}
