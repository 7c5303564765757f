/*
 * Connects ComWebAct's four view fields to the inflated layout and wires the back button. The
 * constructor finds each view by id through the Finder, casts it and stores it on the target, and
 * it keeps the back view so its listener can be removed later. unbind clears all of this and can
 * succeed only once.
 */
package com.belrorel.tinyscope.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;

public class ComWebAct_ViewBinding<T extends ComWebAct> implements Unbinder {
  protected T target;

  /**
   * Holds the back image view so that unbind can detach its click listener after the target's
   * fields are cleared.
   */
  private View view2131362517;

  public ComWebAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field and
    // method names go into the error message.
    view = finder.findRequiredView(source, R.id.iv_back_activity_com_web, "field 'ivBackActivityComWeb' and method 'onViewClicked'");
    target.ivBackActivityComWeb = finder.castView(view, R.id.iv_back_activity_com_web, "field 'ivBackActivityComWeb'", ImageView.class);
    view2131362517 = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one it has just
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitleActivityComWeb = finder.findRequiredViewAsType(source, R.id.tv_title_activity_com_web, "field 'tvTitleActivityComWeb'", TextView.class);
    target.wvActivityComWeb = finder.findRequiredViewAsType(source, R.id.wv_activity_com_web, "field 'wvActivityComWeb'", WebView.class);
    target.xlvActivityComWeb = finder.findRequiredViewAsType(source, R.id.xlv_activity_com_web, "field 'xlvActivityComWeb'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityComWeb = null;
    target.tvTitleActivityComWeb = null;
    target.wvActivityComWeb = null;
    target.xlvActivityComWeb = null;

    view2131362517.setOnClickListener(null);
    view2131362517 = null;

    this.target = null;
  }
}
