/*
 * Fills the four view fields of PlanetRotateControlLayout and clears them in unbind, attaching no
 * listeners; the target sets its own touch listeners in init once these fields are filled.
 * findRequiredViewAsType fails binding when an id is missing or the view is not the requested
 * type.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class PlanetRotateControlLayout_ViewBinding<T extends PlanetRotateControlLayout> implements Unbinder {
  protected T target;

  public PlanetRotateControlLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivDirectionLeftLayoutPlanet = finder.findRequiredViewAsType(source, R.id.iv_direction_left_layout_planet_control, "field 'ivDirectionLeftLayoutPlanet'", ImageView.class);
    target.ivDirectionRightLayoutPlanet = finder.findRequiredViewAsType(source, R.id.iv_direction_right_layout_planet_control, "field 'ivDirectionRightLayoutPlanet'", ImageView.class);
    target.itemDirectionLeftLayoutPlanet = finder.findRequiredViewAsType(source, R.id.item_direction_left_layout_planet_control, "field 'itemDirectionLeftLayoutPlanet'", LinearLayout.class);
    target.itemDirectionRightLayoutPlanet = finder.findRequiredViewAsType(source, R.id.item_direction_right_layout_planet_control, "field 'itemDirectionRightLayoutPlanet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDirectionLeftLayoutPlanet = null;
    target.ivDirectionRightLayoutPlanet = null;
    target.itemDirectionLeftLayoutPlanet = null;
    target.itemDirectionRightLayoutPlanet = null;

    this.target = null;
  }
}
