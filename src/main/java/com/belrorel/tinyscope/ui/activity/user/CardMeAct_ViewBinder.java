/*
 * Creates the Butter Knife binding for a CardMeAct by handing the finder and source to
 * CardMeAct_ViewBinding.
 */
package com.belrorel.tinyscope.ui.activity.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardMeAct_ViewBinder implements ViewBinder<CardMeAct> {
  @Override
  public Unbinder bind(Finder finder, CardMeAct target, Object source) {
    return new CardMeAct_ViewBinding<>(target, finder, source);
  }
}
