/*
 * Binds the message screen's back button, list, refresh layout and loading view to fields of a
 * MessageCommentAct. Back-button clicks go to the target's onViewClicked through a debouncing
 * listener. Only the back button has a listener, so only its view is kept in a private field for
 * unbind to detach. unbind clears all four target fields and can run once; a second call throws.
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

public class MessageCommentAct_ViewBinding<T extends MessageCommentAct> implements Unbinder {
  protected T target;

  private View ivBackActivityMessageCommentView;

  public MessageCommentAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the description string when the id is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.iv_back_activity_message_comment, "field 'ivBackActivityMessageComment' and method 'onViewClicked'");
    target.ivBackActivityMessageComment = finder.castView(view, R.id.iv_back_activity_message_comment, "field 'ivBackActivityMessageComment'", ImageView.class);
    ivBackActivityMessageCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other three views need no listener, so each is found and cast in one call.
    target.rvActivityMessageComment = finder.findRequiredViewAsType(source, R.id.rv_activity_message_comment, "field 'rvActivityMessageComment'", RecyclerView.class);
    target.srlActivityMessageComment = finder.findRequiredViewAsType(source, R.id.srl_activity_message_comment, "field 'srlActivityMessageComment'", SmartRefreshLayout.class);
    target.xlvActivityMessageComment = finder.findRequiredViewAsType(source, R.id.xlv_activity_message_comment, "field 'xlvActivityMessageComment'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityMessageComment = null;
    target.rvActivityMessageComment = null;
    target.srlActivityMessageComment = null;
    target.xlvActivityMessageComment = null;

    ivBackActivityMessageCommentView.setOnClickListener(null);
    ivBackActivityMessageCommentView = null;

    this.target = null;
  }
}
