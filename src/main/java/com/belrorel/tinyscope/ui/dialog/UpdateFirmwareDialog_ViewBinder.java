/*
 * Factory for ButterKnife's bind step that creates an UpdateFirmwareDialog_ViewBinding for the
 * given dialog and view source.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateFirmwareDialog_ViewBinder implements ViewBinder<UpdateFirmwareDialog> {
  @Override
  public Unbinder bind(Finder finder, UpdateFirmwareDialog target, Object source) {
    return new UpdateFirmwareDialog_ViewBinding<>(target, finder, source);
  }
}
