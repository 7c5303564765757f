/*
 * Fills a PlanetPitchControlLayout's two arrow icons and two rows by id, and clears them again in
 * unbind. It attaches no listeners, since the layout registers its own touch listener on all four
 * views after binding.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class PlanetPitchControlLayout_ViewBinding<T extends PlanetPitchControlLayout> implements Unbinder {
  protected T target;

  public PlanetPitchControlLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivDirectionUpLayoutPlanet = finder.findRequiredViewAsType(source, R.id.iv_direction_up_layout_planet_control, "field 'ivDirectionUpLayoutPlanet'", ImageView.class);
    target.ivDirectionDownLayoutPlanet = finder.findRequiredViewAsType(source, R.id.iv_direction_down_layout_planet_control, "field 'ivDirectionDownLayoutPlanet'", ImageView.class);
    // The rows are looked up directly as LinearLayout; no View copy is kept, because there is no
    // listener to remove later.
    target.itemDirectionUpLayoutPlanet = finder.findRequiredViewAsType(source, R.id.item_direction_up_layout_planet_control, "field 'itemDirectionUpLayoutPlanet'", LinearLayout.class);
    target.itemDirectionDownLayoutPlanet = finder.findRequiredViewAsType(source, R.id.item_direction_down_layout_planet_control, "field 'itemDirectionDownLayoutPlanet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDirectionUpLayoutPlanet = null;
    target.ivDirectionDownLayoutPlanet = null;
    target.itemDirectionUpLayoutPlanet = null;
    target.itemDirectionDownLayoutPlanet = null;

    this.target = null;
  }
}
