/*
 * Lets ButterKnife bind a FirmwareUpdateAct by creating a FirmwareUpdateAct_ViewBinding that does
 * the lookups and click wiring.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FirmwareUpdateAct_ViewBinder
  implements ViewBinder<FirmwareUpdateAct> {
  @Override
  public Unbinder bind(Finder finder, FirmwareUpdateAct target, Object source) {
    return new FirmwareUpdateAct_ViewBinding<>(target, finder, source);
  }
}
