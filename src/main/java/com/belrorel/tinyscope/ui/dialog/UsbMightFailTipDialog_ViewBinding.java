/*
 * Wires an UsbMightFailTipDialog to its layout. The open-anyway text view and the close image view
 * are found by id, stored in the dialog and given debounced click listeners that pass the clicked
 * view to onViewClicked. unbind detaches both listeners, nulls every reference and throws if the
 * bindings were already cleared.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class UsbMightFailTipDialog_ViewBinding<T extends UsbMightFailTipDialog> implements Unbinder {
  protected T target;

  private View view2131363440;

  /**
   * Holds the close icon so that unbind can detach its listener.
   */
  private View view2131362576;

  public UsbMightFailTipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_open_anyway_dialog_usb_might_fail_tip, "field 'tvOpenAnywayDialogUsbMightFailTip' and method 'onViewClicked'");
    target.tvOpenAnywayDialogUsbMightFailTip = finder.castView(view, R.id.tv_open_anyway_dialog_usb_might_fail_tip, "field 'tvOpenAnywayDialogUsbMightFailTip'", TextView.class);
    view2131363440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close_dialog_usb_might_fail_tip, "field 'ivCloseDialogUsbMightFailTip' and method 'onViewClicked'");
    // The close control is cast to ImageView, not TextView; a view of another type makes castView
    // throw.
    target.ivCloseDialogUsbMightFailTip = finder.castView(view, R.id.iv_close_dialog_usb_might_fail_tip, "field 'ivCloseDialogUsbMightFailTip'", ImageView.class);
    view2131362576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners call the same method, which tells the two views apart by id.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOpenAnywayDialogUsbMightFailTip = null;
    target.ivCloseDialogUsbMightFailTip = null;

    // Each listener captures target, so removing the listeners means the views no longer reference
    // the dialog.
    view2131363440.setOnClickListener(null);
    view2131363440 = null;
    view2131362576.setOnClickListener(null);
    view2131362576 = null;

    this.target = null;
  }
}
