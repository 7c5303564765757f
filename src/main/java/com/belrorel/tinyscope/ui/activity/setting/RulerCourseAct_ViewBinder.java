/*
 * Hands RulerCourseAct's binding to Butterknife: bind creates a RulerCourseAct_ViewBinding for
 * target and returns it as its Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RulerCourseAct_ViewBinder implements ViewBinder<RulerCourseAct> {
  @Override
  public Unbinder bind(Finder finder, RulerCourseAct target, Object source) {
    return new RulerCourseAct_ViewBinding<>(target, finder, source);
  }
}
