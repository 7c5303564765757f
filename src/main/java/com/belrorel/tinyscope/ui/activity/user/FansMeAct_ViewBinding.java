/*
 * Looks up the activity's five views by id, casts them and stores them in its fields, and wires
 * the back button to onViewClicked; unbind reverses all of it.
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

public class FansMeAct_ViewBinding<T extends FansMeAct> implements Unbinder {
  protected T target;

  /**
   * Holds the back button only so that unbind can remove its click listener.
   */
  private View view2131362524;

  public FansMeAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the bound layout, and the description
    // string names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_back_activity_fans_me, "field 'ivBackActivityFansMe' and method 'onViewClicked'");
    target.ivBackActivityFansMe = finder.castView(view, R.id.iv_back_activity_fans_me, "field 'ivBackActivityFansMe'", ImageView.class);
    view2131362524 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHeaderActivityFansMe = finder.findRequiredViewAsType(source, R.id.item_header_activity_fans_me, "field 'itemHeaderActivityFansMe'", FrameLayout.class);
    target.rvActivityFansMe = finder.findRequiredViewAsType(source, R.id.rv_activity_fans_me, "field 'rvActivityFansMe'", RecyclerView.class);
    target.srlActivityFansMe = finder.findRequiredViewAsType(source, R.id.srl_activity_fans_me, "field 'srlActivityFansMe'", SmartRefreshLayout.class);
    target.xlvActivityFansMe = finder.findRequiredViewAsType(source, R.id.xlv_activity_fans_me, "field 'xlvActivityFansMe'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityFansMe = null;
    target.itemHeaderActivityFansMe = null;
    target.rvActivityFansMe = null;
    target.srlActivityFansMe = null;
    target.xlvActivityFansMe = null;

    // Removing the listener drops the anonymous class's reference to target.
    view2131362524.setOnClickListener(null);
    view2131362524 = null;

    this.target = null;
  }
}
