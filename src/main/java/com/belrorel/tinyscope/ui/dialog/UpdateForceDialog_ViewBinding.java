/*
 * Binds the single confirm text view of an UpdateForceDialog and sends its debounced clicks to the
 * argument-free onViewClicked. unbind removes that listener, clears both references and throws if
 * called again.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class UpdateForceDialog_ViewBinding<T extends UpdateForceDialog> implements Unbinder {
  protected T target;

  private View view2131363247;

  public UpdateForceDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup throws with this text if the layout lacks the id or the view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_confirm_dialog_update_force, "field 'tvConfirmDialogUpdateForce' and method 'onViewClicked'");
    target.tvConfirmDialogUpdateForce = finder.castView(view, R.id.tv_confirm_dialog_update_force, "field 'tvConfirmDialogUpdateForce'", TextView.class);
    view2131363247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because the dialog has only one button.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvConfirmDialogUpdateForce = null;

    view2131363247.setOnClickListener(null);
    view2131363247 = null;

    this.target = null;
  }
}
