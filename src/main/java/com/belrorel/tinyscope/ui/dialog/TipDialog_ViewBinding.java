/*
 * Connects a TipDialog to its layout. The constructor looks up four text views by id, stores them
 * in the dialog's package-visible fields and sends clicks on the cancel and confirm views to
 * onViewClicked. It keeps those two clickable views so that unbind can detach their listeners.
 * unbind clears every reference and can run only once.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class TipDialog_ViewBinding<T extends TipDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the cancel view.
   */
  private View view2131363218;

  private View view2131363245;

  public TipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view, or one that is not a TextView, makes the lookup throw with this description
    // instead of leaving the field null.
    target.tvTitleDialogTip = finder.findRequiredViewAsType(source, R.id.tv_title_dialog_tip, "field 'tvTitleDialogTip'", TextView.class);
    target.tvContentDialogTip = finder.findRequiredViewAsType(source, R.id.tv_content_dialog_tip, "field 'tvContentDialogTip'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_tip, "field 'tvCancelDialogTip' and method 'onViewClicked'");
    target.tvCancelDialogTip = finder.castView(view, R.id.tv_cancel_dialog_tip, "field 'tvCancelDialogTip'", TextView.class);
    view2131363218 = view;
    // The debouncing listener drops a click that repeats before it re-enables itself, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_dialog_tip, "field 'tvConfirmDialogTip' and method 'onViewClicked'");
    target.tvConfirmDialogTip = finder.castView(view, R.id.tv_confirm_dialog_tip, "field 'tvConfirmDialogTip'", TextView.class);
    view2131363245 = view;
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
    // The last step below nulls target, so a second call to unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDialogTip = null;
    target.tvContentDialogTip = null;
    target.tvCancelDialogTip = null;
    target.tvConfirmDialogTip = null;

    view2131363218.setOnClickListener(null);
    view2131363218 = null;
    view2131363245.setOnClickListener(null);
    view2131363245 = null;

    this.target = null;
  }
}
