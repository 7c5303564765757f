/*
 * Creates the view binding for the TinyScope Cam FAQ page and returns it as an Unbinder, so the
 * caller can later release the back icon.
 */
package com.belrorel.tinyscope.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FAQTinyScopeCamAct_ViewBinder implements ViewBinder<FAQTinyScopeCamAct> {
  @Override
  public Unbinder bind(Finder finder, FAQTinyScopeCamAct target, Object source) {
    return new FAQTinyScopeCamAct_ViewBinding<>(target, finder, source);
  }
}
