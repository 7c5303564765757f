/*
 * Binds the back ImageView of RulerCourseAct's layout into the target's field and sends its clicks
 * to target.onClick(). unbind() undoes both steps and can run only once.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class RulerCourseAct_ViewBinding<T extends RulerCourseAct> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind() can detach its listener after the target field is cleared.
   */
  private View view2131296516;

  public RulerCourseAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back_activity_ruler_course, "field 'ivBackActivityRulerCourse' and method 'onClick'");
    target.ivBackActivityRulerCourse = finder.castView(view, R.id.iv_back_activity_ruler_course, "field 'ivBackActivityRulerCourse'", ImageView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityRulerCourse = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;

    this.target = null;
  }
}
