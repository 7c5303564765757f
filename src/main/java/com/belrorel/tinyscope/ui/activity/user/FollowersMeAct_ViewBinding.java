/*
 * Connects the FollowersMeAct layout's back button, header, list, refresh layout and loading view
 * to the activity's fields, and routes back-button clicks to onViewClicked. Every lookup is
 * required, so a missing id fails during construction. unbind reverses all of this once and then
 * clears target, so a second unbind call throws.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowersMeAct_ViewBinding<T extends FollowersMeAct> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back button's listener without going through the activity's
   * field, which it has already nulled.
   */
  private View view2131362532;

  public FollowersMeAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the error raised if
    // the view is missing.
    view = finder.findRequiredView(source, R.id.iv_back_activity_followers_me, "field 'ivBackActivityFollowersMe' and method 'onViewClicked'");
    target.ivBackActivityFollowersMe = finder.castView(view, R.id.iv_back_activity_followers_me, "field 'ivBackActivityFollowersMe'", ImageView.class);
    view2131362532 = view;
    // Debouncing ignores repeat clicks that arrive before the first is handled, so onBackPressed
    // is not called twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHeaderActivityFollowersMe = finder.findRequiredViewAsType(source, R.id.item_header_activity_followers_me, "field 'itemHeaderActivityFollowersMe'", FrameLayout.class);
    target.rvActivityFollowersMe = finder.findRequiredViewAsType(source, R.id.rv_activity_followers_me, "field 'rvActivityFollowersMe'", RecyclerView.class);
    target.srlActivityFollowersMe = finder.findRequiredViewAsType(source, R.id.srl_activity_followers_me, "field 'srlActivityFollowersMe'", SmartRefreshLayout.class);
    target.xlvActivityFollowersMe = finder.findRequiredViewAsType(source, R.id.xlv_activity_followers_me, "field 'xlvActivityFollowersMe'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityFollowersMe = null;
    target.itemHeaderActivityFollowersMe = null;
    target.rvActivityFollowersMe = null;
    target.srlActivityFollowersMe = null;
    target.xlvActivityFollowersMe = null;

    // Detaching the listener drops the anonymous class's reference to target, so the view stops
    // holding the activity.
    view2131362532.setOnClickListener(null);
    view2131362532 = null;

    this.target = null;
  }
}
