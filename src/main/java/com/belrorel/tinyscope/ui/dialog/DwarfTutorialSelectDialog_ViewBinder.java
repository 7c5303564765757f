/*
 * Entry point ButterKnife uses for DwarfTutorialSelectDialog: bind constructs and returns a
 * DwarfTutorialSelectDialog_ViewBinding, which does the click wiring.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DwarfTutorialSelectDialog_ViewBinder implements ViewBinder<com.belrorel.tinyscope.ui.dialog.DwarfTutorialSelectDialog> {
  @Override
  public Unbinder bind(Finder finder, com.belrorel.tinyscope.ui.dialog.DwarfTutorialSelectDialog target,
      Object source) {
    return new com.belrorel.tinyscope.ui.dialog.DwarfTutorialSelectDialog_ViewBinding<>(target, finder, source);
  }
}
