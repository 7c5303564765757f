/*
 * Binds SettingAct by creating a new SettingAct_ViewBinding. The caller keeps it so it can later
 * call unbind().
 */
package com.belrorel.tinyscope.ui.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingAct_ViewBinder implements ViewBinder<SettingAct> {
  @Override
  public Unbinder bind(Finder finder, SettingAct target, Object source) {
    return new SettingAct_ViewBinding<>(target, finder, source);
  }
}
