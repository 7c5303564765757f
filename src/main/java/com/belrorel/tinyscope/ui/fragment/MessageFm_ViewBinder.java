/*
 * Creates the MessageFm_ViewBinding that binds a fragment's views from the given source and
 * returns it as the Unbinder used to release them.
 */
package com.belrorel.tinyscope.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageFm_ViewBinder implements ViewBinder<MessageFm> {
  @Override
  public Unbinder bind(Finder finder, MessageFm target, Object source) {
    return new MessageFm_ViewBinding<>(target, finder, source);
  }
}
