/*
 * Connects a PlanetPitchControlLayout5 to its inflated views. The constructor looks up both arrow
 * icons and both rows by id and makes each row's clicks call the layout's onClick. unbind undoes
 * all of it, and can do so once.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class PlanetPitchControlLayout5_ViewBinding<T extends PlanetPitchControlLayout5> implements Unbinder {
  protected T target;

  /**
   * The row views are kept here as well, so unbind can remove their listeners after the layout's
   * own fields are nulled.
   */
  private View itemDirectionUpView;

  private View itemDirectionDownView;

  public PlanetPitchControlLayout5_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivDirectionUpLayoutPlanet = finder.findRequiredViewAsType(source, R.id.iv_direction_up_layout_planet_control, "field 'ivDirectionUpLayoutPlanet'", ImageView.class);
    target.ivDirectionDownLayoutPlanet = finder.findRequiredViewAsType(source, R.id.iv_direction_down_layout_planet_control, "field 'ivDirectionDownLayoutPlanet'", ImageView.class);
    // The row is looked up as a plain View, kept for its listener, then cast to LinearLayout for
    // the layout's field.
    view = finder.findRequiredView(source, R.id.item_direction_up_layout_planet_control, "field 'itemDirectionUpLayoutPlanet' and method 'onClick'");
    target.itemDirectionUpLayoutPlanet = finder.castView(view, R.id.item_direction_up_layout_planet_control, "field 'itemDirectionUpLayoutPlanet'", LinearLayout.class);
    itemDirectionUpView = view;
    // The debounced listener suppresses repeat clicks arriving in quick succession before passing
    // a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_direction_down_layout_planet_control, "field 'itemDirectionDownLayoutPlanet' and method 'onClick'");
    target.itemDirectionDownLayoutPlanet = finder.castView(view, R.id.item_direction_down_layout_planet_control, "field 'itemDirectionDownLayoutPlanet'", LinearLayout.class);
    itemDirectionDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

    itemDirectionUpView.setOnClickListener(null);
    itemDirectionUpView = null;
    itemDirectionDownView.setOnClickListener(null);
    itemDirectionDownView = null;

    this.target = null;
  }
}
