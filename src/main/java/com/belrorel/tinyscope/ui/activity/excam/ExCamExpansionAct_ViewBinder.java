/*
 * Creates ExCamExpansionAct's view bindings for a target and source, and returns them as the
 * Unbinder used later to clear them.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamExpansionAct_ViewBinder implements ViewBinder<ExCamExpansionAct> {
  @Override
  public Unbinder bind(Finder finder, ExCamExpansionAct target, Object source) {
    return new ExCamExpansionAct_ViewBinding<>(target, finder, source);
  }
}
