/*
 * Looks up the list dialog's title, list and cancel views in the source and assigns them to the
 * dialog's fields. It wires cancel-view clicks to onViewClicked. Only the cancel view gets a
 * listener, so it is the only view kept for unbind(). unbind() nulls all three fields and may run
 * only once; a second call throws.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class BottomListDialog_ViewBinding<T extends BottomListDialog> implements Unbinder {
  protected T target;

  private View tvCancelDialogListBottomView;

  public BottomListDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitleDialogListBottom = finder.findRequiredViewAsType(source, R.id.tv_title_dialog_list_bottom, "field 'tvTitleDialogListBottom'", TextView.class);
    target.rvListDialogListBottom = finder.findRequiredViewAsType(source, R.id.rv_list_dialog_list_bottom, "field 'rvListDialogListBottom'", RecyclerView.class);
    // The lookup is required, so a layout without the cancel id fails when binding.
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_list_bottom, "field 'tvCancelDialogListBottom' and method 'onViewClicked'");
    target.tvCancelDialogListBottom = finder.castView(view, R.id.tv_cancel_dialog_list_bottom, "field 'tvCancelDialogListBottom'", TextView.class);
    tvCancelDialogListBottomView = view;
    // The debouncing listener drops rapid repeated taps on cancel.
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

    target.tvTitleDialogListBottom = null;
    target.rvListDialogListBottom = null;
    target.tvCancelDialogListBottom = null;

    tvCancelDialogListBottomView.setOnClickListener(null);
    tvCancelDialogListBottomView = null;

    this.target = null;
  }
}
