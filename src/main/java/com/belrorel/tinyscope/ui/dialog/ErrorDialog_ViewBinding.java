/*
 * Connects an ErrorDialog to its layout. The constructor looks up the title, cancel and confirm
 * text views in the source and stores them in the dialog's fields. It sends taps on cancel and
 * confirm to the dialog's onViewClicked, which gets the tapped view so it can tell the two apart.
 * unbind undoes this once.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ErrorDialog_ViewBinding<T extends ErrorDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the cancel view's listener; view2131363241 does the same for the
   * confirm view.
   */
  private View view2131363211;

  private View view2131363241;

  public ErrorDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitleDialogError = finder.findRequiredViewAsType(source, R.id.tv_title_dialog_error, "field 'tvTitleDialogError'", TextView.class);
    // findRequiredView throws, naming this field and method, when the id is absent, so a layout
    // without the view fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_error, "field 'tvCancelDialogError' and method 'onViewClicked'");
    target.tvCancelDialogError = finder.castView(view, R.id.tv_cancel_dialog_error, "field 'tvCancelDialogError'", TextView.class);
    view2131363211 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_dialog_error, "field 'tvConfirmDialogError' and method 'onViewClicked'");
    target.tvConfirmDialogError = finder.castView(view, R.id.tv_confirm_dialog_error, "field 'tvConfirmDialogError'", TextView.class);
    view2131363241 = view;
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
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDialogError = null;
    target.tvCancelDialogError = null;
    target.tvConfirmDialogError = null;

    view2131363211.setOnClickListener(null);
    view2131363211 = null;
    view2131363241.setOnClickListener(null);
    view2131363241 = null;

    this.target = null;
  }
}
