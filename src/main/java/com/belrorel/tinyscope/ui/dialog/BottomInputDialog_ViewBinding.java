/*
 * Looks up the input dialog's edit field and complete view, assigns them to the dialog's fields,
 * and sends complete-view clicks to the no-argument onViewClicked. The kept view and target let
 * unbind() clear the fields and the click listener. A second unbind() throws because the target is
 * already null.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class BottomInputDialog_ViewBinding<T extends BottomInputDialog> implements Unbinder {
  protected T target;

  private View tvCompleteDialogInputBottomView;

  public BottomInputDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etInputDialogInputBottom = finder.findRequiredViewAsType(source, R.id.et_input_dialog_input_bottom, "field 'etInputDialogInputBottom'", EditText.class);
    // The lookup is required, so a layout missing this id fails when binding instead of later with
    // a null field.
    view = finder.findRequiredView(source, R.id.tv_complete_dialog_input_bottom, "field 'tvCompleteDialogInputBottom' and method 'onViewClicked'");
    target.tvCompleteDialogInputBottom = finder.castView(view, R.id.tv_complete_dialog_input_bottom, "field 'tvCompleteDialogInputBottom'", TextView.class);
    tvCompleteDialogInputBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInputDialogInputBottom = null;
    target.tvCompleteDialogInputBottom = null;

    tvCompleteDialogInputBottomView.setOnClickListener(null);
    tvCompleteDialogInputBottomView = null;

    this.target = null;
  }
}
