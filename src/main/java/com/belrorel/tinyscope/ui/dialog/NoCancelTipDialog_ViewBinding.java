/*
 * Fills a NoCancelTipDialog's three TextView fields from the given source and routes taps on the
 * confirm view to the dialog's onViewClicked. The confirm view is kept in view2131363245 so that
 * unbind can detach its listener. unbind clears the fields and the target, and a second call
 * throws.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class NoCancelTipDialog_ViewBinding<T extends NoCancelTipDialog> implements Unbinder {
  protected T target;

  private View view2131363245;

  public NoCancelTipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is absent or is not a TextView, and the quoted text
    // names the field in that error.
    target.tvTitleDialogTip = finder.findRequiredViewAsType(source, R.id.tv_title_dialog_tip, "field 'tvTitleDialogTip'", TextView.class);
    target.tvContentDialogTip = finder.findRequiredViewAsType(source, R.id.tv_content_dialog_tip, "field 'tvContentDialogTip'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_confirm_dialog_tip, "field 'tvConfirmDialogTip' and method 'onViewClicked'");
    target.tvConfirmDialogTip = finder.castView(view, R.id.tv_confirm_dialog_tip, "field 'tvConfirmDialogTip'", TextView.class);
    view2131363245 = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap does not fire
    // onConfirm twice.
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

    target.tvTitleDialogTip = null;
    target.tvContentDialogTip = null;
    target.tvConfirmDialogTip = null;

    // Detaching the listener drops its reference to the target, so the dialog is no longer
    // reachable from the view.
    view2131363245.setOnClickListener(null);
    view2131363245 = null;

    this.target = null;
  }
}
