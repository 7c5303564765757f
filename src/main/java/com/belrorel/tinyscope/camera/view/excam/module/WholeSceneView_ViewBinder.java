/*
 * Factory that ButterKnife calls to bind a WholeSceneView, returning a new
 * WholeSceneView_ViewBinding that looks up the fields and can later clear them.
 */
package com.belrorel.tinyscope.camera.view.excam.module;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WholeSceneView_ViewBinder
  implements ViewBinder<WholeSceneView> {
  @Override
  public Unbinder bind(Finder finder, WholeSceneView target, Object source) {
    return new WholeSceneView_ViewBinding<>(target, finder, source);
  }
}
