/*
 * Butter Knife entry point for CommentAct: bind creates a CommentAct_ViewBinding for the target,
 * finder and source and returns it as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentAct_ViewBinder implements ViewBinder<CommentAct> {
  @Override
  public Unbinder bind(Finder finder, CommentAct target, Object source) {
    return new CommentAct_ViewBinding<>(target, finder, source);
  }
}
