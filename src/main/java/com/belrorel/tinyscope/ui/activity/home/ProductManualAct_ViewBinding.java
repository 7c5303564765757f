/*
 * Connects ProductManualAct to its layout. The constructor finds five required views by id and
 * casts three of them into the activity's back-button and manual-item fields. All five get a
 * debouncing click listener that forwards to the shared onViewClicked. Each view is kept here as
 * well, so unbind can clear the three fields, detach all five listeners and drop the target. A
 * second unbind call throws.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ProductManualAct_ViewBinding<T extends ProductManualAct> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable view, held so unbind can reach even views the activity keeps no
   * field for, such as the dwarf and planet items.
   */
  private View view2131362557;

  private View view2131362426;

  private View view2131362422;

  private View view2131362423;

  private View view2131362427;

  public ProductManualAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the source, so every
    // id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back_activity_product_manual, "field 'ivBackActivityProductManual' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the activity's
    // field.
    target.ivBackActivityProductManual = finder.castView(view, R.id.iv_back_activity_product_manual, "field 'ivBackActivityProductManual'", ImageView.class);
    view2131362557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tinyscope_manual_activity_product_manual, "field 'itemTinyscopeManualActivityProductManual' and method 'onViewClicked'");
    target.itemTinyscopeManualActivityProductManual = finder.castView(view, R.id.item_tinyscope_manual_activity_product_manual, "field 'itemTinyscopeManualActivityProductManual'", FrameLayout.class);
    view2131362426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tinyscope_cam_manual_activity_product_manual, "field 'itemTinyscopeCamManualActivityProductManual' and method 'onViewClicked'");
    target.itemTinyscopeCamManualActivityProductManual = finder.castView(view, R.id.item_tinyscope_cam_manual_activity_product_manual, "field 'itemTinyscopeCamManualActivityProductManual'", FrameLayout.class);
    view2131362422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dwarf item is looked up only for its click, so no castView or field assignment follows;
    // the planet item below is handled the same way.
    view = finder.findRequiredView(source, R.id.item_tinyscope_dwarf_manual_activity_product_manual, "method 'onViewClicked'");
    view2131362423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tinyscope_planet_manual_activity_product_manual, "method 'onViewClicked'");
    view2131362427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBackActivityProductManual = null;
    target.itemTinyscopeManualActivityProductManual = null;
    target.itemTinyscopeCamManualActivityProductManual = null;

    // Each listener captures target, so it is detached before the reference is dropped; otherwise
    // the view would keep the activity reachable.
    view2131362557.setOnClickListener(null);
    view2131362557 = null;
    view2131362426.setOnClickListener(null);
    view2131362426 = null;
    view2131362422.setOnClickListener(null);
    view2131362422 = null;
    view2131362423.setOnClickListener(null);
    view2131362423 = null;
    view2131362427.setOnClickListener(null);
    view2131362427 = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
