/*
 * Lets ButterKnife bind a CamTutorialSelectDialog: bind builds a
 * CamTutorialSelectDialog_ViewBinding, which wires the click targets and acts as the Unbinder.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CamTutorialSelectDialog_ViewBinder implements ViewBinder<CamTutorialSelectDialog> {
  @Override
  public Unbinder bind(Finder finder, CamTutorialSelectDialog target, Object source) {
    return new CamTutorialSelectDialog_ViewBinding<>(target, finder, source);
  }
}
