/*
 * Adapts ManualTinyScopeAct to ButterKnife's ViewBinder: bind hands finder, target and source to a
 * new ManualTinyScopeAct_ViewBinding, whose constructor does every view lookup.
 */
package com.belrorel.tinyscope.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManualTinyScopeAct_ViewBinder
    implements ViewBinder<ManualTinyScopeAct> {
  @Override
  public Unbinder bind(final Finder finder, final ManualTinyScopeAct target, Object source) {
    return new ManualTinyScopeAct_ViewBinding<>(target, finder, source);
  }
}
