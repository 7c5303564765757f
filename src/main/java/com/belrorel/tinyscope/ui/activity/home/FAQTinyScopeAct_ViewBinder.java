/*
 * Creates the view binding for the TinyScope FAQ page and hands it back as an Unbinder, so the
 * caller can later release the back icon.
 */
package com.belrorel.tinyscope.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FAQTinyScopeAct_ViewBinder implements ViewBinder<FAQTinyScopeAct> {
  @Override
  public Unbinder bind(Finder finder, FAQTinyScopeAct target, Object source) {
    return new FAQTinyScopeAct_ViewBinding<>(target, finder, source);
  }
}
