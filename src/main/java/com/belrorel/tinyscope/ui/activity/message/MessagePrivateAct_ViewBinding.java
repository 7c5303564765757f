/*
 * Fills MessagePrivateAct's back button, message list, refresh layout and loading view from the
 * given source, and sends back-button clicks to the target's onViewClicked. unbind() reverses this
 * once: it nulls those fields and removes the click listener, and any later call throws.
 */
package com.belrorel.tinyscope.ui.activity.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessagePrivateAct_ViewBinding<T extends MessagePrivateAct> implements Unbinder {
  protected T target;

  private View ivBackActivityMessagePrivateView;

  public MessagePrivateAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back_activity_message_private, "field 'ivBackActivityMessagePrivate' and method 'onViewClicked'");
    target.ivBackActivityMessagePrivate = finder.castView(view, R.id.iv_back_activity_message_private, "field 'ivBackActivityMessagePrivate'", ImageView.class);
    // Kept here so unbind can remove the click listener after the target's field has already been
    // set to null.
    ivBackActivityMessagePrivateView = view;
    // ButterKnife's debouncing listener drops a click that arrives just after another, so a quick
    // double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvActivityMessagePrivate = finder.findRequiredViewAsType(source, R.id.rv_activity_message_private, "field 'rvActivityMessagePrivate'", RecyclerView.class);
    target.srlActivityMessagePrivate = finder.findRequiredViewAsType(source, R.id.srl_activity_message_private, "field 'srlActivityMessagePrivate'", SmartRefreshLayout.class);
    target.xlvActivityMessagePrivate = finder.findRequiredViewAsType(source, R.id.xlv_activity_message_private, "field 'xlvActivityMessagePrivate'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so this guard makes a second unbind fail instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityMessagePrivate = null;
    target.rvActivityMessagePrivate = null;
    target.srlActivityMessagePrivate = null;
    target.xlvActivityMessagePrivate = null;

    // Removing the listener drops the view's reference to the target, so the target is no longer
    // reachable through its old back button.
    ivBackActivityMessagePrivateView.setOnClickListener(null);
    ivBackActivityMessagePrivateView = null;

    this.target = null;
  }
}
