/*
 * Connects ModifyWifiChannelAct to its view binding by building a
 * ModifyWifiChannelAct_ViewBinding, whose constructor does every lookup and which is returned as
 * the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyWifiChannelAct_ViewBinder implements ViewBinder<ModifyWifiChannelAct> {
  @Override
  public Unbinder bind(Finder finder, ModifyWifiChannelAct target, Object source) {
    return new ModifyWifiChannelAct_ViewBinding<>(target, finder, source);
  }
}
