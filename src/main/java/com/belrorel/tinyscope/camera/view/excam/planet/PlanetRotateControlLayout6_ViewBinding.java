/*
 * Fills all eight view fields of PlanetRotateControlLayout6, forwards clicks on the two item views
 * to its onClick, and reverses both in unbind. The four EditText fields are only looked up and get
 * no listeners, since PlanetRotateControlLayout6 reads them during onClick.
 */
package com.belrorel.tinyscope.camera.view.excam.planet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class PlanetRotateControlLayout6_ViewBinding<T extends PlanetRotateControlLayout6> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The item views are kept apart from the target's fields so unbind can remove the click
   * listeners after it has already nulled those fields.
   */
  private View leftItemView;

  private View rightItemView;

  public PlanetRotateControlLayout6_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivDirectionLeftLayoutPlanet = finder.findRequiredViewAsType(source, R.id.iv_direction_left_layout_planet_control, "field 'ivDirectionLeftLayoutPlanet'", ImageView.class);
    target.ivDirectionRightLayoutPlanet = finder.findRequiredViewAsType(source, R.id.iv_direction_right_layout_planet_control, "field 'ivDirectionRightLayoutPlanet'", ImageView.class);
    // findRequiredView fails with the given description when the id is absent. castView then
    // checks the type separately, so the same view serves as both the LinearLayout field and the
    // click source.
    view = finder.findRequiredView(source, R.id.item_direction_left_layout_planet_control, "field 'itemDirectionLeftLayoutPlanet' and method 'onClick'");
    target.itemDirectionLeftLayoutPlanet = finder.castView(view, R.id.item_direction_left_layout_planet_control, "field 'itemDirectionLeftLayoutPlanet'", LinearLayout.class);
    leftItemView = view;
    // Clicks go through ButterKnife's debouncing listener, which filters rapid repeat clicks
    // before calling target.onClick.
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
    target.etXSpeedLayoutPlanet = finder.findRequiredViewAsType(source, R.id.et_x_speed_layout_planet_control, "field 'etXSpeedLayoutPlanet'", EditText.class);
    target.etXSubdivisionLayoutPlanet = finder.findRequiredViewAsType(source, R.id.et_x_subdivision_layout_planet_control, "field 'etXSubdivisionLayoutPlanet'", EditText.class);
    target.etExerciseTimeLayoutPlanet = finder.findRequiredViewAsType(source, R.id.et_exercise_time_layout_planet_control, "field 'etExerciseTimeLayoutPlanet'", EditText.class);
    target.etIntervalTimeLayoutPlanet = finder.findRequiredViewAsType(source, R.id.et_interval_time_speed_layout_planet_control, "field 'etIntervalTimeLayoutPlanet'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDirectionLeftLayoutPlanet = null;
    target.ivDirectionRightLayoutPlanet = null;
    target.itemDirectionLeftLayoutPlanet = null;
    target.itemDirectionRightLayoutPlanet = null;
    target.etXSpeedLayoutPlanet = null;
    target.etXSubdivisionLayoutPlanet = null;
    target.etExerciseTimeLayoutPlanet = null;
    target.etIntervalTimeLayoutPlanet = null;

    // Removing the listeners stops clicks from reaching onClick after unbind, when its view fields
    // are already null.
    leftItemView.setOnClickListener(null);
    leftItemView = null;

    rightItemView.setOnClickListener(null);
    rightItemView = null;

    this.target = null;
  }
}
