/*
 * Butter Knife entry point for ProductManualAct: bind creates a ProductManualAct_ViewBinding,
 * which does every lookup, and returns it as the Unbinder that later releases them.
 */
package com.belrorel.tinyscope.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductManualAct_ViewBinder implements ViewBinder<ProductManualAct> {
  @Override
  public Unbinder bind(Finder finder, ProductManualAct target, Object source) {
    return new ProductManualAct_ViewBinding<>(target, finder, source);
  }
}
