/*
 * Butter Knife binder that creates a BlacklistSettingAct_ViewBinding for the target, whose
 * returned Unbinder later releases the views.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlacklistSettingAct_ViewBinder implements ViewBinder<BlacklistSettingAct> {
  @Override
  public Unbinder bind(Finder finder, BlacklistSettingAct target, Object source) {
    return new BlacklistSettingAct_ViewBinding<>(target, finder, source);
  }
}
