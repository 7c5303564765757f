/*
 * Binds the private-message screen's six views into the activity's fields and wires back, picture
 * and send to onViewClicked. The constructor looks up each id in source through the Finder, casts
 * it to the field's type, and keeps the three clickable views so unbind can detach their
 * listeners. Unbind nulls every field and the target. The binding is single-use: a second unbind
 * throws.
 */
package com.belrorel.tinyscope.ui.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

/**
 * Every lookup is required. Back, picture and send are routed to onViewClicked.
 */
public class PrivateMessageAct_ViewBinding<T extends PrivateMessageAct> implements Unbinder {
  /**
   * Becomes null after unbind, which is what the double-unbind check tests.
   */
  protected T target;

  /**
   * Kept here because unbind nulls the target's fields before it removes the listeners.
   */
  private View ivBackView;

  private View ivPictureView;

  private View tvSendView;

  public PrivateMessageAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each clickable view, so it must be saved to its field before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_activity_private_message, "field 'ivBackActivityPrivateMessage' and method 'onViewClicked'");
    target.ivBackActivityPrivateMessage = finder.castView(view, R.id.iv_back_activity_private_message, "field 'ivBackActivityPrivateMessage'", ImageView.class);
    ivBackView = view;
    // The debouncing listener swallows a quick second tap, so a double tap on send produces one
    // sendText call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleActivityPrivateMessage = finder.findRequiredViewAsType(source, R.id.tv_title_activity_private_message, "field 'tvTitleActivityPrivateMessage'", TextView.class);
    target.rvActivityPrivateMessage = finder.findRequiredViewAsType(source, R.id.rv_activity_private_message, "field 'rvActivityPrivateMessage'", RecyclerView.class);
    target.etInputActivityPrivateMessage = finder.findRequiredViewAsType(source, R.id.et_input_activity_private_message, "field 'etInputActivityPrivateMessage'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_picture_activity_private_message, "field 'ivPictureActivityPrivateMessage' and method 'onViewClicked'");
    target.ivPictureActivityPrivateMessage = finder.castView(view, R.id.iv_picture_activity_private_message, "field 'ivPictureActivityPrivateMessage'", ImageView.class);
    ivPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_activity_private_message, "field 'tvSendActivityPrivateMessage' and method 'onViewClicked'");
    target.tvSendActivityPrivateMessage = finder.castView(view, R.id.tv_send_activity_private_message, "field 'tvSendActivityPrivateMessage'", TextView.class);
    tvSendView = view;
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
    // target doubles as the bound flag: null means already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityPrivateMessage = null;
    target.tvTitleActivityPrivateMessage = null;
    target.rvActivityPrivateMessage = null;
    target.etInputActivityPrivateMessage = null;
    target.ivPictureActivityPrivateMessage = null;
    target.tvSendActivityPrivateMessage = null;

    // Removing each listener drops that anonymous class's hold on the target it captured at bind
    // time.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;

    this.target = null;
  }
}
