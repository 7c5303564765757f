/*
 * Gives ButterKnife's binder lookup a way to build the FirmwareUpdateAct binding, whose returned
 * Unbinder the caller keeps and later calls unbind on.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FirmwareUpdateAct_ViewBinder implements ViewBinder<FirmwareUpdateAct> {
  @Override
  public Unbinder bind(Finder finder, FirmwareUpdateAct target, Object source) {
    return new FirmwareUpdateAct_ViewBinding<>(target, finder, source);
  }
}
