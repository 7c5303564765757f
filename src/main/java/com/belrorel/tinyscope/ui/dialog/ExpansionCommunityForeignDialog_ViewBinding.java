/*
 * Connects the four rows of ExpansionCommunityForeignDialog's layout to the dialog. The
 * constructor looks up each row by id, stores it both in the dialog's matching field and in this
 * binding, and routes its clicks to onViewClicked. unbind reverses all of it and may run only
 * once.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ExpansionCommunityForeignDialog_ViewBinding<T extends ExpansionCommunityForeignDialog> implements Unbinder {
  protected T target;

  /**
   * The row views are kept here so unbind can detach their listeners after the dialog's fields
   * have been cleared.
   */
  private View reportView;

  private View blacklistView;

  private View removeView;

  private View cancelView;

  public ExpansionCommunityForeignDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and castView fails if the view is
    // not a TextView; the description string names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.tv_report_dialog_expansion_bottom, "field 'tvReportDialogExpansionBottom' and method 'onViewClicked'");
    target.tvReportDialogExpansionBottom = finder.castView(view, R.id.tv_report_dialog_expansion_bottom, "field 'tvReportDialogExpansionBottom'", TextView.class);
    reportView = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_blacklist_dialog_expansion_bottom, "field 'tvBlacklistDialogExpansionBottom' and method 'onViewClicked'");
    target.tvBlacklistDialogExpansionBottom = finder.castView(view, R.id.tv_blacklist_dialog_expansion_bottom, "field 'tvBlacklistDialogExpansionBottom'", TextView.class);
    blacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remove_dialog_expansion_bottom, "field 'tvRemoveDialogExpansionBottom' and method 'onViewClicked'");
    target.tvRemoveDialogExpansionBottom = finder.castView(view, R.id.tv_remove_dialog_expansion_bottom, "field 'tvRemoveDialogExpansionBottom'", TextView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel row gets the same listener, so its tap reaches onViewClicked, which has no case
    // for it and only dismisses.
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_expansion_bottom, "field 'tvCancelDialogExpansionBottom' and method 'onViewClicked'");
    target.tvCancelDialogExpansionBottom = finder.castView(view, R.id.tv_cancel_dialog_expansion_bottom, "field 'tvCancelDialogExpansionBottom'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReportDialogExpansionBottom = null;
    target.tvBlacklistDialogExpansionBottom = null;
    target.tvRemoveDialogExpansionBottom = null;
    target.tvCancelDialogExpansionBottom = null;

    // Removing each listener drops the reference it holds to target.
    reportView.setOnClickListener(null);
    reportView = null;
    blacklistView.setOnClickListener(null);
    blacklistView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
