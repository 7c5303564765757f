/*
 * Connects CommunityGuidelinesDialog to its layout. The constructor looks up the content text and
 * the cancel and confirm views by id, stores them in the dialog's package-visible fields and
 * routes both clicks to onViewClicked. Each clickable view is also kept here so unbind can detach
 * its listener. unbind clears the dialog's fields and this object's references. A second call
 * throws, because target is set to null at the end of the first.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class CommunityGuidelinesDialog_ViewBinding<T extends com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog> implements Unbinder {
  protected T target;

  private View view2131363216;

  private View view2131363243;

  public CommunityGuidelinesDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is missing from the layout. The string only names the
    // field in that error message.
    target.tvContentDialogPolicy = finder.findRequiredViewAsType(source, R.id.tv_content_dialog_policy, "field 'tvContentDialogPolicy'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_policy, "field 'tvCancelDialogPolicy' and method 'onViewClicked'");
    target.tvCancelDialogPolicy = finder.castView(view, R.id.tv_cancel_dialog_policy, "field 'tvCancelDialogPolicy'", TextView.class);
    view2131363216 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot call onViewClicked
    // twice, and so cannot call onAgree or onDenied twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_dialog_policy, "field 'tvConfirmDialogPolicy' and method 'onViewClicked'");
    target.tvConfirmDialogPolicy = finder.castView(view, R.id.tv_confirm_dialog_policy, "field 'tvConfirmDialogPolicy'", TextView.class);
    view2131363243 = view;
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
    // target doubles as the "still bound" flag; it becomes null only at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContentDialogPolicy = null;
    target.tvCancelDialogPolicy = null;
    target.tvConfirmDialogPolicy = null;

    view2131363216.setOnClickListener(null);
    view2131363216 = null;
    view2131363243.setOnClickListener(null);
    view2131363243 = null;

    this.target = null;
  }
}
