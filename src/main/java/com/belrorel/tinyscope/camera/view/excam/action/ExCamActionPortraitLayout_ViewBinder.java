/*
 * Implements ButterKnife's ViewBinder for the portrait toolbar: bind hands the target and view
 * source to a new ExCamActionPortraitLayout_ViewBinding, which does all the field assignment and
 * acts as the returned Unbinder.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExCamActionPortraitLayout_ViewBinder implements ViewBinder<ExCamActionPortraitLayout> {
  @Override
  public Unbinder bind(Finder finder, ExCamActionPortraitLayout target, Object source) {
    return new ExCamActionPortraitLayout_ViewBinding<>(target, finder, source);
  }
}
