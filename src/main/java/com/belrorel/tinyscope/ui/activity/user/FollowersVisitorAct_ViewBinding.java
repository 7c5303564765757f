/*
 * Looks up the activity's six views by id in the source, assigns them to its fields and wires the
 * back button's clicks to onViewClicked. unbind reverses this: it clears the fields and the click
 * listener and drops the target, so a second unbind throws.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowersVisitorAct_ViewBinding<T extends FollowersVisitorAct> implements Unbinder {
  protected T target;

  private View ivBackActivityFollowersVisitorView;

  public FollowersVisitorAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and the description string is used in its error
    // message; the raw view is kept so unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.iv_back_activity_followers_visitor, "field 'ivBackActivityFollowersVisitor' and method 'onViewClicked'");
    target.ivBackActivityFollowersVisitor = finder.castView(view, R.id.iv_back_activity_followers_visitor, "field 'ivBackActivityFollowersVisitor'", ImageView.class);
    ivBackActivityFollowersVisitorView = view;
    // The debouncing listener lets through one click and drops rapid repeats, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleActivityFollowersVisitor = finder.findRequiredViewAsType(source, R.id.tv_title_activity_followers_visitor, "field 'tvTitleActivityFollowersVisitor'", TextView.class);
    target.itemHeaderActivityFollowersVisitor = finder.findRequiredViewAsType(source, R.id.item_header_activity_followers_visitor, "field 'itemHeaderActivityFollowersVisitor'", FrameLayout.class);
    target.rvActivityFollowersVisitor = finder.findRequiredViewAsType(source, R.id.rv_activity_followers_visitor, "field 'rvActivityFollowersVisitor'", RecyclerView.class);
    target.srlActivityFollowersVisitor = finder.findRequiredViewAsType(source, R.id.srl_activity_followers_visitor, "field 'srlActivityFollowersVisitor'", SmartRefreshLayout.class);
    target.xlvActivityFollowersVisitor = finder.findRequiredViewAsType(source, R.id.xlv_activity_followers_visitor, "field 'xlvActivityFollowersVisitor'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityFollowersVisitor = null;
    target.tvTitleActivityFollowersVisitor = null;
    target.itemHeaderActivityFollowersVisitor = null;
    target.rvActivityFollowersVisitor = null;
    target.srlActivityFollowersVisitor = null;
    target.xlvActivityFollowersVisitor = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    ivBackActivityFollowersVisitorView.setOnClickListener(null);
    ivBackActivityFollowersVisitorView = null;

    this.target = null;
  }
}
