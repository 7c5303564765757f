/*
 * Connects the views of the FansVisitorAct layout to the activity's fields and wires the back
 * button. The constructor looks up each required view in source, casts it to the field's type and
 * stores it on target. unbind nulls those fields and removes the click listener. unbind can run
 * only once, because it clears target at the end and a second call throws.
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

public class FansVisitorAct_ViewBinding<T extends FansVisitorAct> implements Unbinder {
  protected T target;

  /**
   * Holds the back button view so that unbind can still detach its listener after the target's
   * field has been nulled.
   */
  private View view2131362525;

  public FansVisitorAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not in the layout, so a missing
    // back button breaks binding at once rather than later.
    view = finder.findRequiredView(source, R.id.iv_back_activity_fans_visitor, "field 'ivBackActivityFansVisitor' and method 'onViewClicked'");
    target.ivBackActivityFansVisitor = finder.castView(view, R.id.iv_back_activity_fans_visitor, "field 'ivBackActivityFansVisitor'", ImageView.class);
    view2131362525 = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleActivityFansVisitor = finder.findRequiredViewAsType(source, R.id.tv_title_activity_fans_visitor, "field 'tvTitleActivityFansVisitor'", TextView.class);
    target.itemHeaderActivityFansVisitor = finder.findRequiredViewAsType(source, R.id.item_header_activity_fans_visitor, "field 'itemHeaderActivityFansVisitor'", FrameLayout.class);
    target.rvActivityFansVisitor = finder.findRequiredViewAsType(source, R.id.rv_activity_fans_visitor, "field 'rvActivityFansVisitor'", RecyclerView.class);
    target.srlActivityFansVisitor = finder.findRequiredViewAsType(source, R.id.srl_activity_fans_visitor, "field 'srlActivityFansVisitor'", SmartRefreshLayout.class);
    target.xlvActivityFansVisitor = finder.findRequiredViewAsType(source, R.id.xlv_activity_fans_visitor, "field 'xlvActivityFansVisitor'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also acts as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityFansVisitor = null;
    target.tvTitleActivityFansVisitor = null;
    target.itemHeaderActivityFansVisitor = null;
    target.rvActivityFansVisitor = null;
    target.srlActivityFansVisitor = null;
    target.xlvActivityFansVisitor = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    view2131362525.setOnClickListener(null);
    view2131362525 = null;

    this.target = null;
  }
}
