/*
 * Connects DateSelectDialog to its layout. The constructor stores the title, the three WheelViews
 * and the cancel and confirm views in the dialog's package-visible fields. It routes taps on
 * cancel and confirm to onViewClicked through a debouncing listener. It must run before the dialog
 * uses those fields, which is why the dialog's onCreate calls ButterKnife.bind before touching
 * them. unbind nulls every field, detaches both click listeners and drops the target. A second
 * unbind throws.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.WheelView;

public class DateSelectDialog_ViewBinding<T extends com.belrorel.tinyscope.ui.dialog.DateSelectDialog> implements Unbinder {
  protected T target;

  private View view2131363217;

  private View view2131363244;

  public DateSelectDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The title and the wheels are only assigned, not wired. The wheels' selection listeners are
    // set by the dialog itself in onCreate.
    target.tvTitleDialogSelectDate = finder.findRequiredViewAsType(source, R.id.tv_title_dialog_select_date, "field 'tvTitleDialogSelectDate'", TextView.class);
    target.wvYearDialogSelectDate = finder.findRequiredViewAsType(source, R.id.wv_year_dialog_select_date, "field 'wvYearDialogSelectDate'", WheelView.class);
    target.wvMonthDialogSelectDate = finder.findRequiredViewAsType(source, R.id.wv_month_dialog_select_date, "field 'wvMonthDialogSelectDate'", WheelView.class);
    target.wvDayDialogSelectDate = finder.findRequiredViewAsType(source, R.id.wv_day_dialog_select_date, "field 'wvDayDialogSelectDate'", WheelView.class);
    // The string only names the field and method in the error thrown when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_select_date, "field 'tvCancelDialogSelectDate' and method 'onViewClicked'");
    target.tvCancelDialogSelectDate = finder.castView(view, R.id.tv_cancel_dialog_select_date, "field 'tvCancelDialogSelectDate'", TextView.class);
    view2131363217 = view;
    // Repeat taps in quick succession are dropped. Without this, confirm could call onConfirm
    // twice for one date.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_dialog_select_date, "field 'tvConfirmDialogSelectDate' and method 'onViewClicked'");
    target.tvConfirmDialogSelectDate = finder.castView(view, R.id.tv_confirm_dialog_select_date, "field 'tvConfirmDialogSelectDate'", TextView.class);
    view2131363244 = view;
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
    // A null target means unbind already ran. Clearing it last keeps this check reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDialogSelectDate = null;
    target.wvYearDialogSelectDate = null;
    target.wvMonthDialogSelectDate = null;
    target.wvDayDialogSelectDate = null;
    target.tvCancelDialogSelectDate = null;
    target.tvConfirmDialogSelectDate = null;

    // The listeners' inner classes hold the target, so detaching them releases the dialog from
    // these views.
    view2131363217.setOnClickListener(null);
    view2131363217 = null;
    view2131363244.setOnClickListener(null);
    view2131363244 = null;

    this.target = null;
  }
}
