/*
 * Implements ButterKnife's ViewBinder for ManualTinyScopeDwarfAct by creating a
 * ManualTinyScopeDwarfAct_ViewBinding, which does the actual view lookups and click wiring.
 */
package com.belrorel.tinyscope.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManualTinyScopeDwarfAct_ViewBinder
    implements ViewBinder<ManualTinyScopeDwarfAct> {
  @Override
  public Unbinder bind(final Finder finder, final ManualTinyScopeDwarfAct target, Object source) {
    return new ManualTinyScopeDwarfAct_ViewBinding<>(target, finder, source);
  }
}
