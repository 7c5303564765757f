/*
 * Lets ButterKnife bind a ManualTinyScopeCamAct: bind simply builds a
 * ManualTinyScopeCamAct_ViewBinding, whose constructor performs the lookups and listener wiring.
 */
package com.belrorel.tinyscope.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManualTinyScopeCamAct_ViewBinder
    implements ViewBinder<ManualTinyScopeCamAct> {
  @Override
  public Unbinder bind(final Finder finder, final ManualTinyScopeCamAct target, Object source) {
    return new ManualTinyScopeCamAct_ViewBinding<>(target, finder, source);
  }
}
