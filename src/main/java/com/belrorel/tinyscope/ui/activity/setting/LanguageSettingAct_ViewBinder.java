/*
 * Hands LanguageSettingAct's binding to Butterknife: bind builds a LanguageSettingAct_ViewBinding
 * for target and returns it as the Unbinder that later clears it.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LanguageSettingAct_ViewBinder implements ViewBinder<LanguageSettingAct> {
  @Override
  public Unbinder bind(Finder finder, LanguageSettingAct target, Object source) {
    return new LanguageSettingAct_ViewBinding<>(target, finder, source);
  }
}
