/*
 * Binds a WorkNoPassDialog to its layout. The reason text only fills the dialog's field. The
 * delete and cancel buttons are also kept here, and their listeners forward to onViewClicked,
 * which tells them apart by view id. unbind clears the three fields and both listeners, and a
 * second call throws.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

/**
 * Fills WorkNoPassDialog's views and routes both buttons to onViewClicked. Every lookup is required.
 */
public class WorkNoPassDialog_ViewBinding<T extends WorkNoPassDialog> implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as spent.
   */
  protected T target;

  private View tvDeleteDialogWorkNoPassView;

  private View tvCancelDialogWorkNoPassView;

  public WorkNoPassDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The reason view gets no listener, so this class does not keep it.
    target.tvReasonDialogWorkNoPass = finder.findRequiredViewAsType(source, R.id.tv_reason_dialog_work_no_pass, "field 'tvReasonDialogWorkNoPass'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_delete_dialog_work_no_pass, "field 'tvDeleteDialogWorkNoPass' and method 'onViewClicked'");
    target.tvDeleteDialogWorkNoPass = finder.castView(view, R.id.tv_delete_dialog_work_no_pass, "field 'tvDeleteDialogWorkNoPass'", TextView.class);
    tvDeleteDialogWorkNoPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_work_no_pass, "field 'tvCancelDialogWorkNoPass' and method 'onViewClicked'");
    target.tvCancelDialogWorkNoPass = finder.castView(view, R.id.tv_cancel_dialog_work_no_pass, "field 'tvCancelDialogWorkNoPass'", TextView.class);
    tvCancelDialogWorkNoPassView = view;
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

    target.tvReasonDialogWorkNoPass = null;
    target.tvDeleteDialogWorkNoPass = null;
    target.tvCancelDialogWorkNoPass = null;

    // Once detached, a tap after unbind no longer calls into the dialog.
    tvDeleteDialogWorkNoPassView.setOnClickListener(null);
    tvDeleteDialogWorkNoPassView = null;
    tvCancelDialogWorkNoPassView.setOnClickListener(null);
    tvCancelDialogWorkNoPassView = null;

    this.target = null;
  }
}
