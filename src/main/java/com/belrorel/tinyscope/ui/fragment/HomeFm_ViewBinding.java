/*
 * Binds HomeFm's views and sends their clicks to HomeFm.onViewClicked. The constructor fills six
 * view fields on the fragment and attaches a debouncing click listener to eight views, four of
 * which are looked up only for the listener and have no field. Every listener view is kept in this
 * object so unbind can remove its listener. unbind clears the fragment fields, the listeners and
 * target, and throws if called again.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.youth.banner.Banner;

/**
 * T may be HomeFm or a subclass; the listeners call the captured constructor parameter, not this
 * field.
 */
public class HomeFm_ViewBinding<T extends HomeFm> implements Unbinder {
  protected T target;

  /**
   * This field and the next seven keep each view that got a listener, including the four with no
   * fragment field, which unbind can reach only through here.
   */
  private View view2131362719;

  private View view2131362367;

  private View view2131362366;

  private View view2131362277;

  private View view2131362364;

  private View view2131362362;

  private View view2131362363;

  private View view2131362361;

  /**
   * findRequiredView and castView throw if an id is missing or the view has the wrong class, so a
   * binding that finishes construction has every field and listener set.
   */
  public HomeFm_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_setting_fragment_home, "field 'ivSettingFragmentHome' and method 'onViewClicked'");
    target.ivSettingFragmentHome = finder.castView(view, R.id.iv_setting_fragment_home, "field 'ivSettingFragmentHome'", ImageView.class);
    view2131362719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemHeaderFragmentHome = finder.findRequiredViewAsType(source, R.id.item_header_fragment_home, "field 'itemHeaderFragmentHome'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.item_product_video_fragment_home, "field 'itemProductVideoFragmentHome' and method 'onViewClicked'");
    target.itemProductVideoFragmentHome = finder.castView(view, R.id.item_product_video_fragment_home, "field 'itemProductVideoFragmentHome'", LinearLayout.class);
    view2131362367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.item_product_manual_fragment_home, "field 'itemProductManualFragmentHome' and method 'onViewClicked'");
    target.itemProductManualFragmentHome = finder.castView(view, R.id.item_product_manual_fragment_home, "field 'itemProductManualFragmentHome'", LinearLayout.class);
    view2131362366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.item_faq_fragment_home, "field 'itemFaqFragmentHome' and method 'onViewClicked'");
    target.itemFaqFragmentHome = finder.castView(view, R.id.item_faq_fragment_home, "field 'itemFaqFragmentHome'", LinearLayout.class);
    view2131362277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the raw Banner class is checked here, because the type arguments of bannerFragmentHome
    // are erased; a banner with other data or adapter types would not fail at this point.
    target.bannerFragmentHome = finder.findRequiredViewAsType(source, R.id.banner_fragment_home, "field 'bannerFragmentHome'", Banner.class);
    // The description names only the method because this view has no field; it is found just to
    // attach the listener.
    view = finder.findRequiredView(source, R.id.item_play_tinyscope_operation_video_fragment_home, "method 'onViewClicked'");
    view2131362364 = view;
    // Like the others, this listener forwards to onViewClicked, which tells the views apart by
    // getId(). The debouncing listener filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.item_play_tinyscope_cam_operation_video_fragment_home, "method 'onViewClicked'");
    view2131362362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.item_play_tinyscope_dwarf_operation_video_fragment_home, "method 'onViewClicked'");
    view2131362363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.item_play_tinyscope_beetle_operation_video_fragment_home, "method 'onViewClicked'");
    view2131362361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the first call ends by clearing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSettingFragmentHome = null;
    target.itemHeaderFragmentHome = null;
    target.itemProductVideoFragmentHome = null;
    target.itemProductManualFragmentHome = null;
    target.itemFaqFragmentHome = null;
    target.bannerFragmentHome = null;

    // Listeners are removed before each reference is dropped. The anonymous listeners hold the
    // fragment, so leaving them on the views would keep it reachable.
    view2131362719.setOnClickListener(null);
    view2131362719 = null;
    view2131362367.setOnClickListener(null);
    view2131362367 = null;
    view2131362366.setOnClickListener(null);
    view2131362366 = null;
    view2131362277.setOnClickListener(null);
    view2131362277 = null;
    view2131362364.setOnClickListener(null);
    view2131362364 = null;
    view2131362362.setOnClickListener(null);
    view2131362362 = null;
    view2131362363.setOnClickListener(null);
    view2131362363 = null;
    view2131362361.setOnClickListener(null);
    view2131362361 = null;

    this.target = null;
  }
}
