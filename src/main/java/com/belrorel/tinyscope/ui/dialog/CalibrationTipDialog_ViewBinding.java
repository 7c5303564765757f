/*
 * Looks up the tip dialog's negative and positive views, assigns them to the dialog's fields, and
 * sends clicks on either one to onViewClicked with the clicked view. The dialog branches on that
 * view's id. Both views are kept so unbind() can detach their listeners. unbind() runs once; a
 * second call throws.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class CalibrationTipDialog_ViewBinding<T extends CalibrationTipDialog> implements Unbinder {
  protected T target;

  private View tvNegativeDialogCalibrationTipView;

  private View tvPositiveDialogCalibrationTipView;

  public CalibrationTipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without the negative id fails when binding.
    view = finder.findRequiredView(source, R.id.tv_negative_dialog_calibration_tip, "field 'tvNegativeDialogCalibrationTip' and method 'onViewClicked'");
    target.tvNegativeDialogCalibrationTip = finder.castView(view, R.id.tv_negative_dialog_calibration_tip, "field 'tvNegativeDialogCalibrationTip'", TextView.class);
    tvNegativeDialogCalibrationTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused here; the dedicated field holds the reference that
    // unbind() needs.
    view = finder.findRequiredView(source, R.id.tv_positive_dialog_calibration_tip, "field 'tvPositiveDialogCalibrationTip' and method 'onViewClicked'");
    target.tvPositiveDialogCalibrationTip = finder.castView(view, R.id.tv_positive_dialog_calibration_tip, "field 'tvPositiveDialogCalibrationTip'", TextView.class);
    tvPositiveDialogCalibrationTipView = view;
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

    target.tvNegativeDialogCalibrationTip = null;
    target.tvPositiveDialogCalibrationTip = null;

    // Both listeners are cleared so clicks no longer reach an unbound dialog.
    tvNegativeDialogCalibrationTipView.setOnClickListener(null);
    tvNegativeDialogCalibrationTipView = null;
    tvPositiveDialogCalibrationTipView.setOnClickListener(null);
    tvPositiveDialogCalibrationTipView = null;

    this.target = null;
  }
}
