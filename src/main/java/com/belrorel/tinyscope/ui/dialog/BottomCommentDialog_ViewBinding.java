/*
 * Looks up the comment dialog's input and complete views in the given source, assigns them to the
 * dialog's fields, and routes clicks on the complete view to onViewClicked. It keeps the target
 * and the clicked view so unbind() can later null the fields and remove the listener. unbind() may
 * run only once; a second call throws.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class BottomCommentDialog_ViewBinding<T extends BottomCommentDialog> implements Unbinder {
  protected T target;

  private View tvCompleteDialogCommentBottomView;

  public BottomCommentDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etInputDialogCommentBottom = finder.findRequiredViewAsType(source, R.id.et_input_dialog_comment_bottom, "field 'etInputDialogCommentBottom'", EditText.class);
    // The lookup is required, so a layout without this id fails when binding instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.tv_complete_dialog_comment_bottom, "field 'tvCompleteDialogCommentBottom' and method 'onViewClicked'");
    target.tvCompleteDialogCommentBottom = finder.castView(view, R.id.tv_complete_dialog_comment_bottom, "field 'tvCompleteDialogCommentBottom'", TextView.class);
    tvCompleteDialogCommentBottomView = view;
    // The debouncing listener filters out rapid repeated taps, so a double tap does not call
    // onViewClicked twice.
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

    target.etInputDialogCommentBottom = null;
    target.tvCompleteDialogCommentBottom = null;

    tvCompleteDialogCommentBottomView.setOnClickListener(null);
    tvCompleteDialogCommentBottomView = null;

    this.target = null;
  }
}
