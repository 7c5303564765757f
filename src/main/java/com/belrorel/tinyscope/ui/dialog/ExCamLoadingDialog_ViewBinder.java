/*
 * Gives ButterKnife the binding for an ExCamLoadingDialog; each bind call builds a new
 * ExCamLoadingDialog_ViewBinding.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamLoadingDialog_ViewBinder implements ViewBinder<ExCamLoadingDialog> {
  @Override
  public Unbinder bind(Finder finder, ExCamLoadingDialog target, Object source) {
    return new ExCamLoadingDialog_ViewBinding<>(target, finder, source);
  }
}
