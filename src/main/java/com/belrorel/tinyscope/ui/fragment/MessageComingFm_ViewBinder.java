/*
 * Implements Butter Knife's ViewBinder for MessageComingFm: bind builds a
 * MessageComingFm_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.belrorel.tinyscope.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageComingFm_ViewBinder implements ViewBinder<MessageComingFm> {
  @Override
  public Unbinder bind(final Finder finder, final MessageComingFm target, Object source) {
    return new MessageComingFm_ViewBinding<>(target, finder, source);
  }
}
