/*
 * Binds the USB update tip dialog's four text choices and its close icon, casting each found view
 * into the dialog's field. Each of the five views also gets a debouncing click listener that calls
 * the dialog's onViewClicked. Each view is also kept in a field of this class, so unbind can
 * detach its listener after the dialog's fields are nulled. Unbind works once and throws when
 * called again.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

/**
 * Routes the four choices and the close icon to onViewClicked. Every id must exist in the layout.
 */
public class UsbUpdateTipDialog_ViewBinding<T extends UsbUpdateTipDialog> implements Unbinder {
  /**
   * Holds the dialog until unbind; null marks the binding as already cleared.
   */
  protected T target;

  private View tvUpdateNowDialogUsbUpdateTipView;

  private View tvBrowserDownloadDialogUsbUpdateTipView;

  private View tvOfficialWebsiteDialogUsbUpdateTipView;

  private View tvOpenAnywayDialogUsbUpdateTipView;

  private View ivCloseDialogUsbUpdateTipView;

  public UsbUpdateTipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The same local is reused five times, each time saved into its own field before the next
    // lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_update_now_dialog_usb_update_tip, "field 'tvUpdateNowDialogUsbUpdateTip' and method 'onViewClicked'");
    target.tvUpdateNowDialogUsbUpdateTip = finder.castView(view, R.id.tv_update_now_dialog_usb_update_tip, "field 'tvUpdateNowDialogUsbUpdateTip'", TextView.class);
    tvUpdateNowDialogUsbUpdateTipView = view;
    // In onViewClicked, update, browser download and open anyway clear the dialog's decline flag
    // before dismissing, so their dismiss never reports going back to the main activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_browser_download_dialog_usb_update_tip, "field 'tvBrowserDownloadDialogUsbUpdateTip' and method 'onViewClicked'");
    target.tvBrowserDownloadDialogUsbUpdateTip = finder.castView(view, R.id.tv_browser_download_dialog_usb_update_tip, "field 'tvBrowserDownloadDialogUsbUpdateTip'", TextView.class);
    tvBrowserDownloadDialogUsbUpdateTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_official_website_dialog_usb_update_tip, "field 'tvOfficialWebsiteDialogUsbUpdateTip' and method 'onViewClicked'");
    target.tvOfficialWebsiteDialogUsbUpdateTip = finder.castView(view, R.id.tv_official_website_dialog_usb_update_tip, "field 'tvOfficialWebsiteDialogUsbUpdateTip'", TextView.class);
    tvOfficialWebsiteDialogUsbUpdateTipView = view;
    // This tap does not close the dialog: for this id, onViewClicked only notifies the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_open_anyway_dialog_usb_update_tip, "field 'tvOpenAnywayDialogUsbUpdateTip' and method 'onViewClicked'");
    target.tvOpenAnywayDialogUsbUpdateTip = finder.castView(view, R.id.tv_open_anyway_dialog_usb_update_tip, "field 'tvOpenAnywayDialogUsbUpdateTip'", TextView.class);
    tvOpenAnywayDialogUsbUpdateTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close_dialog_usb_update_tip, "field 'ivCloseDialogUsbUpdateTip' and method 'onViewClicked'");
    target.ivCloseDialogUsbUpdateTip = finder.castView(view, R.id.iv_close_dialog_usb_update_tip, "field 'ivCloseDialogUsbUpdateTip'", ImageView.class);
    ivCloseDialogUsbUpdateTipView = view;
    // Close dismisses without clearing the decline flag, so the dialog's dismiss calls
    // onBackMainAct when it was built with isBackMainAct true.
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

    target.tvUpdateNowDialogUsbUpdateTip = null;
    target.tvBrowserDownloadDialogUsbUpdateTip = null;
    target.tvOfficialWebsiteDialogUsbUpdateTip = null;
    target.tvOpenAnywayDialogUsbUpdateTip = null;
    target.ivCloseDialogUsbUpdateTip = null;

    // Detaching each listener drops its reference to the dialog, which the anonymous class
    // captured at bind time.
    tvUpdateNowDialogUsbUpdateTipView.setOnClickListener(null);
    tvUpdateNowDialogUsbUpdateTipView = null;
    tvBrowserDownloadDialogUsbUpdateTipView.setOnClickListener(null);
    tvBrowserDownloadDialogUsbUpdateTipView = null;
    tvOfficialWebsiteDialogUsbUpdateTipView.setOnClickListener(null);
    tvOfficialWebsiteDialogUsbUpdateTipView = null;
    tvOpenAnywayDialogUsbUpdateTipView.setOnClickListener(null);
    tvOpenAnywayDialogUsbUpdateTipView = null;
    ivCloseDialogUsbUpdateTipView.setOnClickListener(null);
    ivCloseDialogUsbUpdateTipView = null;

    this.target = null;
  }
}
