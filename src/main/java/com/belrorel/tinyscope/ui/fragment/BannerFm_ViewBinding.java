/*
 * Connects BannerFm's banner ImageView and its click handler to the inflated view, and undoes both
 * in unbind. The constructor finds the required view in source, casts it into the fragment field,
 * and keeps a reference to it. It then installs a listener that forwards clicks to onViewClicked.
 * unbind clears the field, the listener and both references, and may run only once.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class BannerFm_ViewBinding<T extends BannerFm> implements Unbinder {
  protected T target;

  /**
   * Keeps the bound view so unbind can remove its click listener.
   */
  private View view2131362566;

  @UiThread
  public BannerFm_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description text names the field and the method for the error raised when the view is
    // not found.
    view = finder.findRequiredView(source, R.id.iv_banner_fragment_banner, "field 'ivBannerFragmentBanner' and method 'onViewClicked'");
    target.ivBannerFragmentBanner = finder.castView(view, R.id.iv_banner_fragment_banner, "field 'ivBannerFragmentBanner'", ImageView.class);
    view2131362566 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBannerFragmentBanner = null;

    view2131362566.setOnClickListener(null);
    view2131362566 = null;

    this.target = null;
  }
}
