/*
 * Finds the cancel and confirm text views of an UpdateDialog, assigns them to its fields and
 * routes their clicks to onViewClicked with the clicked view. The two views are also held here so
 * that unbind can remove their listeners and null every reference. A second call to unbind throws.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
  protected T target;

  private View view2131363219;

  private View view2131363246;

  public UpdateDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup throw with this text, so the
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_update, "field 'tvCancelDialogUpdate' and method 'onViewClicked'");
    target.tvCancelDialogUpdate = finder.castView(view, R.id.tv_cancel_dialog_update, "field 'tvCancelDialogUpdate'", TextView.class);
    view2131363219 = view;
    // Debouncing stops a rapid double tap from calling onViewClicked, and therefore the listener,
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_dialog_update, "field 'tvConfirmDialogUpdate' and method 'onViewClicked'");
    target.tvConfirmDialogUpdate = finder.castView(view, R.id.tv_confirm_dialog_update, "field 'tvConfirmDialogUpdate'", TextView.class);
    view2131363246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled last, so this check detects a binding that was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancelDialogUpdate = null;
    target.tvConfirmDialogUpdate = null;

    view2131363219.setOnClickListener(null);
    view2131363219 = null;
    view2131363246.setOnClickListener(null);
    view2131363246 = null;

    this.target = null;
  }
}
