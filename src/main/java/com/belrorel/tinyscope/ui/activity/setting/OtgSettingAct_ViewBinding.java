/*
 * Fills the view fields of an OtgSettingAct and routes clicks on its back icon, check row and
 * course row to onViewClicked; unbind reverses it. Clickable views are found, cast, kept in
 * private fields and given debouncing listeners, while the result text view is only found and
 * cast. A second unbind throws IllegalStateException because the first one nulls target.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class OtgSettingAct_ViewBinding<T extends OtgSettingAct> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the next two fields do the same for the
   * two rows.
   */
  private View view2131362551;

  private View view2131362213;

  private View view2131362345;

  public OtgSettingAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view fails at once, with the quoted description naming the field and method it was
    // needed for.
    view = finder.findRequiredView(source, R.id.iv_back_activity_otg_setting, "field 'ivBackActivityOtgSetting' and method 'onViewClicked'");
    target.ivBackActivityOtgSetting = finder.castView(view, R.id.iv_back_activity_otg_setting, "field 'ivBackActivityOtgSetting'", ImageView.class);
    view2131362551 = view;
    // The debouncing listener ignores clicks that follow one it has just passed on, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_check_otg_activity_otg_setting, "field 'itemCheckOtgActivityOtgSetting' and method 'onViewClicked'");
    target.itemCheckOtgActivityOtgSetting = finder.castView(view, R.id.item_check_otg_activity_otg_setting, "field 'itemCheckOtgActivityOtgSetting'", RelativeLayout.class);
    view2131362213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_otg_course_activity_otg_setting, "field 'itemOtgCourseActivityOtgSetting' and method 'onViewClicked'");
    target.itemOtgCourseActivityOtgSetting = finder.castView(view, R.id.item_otg_course_activity_otg_setting, "field 'itemOtgCourseActivityOtgSetting'", RelativeLayout.class);
    view2131362345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached, so unbind has nothing to detach for this view.
    target.tvOtgResultActivityOtgSetting = finder.findRequiredViewAsType(source, R.id.tv_otg_result_activity_otg_setting, "field 'tvOtgResultActivityOtgSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityOtgSetting = null;
    target.itemCheckOtgActivityOtgSetting = null;
    target.itemOtgCourseActivityOtgSetting = null;
    target.tvOtgResultActivityOtgSetting = null;

    view2131362551.setOnClickListener(null);
    view2131362551 = null;
    view2131362213.setOnClickListener(null);
    view2131362213 = null;
    view2131362345.setOnClickListener(null);
    view2131362345 = null;

    this.target = null;
  }
}
