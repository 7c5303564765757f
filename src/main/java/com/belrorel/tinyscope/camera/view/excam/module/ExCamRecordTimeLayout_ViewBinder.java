/*
 * Hands ButterKnife a new ExCamRecordTimeLayout_ViewBinding for the target, which looks up the
 * views from the given source.
 */
package com.belrorel.tinyscope.camera.view.excam.module;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamRecordTimeLayout_ViewBinder implements ViewBinder<ExCamRecordTimeLayout> {
  @Override
  public Unbinder bind(Finder finder, final ExCamRecordTimeLayout target, Object source) {
    return new ExCamRecordTimeLayout_ViewBinding<>(target, finder, source);
  }
}
