/*
 * Butter Knife entry point for ProductVideoAct: bind creates the matching view binding and hands
 * it back as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductVideoAct_ViewBinder implements ViewBinder<ProductVideoAct> {
  @Override
  public Unbinder bind(Finder finder, ProductVideoAct target, Object source) {
    return new ProductVideoAct_ViewBinding<>(target, finder, source);
  }
}
