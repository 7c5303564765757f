/*
 * ButterKnife view binder that builds an ExCamControlPortraitLayout_ViewBinding for the given
 * target layout and view source and returns it as the Unbinder.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamControlPortraitLayout_ViewBinder implements ViewBinder<ExCamControlPortraitLayout> {
  @Override public Unbinder bind(Finder finder, ExCamControlPortraitLayout target, Object source) {
    return new ExCamControlPortraitLayout_ViewBinding<>(target, finder, source);
  }
}
