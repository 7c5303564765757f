/*
 * Hands OtgSettingAct's binding to Butterknife: bind builds an OtgSettingAct_ViewBinding for
 * target and returns it as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtgSettingAct_ViewBinder implements ViewBinder<OtgSettingAct> {
  @Override
  public Unbinder bind(Finder finder, OtgSettingAct target, Object source) {
    return new OtgSettingAct_ViewBinding<>(target, finder, source);
  }
}
