/*
 * Fills the view fields of PlanetRotateControlLayout5, forwards clicks on the two item views to
 * its onClick, and undoes all of it in unbind. Both item views are remembered so unbind can detach
 * their listeners.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class PlanetRotateControlLayout5_ViewBinding<T extends PlanetRotateControlLayout5> implements Unbinder {
  protected T target;

  private View leftItemView;

  private View rightItemView;

  public PlanetRotateControlLayout5_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivDirectionLeftLayoutPlanet = finder.findRequiredViewAsType(source, R.id.iv_direction_left_layout_planet_control, "field 'ivDirectionLeftLayoutPlanet'", ImageView.class);
    target.ivDirectionRightLayoutPlanet = finder.findRequiredViewAsType(source, R.id.iv_direction_right_layout_planet_control, "field 'ivDirectionRightLayoutPlanet'", ImageView.class);
    // The description names both the field and the method so a lookup failure message points at
    // both; castView then checks the view is a LinearLayout.
    view = finder.findRequiredView(source, R.id.item_direction_left_layout_planet_control, "field 'itemDirectionLeftLayoutPlanet' and method 'onClick'");
    target.itemDirectionLeftLayoutPlanet = finder.castView(view, R.id.item_direction_left_layout_planet_control, "field 'itemDirectionLeftLayoutPlanet'", LinearLayout.class);
    leftItemView = view;
    // Clicks pass through ButterKnife's debouncing listener, which filters rapid repeat clicks
    // before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_direction_right_layout_planet_control, "field 'itemDirectionRightLayoutPlanet' and method 'onClick'");
    target.itemDirectionRightLayoutPlanet = finder.castView(view, R.id.item_direction_right_layout_planet_control, "field 'itemDirectionRightLayoutPlanet'", LinearLayout.class);
    rightItemView = view;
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
    // A second unbind throws instead of doing nothing, since target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDirectionLeftLayoutPlanet = null;
    target.ivDirectionRightLayoutPlanet = null;
    target.itemDirectionLeftLayoutPlanet = null;
    target.itemDirectionRightLayoutPlanet = null;

    leftItemView.setOnClickListener(null);
    leftItemView = null;

    rightItemView.setOnClickListener(null);
    rightItemView = null;

    this.target = null;
  }
}
