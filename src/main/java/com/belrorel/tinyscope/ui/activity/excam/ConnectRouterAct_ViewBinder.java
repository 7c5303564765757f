/*
 * Creates ConnectRouterAct's view bindings for a target and source, returning them as the Unbinder
 * that later clears them.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConnectRouterAct_ViewBinder implements ViewBinder<ConnectRouterAct> {
  @Override
  public Unbinder bind(Finder finder, ConnectRouterAct target, Object source) {
    return new ConnectRouterAct_ViewBinding<>(target, finder, source);
  }
}
