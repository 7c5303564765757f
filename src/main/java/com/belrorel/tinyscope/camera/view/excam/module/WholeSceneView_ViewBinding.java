/*
 * Fills the three view fields of a WholeSceneView by id from the source, each through a required
 * lookup, and unbind sets the same fields and its own target reference to null.
 */
package com.belrorel.tinyscope.camera.view.excam.module;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class WholeSceneView_ViewBinding<T extends WholeSceneView> implements Unbinder {
  protected T target;

  public WholeSceneView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rootWholeSceneView = finder.findRequiredViewAsType(source, R.id.root_whole_scene_view, "field 'rootWholeSceneView'", ConstraintLayout.class);
    target.ivWholeScene = finder.findRequiredViewAsType(source, R.id.iv_whole_scene, "field 'ivWholeScene'", ImageView.class);
    target.viewRectangle = finder.findRequiredView(source, R.id.view_rectangle, "field 'viewRectangle'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootWholeSceneView = null;
    target.ivWholeScene = null;
    target.viewRectangle = null;

    this.target = null;
  }
}
