/*
 * Creates the binding that attaches the course dialog's cancel and confirm views, and returns it
 * as the Unbinder that detaches them.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CalibrationCourseDialog_ViewBinder implements ViewBinder<CalibrationCourseDialog> {
  @Override
  public Unbinder bind(Finder finder, CalibrationCourseDialog target, Object source) {
    return new CalibrationCourseDialog_ViewBinding<>(target, finder, source);
  }
}
