/*
 * Connects a WheelDialog to its layout. The constructor puts the title text, the wheel and both
 * buttons into the dialog's fields, and routes each button's clicks to onViewClicked. unbind
 * undoes all of this and throws if it is called a second time.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.WheelView;

/**
 * Fills WheelDialog's views and routes both buttons to onViewClicked. Every lookup is required.
 */
public class WheelDialog_ViewBinding<T extends WheelDialog> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The cancel and confirm views are also kept here as plain Views, so unbind can still detach
   * their listeners after it has cleared the dialog's fields.
   */
  private View tvCancelDialogWheelView;

  private View tvConfirmDialogWheelView;

  public WheelDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitleDialogWheel = finder.findRequiredViewAsType(source, R.id.tv_title_dialog_wheel, "field 'tvTitleDialogWheel'", TextView.class);
    target.wvDialogWheel = finder.findRequiredViewAsType(source, R.id.wv_dialog_wheel, "field 'wvDialogWheel'", WheelView.class);
    // One lookup serves both the typed field, through castView, and the listener, so both use the
    // same view instance.
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_wheel, "field 'tvCancelDialogWheel' and method 'onViewClicked'");
    target.tvCancelDialogWheel = finder.castView(view, R.id.tv_cancel_dialog_wheel, "field 'tvCancelDialogWheel'", TextView.class);
    tvCancelDialogWheelView = view;
    // ButterKnife's debouncing listener makes a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_dialog_wheel, "field 'tvConfirmDialogWheel' and method 'onViewClicked'");
    target.tvConfirmDialogWheel = finder.castView(view, R.id.tv_confirm_dialog_wheel, "field 'tvConfirmDialogWheel'", TextView.class);
    tvConfirmDialogWheelView = view;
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

    target.tvTitleDialogWheel = null;
    target.wvDialogWheel = null;
    target.tvCancelDialogWheel = null;
    target.tvConfirmDialogWheel = null;

    // After the listeners are removed, a tap on these views no longer calls into the dialog.
    tvCancelDialogWheelView.setOnClickListener(null);
    tvCancelDialogWheelView = null;
    tvConfirmDialogWheelView.setOnClickListener(null);
    tvConfirmDialogWheelView = null;

    this.target = null;
  }
}
