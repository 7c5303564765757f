/*
 * Looks up the course dialog's cancel and confirm views, assigns them to the dialog's fields, and
 * sends clicks on either view to onViewClicked with the clicked view. The dialog tells the two
 * apart by id. Both views are kept so unbind() can remove their listeners and null the fields. A
 * second unbind() throws because the target is already cleared.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class CalibrationCourseDialog_ViewBinding<T extends CalibrationCourseDialog> implements Unbinder {
  protected T target;

  private View tvCancelDialogCalibrationCourseView;

  private View tvConfirmDialogCalibrationCourseView;

  public CalibrationCourseDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without the cancel id fails when binding.
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_calibration_course, "field 'tvCancelDialogCalibrationCourse' and method 'onViewClicked'");
    target.tvCancelDialogCalibrationCourse = finder.castView(view, R.id.tv_cancel_dialog_calibration_course, "field 'tvCancelDialogCalibrationCourse'", TextView.class);
    tvCancelDialogCalibrationCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for the second view; its own field keeps a reference for
    // unbind().
    view = finder.findRequiredView(source, R.id.tv_confirm_dialog_calibration_course, "field 'tvConfirmDialogCalibrationCourse' and method 'onViewClicked'");
    target.tvConfirmDialogCalibrationCourse = finder.castView(view, R.id.tv_confirm_dialog_calibration_course, "field 'tvConfirmDialogCalibrationCourse'", TextView.class);
    tvConfirmDialogCalibrationCourseView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancelDialogCalibrationCourse = null;
    target.tvConfirmDialogCalibrationCourse = null;

    // Both click listeners are removed so the views no longer call into a dialog that has been
    // unbound.
    tvCancelDialogCalibrationCourseView.setOnClickListener(null);
    tvCancelDialogCalibrationCourseView = null;
    tvConfirmDialogCalibrationCourseView.setOnClickListener(null);
    tvConfirmDialogCalibrationCourseView = null;

    this.target = null;
  }
}
