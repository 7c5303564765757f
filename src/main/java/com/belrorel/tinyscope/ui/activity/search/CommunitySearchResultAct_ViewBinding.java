/*
 * Binds the views of the community search result screen to fields of the target activity and
 * routes clicks on the back button, the search button and the three page tabs to its onViewClicked
 * method. The constructor looks up each view by resource id, stores it on the target, and for
 * clickable views also keeps the raw View here. unbind later clears every target field and
 * detaches those listeners. A binding can be unbound only once, because target is set to null at
 * the end of unbind and a second call throws.
 */
package com.belrorel.tinyscope.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class CommunitySearchResultAct_ViewBinding<T extends CommunitySearchResultAct> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that it has already run.
   */
  protected T target;

  /**
   * Raw view of the back button, kept only so unbind can remove its click listener; the four
   * fields below serve the same purpose for the other clickable views.
   */
  private View ivBackView;

  private View tvSearchView;

  private View itemPageAllView;

  private View itemPageSelectionView;

  private View itemPageFollowView;

  /**
   * Each findRequiredView or findRequiredViewAsType call fails with an exception naming the
   * description string if the id is not present in source, so a layout missing any of these ids
   * cannot be bound at all.
   */
  public CommunitySearchResultAct_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are looked up as plain Views first and cast in a separate step, so the
    // untyped reference can be stored for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.iv_back_activity_community_search_result, "field 'ivBackActivityCommunitySearchResult' and method 'onViewClicked'");
    target.ivBackActivityCommunitySearchResult = finder.castView(view, R.id.iv_back_activity_community_search_result, "field 'ivBackActivityCommunitySearchResult'", ImageView.class);
    ivBackView = view;
    // All five clickable views forward to the same target.onViewClicked, so the activity must tell
    // them apart by view id; the debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener are found and cast in a single call and are not kept in this
    // class.
    target.etInputActivityCommunitySearchResult = finder.findRequiredViewAsType(source, R.id.et_input_activity_community_search_result, "field 'etInputActivityCommunitySearchResult'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_search_activity_community_search_result, "field 'tvSearchActivityCommunitySearchResult' and method 'onViewClicked'");
    target.tvSearchActivityCommunitySearchResult = finder.castView(view, R.id.tv_search_activity_community_search_result, "field 'tvSearchActivityCommunitySearchResult'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPageAllActivityCommunitySearchResult = finder.findRequiredViewAsType(source, R.id.tv_page_all_activity_community_search_result, "field 'tvPageAllActivityCommunitySearchResult'", TextView.class);
    target.ivUnderlinePageAllActivityCommunitySearchResult = finder.findRequiredViewAsType(source, R.id.iv_underline_page_all_activity_community_search_result, "field 'ivUnderlinePageAllActivityCommunitySearchResult'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_page_all_activity_community_search_result, "field 'itemPageAllActivityCommunitySearchResult' and method 'onViewClicked'");
    target.itemPageAllActivityCommunitySearchResult = finder.castView(view, R.id.item_page_all_activity_community_search_result, "field 'itemPageAllActivityCommunitySearchResult'", FrameLayout.class);
    itemPageAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPageSelectionActivityCommunitySearchResult = finder.findRequiredViewAsType(source, R.id.tv_page_selection_activity_community_search_result, "field 'tvPageSelectionActivityCommunitySearchResult'", TextView.class);
    target.ivUnderlinePageSelectionActivityCommunitySearchResult = finder.findRequiredViewAsType(source, R.id.iv_underline_page_selection_activity_community_search_result, "field 'ivUnderlinePageSelectionActivityCommunitySearchResult'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_page_selection_activity_community_search_result, "field 'itemPageSelectionActivityCommunitySearchResult' and method 'onViewClicked'");
    target.itemPageSelectionActivityCommunitySearchResult = finder.castView(view, R.id.item_page_selection_activity_community_search_result, "field 'itemPageSelectionActivityCommunitySearchResult'", FrameLayout.class);
    itemPageSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPageFollowActivityCommunitySearchResult = finder.findRequiredViewAsType(source, R.id.tv_page_follow_activity_community_search_result, "field 'tvPageFollowActivityCommunitySearchResult'", TextView.class);
    target.ivUnderlinePageFollowActivityCommunitySearchResult = finder.findRequiredViewAsType(source, R.id.iv_underline_page_follow_activity_community_search_result, "field 'ivUnderlinePageFollowActivityCommunitySearchResult'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_page_follow_activity_community_search_result, "field 'itemPageFollowActivityCommunitySearchResult' and method 'onViewClicked'");
    target.itemPageFollowActivityCommunitySearchResult = finder.castView(view, R.id.item_page_follow_activity_community_search_result, "field 'itemPageFollowActivityCommunitySearchResult'", FrameLayout.class);
    itemPageFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewPager is bound last and gets no listener here; page switching is left to the
    // activity.
    target.vpActivityCommunitySearchResult = finder.findRequiredViewAsType(source, R.id.vp_activity_community_search_result, "field 'vpActivityCommunitySearchResult'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityCommunitySearchResult = null;
    target.etInputActivityCommunitySearchResult = null;
    target.tvSearchActivityCommunitySearchResult = null;
    target.tvPageAllActivityCommunitySearchResult = null;
    target.ivUnderlinePageAllActivityCommunitySearchResult = null;
    target.itemPageAllActivityCommunitySearchResult = null;
    target.tvPageSelectionActivityCommunitySearchResult = null;
    target.ivUnderlinePageSelectionActivityCommunitySearchResult = null;
    target.itemPageSelectionActivityCommunitySearchResult = null;
    target.tvPageFollowActivityCommunitySearchResult = null;
    target.ivUnderlinePageFollowActivityCommunitySearchResult = null;
    target.itemPageFollowActivityCommunitySearchResult = null;
    target.vpActivityCommunitySearchResult = null;

    // Removing each listener drops the anonymous listener, which holds a reference to target, so
    // the views no longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    itemPageAllView.setOnClickListener(null);
    itemPageAllView = null;
    itemPageSelectionView.setOnClickListener(null);
    itemPageSelectionView = null;
    itemPageFollowView.setOnClickListener(null);
    itemPageFollowView = null;

    // Clearing target marks this binding as spent for the guard above.
    this.target = null;
  }
}
