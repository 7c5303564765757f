/*
 * Looks up MessageLikeAct's four view fields by id in the given source and assigns them.
 * Back-button clicks are routed to onViewClicked through ButterKnife's debouncing listener. unbind
 * reverses this: it nulls the fields, detaches the click listener and clears target, so a second
 * unbind throws IllegalStateException.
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

public class MessageLikeAct_ViewBinding<T extends MessageLikeAct> implements Unbinder {
  protected T target;

  private View ivBackActivityMessageLikeView;

  public MessageLikeAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not present; the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back_activity_message_like, "field 'ivBackActivityMessageLike' and method 'onViewClicked'");
    target.ivBackActivityMessageLike = finder.castView(view, R.id.iv_back_activity_message_like, "field 'ivBackActivityMessageLike'", ImageView.class);
    // The back view is kept here so unbind can still detach its listener after the target's field
    // has been nulled.
    ivBackActivityMessageLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvActivityMessageLike = finder.findRequiredViewAsType(source, R.id.rv_activity_message_like, "field 'rvActivityMessageLike'", RecyclerView.class);
    target.srlActivityMessageLike = finder.findRequiredViewAsType(source, R.id.srl_activity_message_like, "field 'srlActivityMessageLike'", SmartRefreshLayout.class);
    target.xlvActivityMessageLike = finder.findRequiredViewAsType(source, R.id.xlv_activity_message_like, "field 'xlvActivityMessageLike'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityMessageLike = null;
    target.rvActivityMessageLike = null;
    target.srlActivityMessageLike = null;
    target.xlvActivityMessageLike = null;

    ivBackActivityMessageLikeView.setOnClickListener(null);
    ivBackActivityMessageLikeView = null;

    this.target = null;
  }
}
