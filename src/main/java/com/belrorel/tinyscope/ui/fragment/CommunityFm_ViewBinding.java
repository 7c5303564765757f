/*
 * Binds the views of a CommunityFm layout to the fragment's fields and sends their clicks back to
 * it. The constructor looks up fifteen views by id in the given source and assigns each to a field
 * on the target. For six of them it also attaches a debouncing click listener that calls
 * target.onViewClicked with the clicked view. Those six views are kept in this object's own fields
 * so unbind can detach the listeners later. unbind nulls every target field, removes the listeners
 * and then clears target, after which a second unbind throws.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.NoScrollViewPager;

/**
 * Generic over T so the same binding serves CommunityFm or a subclass of it, with the listeners
 * calling onViewClicked through T.
 */
public class CommunityFm_ViewBinding<T extends CommunityFm> implements Unbinder {
  /**
   * Set once by the constructor and cleared at the end of unbind; a null value is what marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * This field and the next five each hold a view that received a click listener, so unbind can
   * call setOnClickListener(null) on exactly that view.
   */
  private View view2131362347;

  private View view2131362351;

  private View view2131362349;

  private View view2131362651;

  private View view2131362392;

  private View view2131362583;

  /**
   * The finder throws if a required id is missing under source or the view has the wrong class,
   * and the text argument names the field or method in that error. So a binding that finishes
   * construction has all fifteen fields and all six listener views set.
   */
  public CommunityFm_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in a single call.
    target.tvPageAllFragmentCommunity = finder.findRequiredViewAsType(source, R.id.tv_page_all_fragment_community, "field 'tvPageAllFragmentCommunity'", TextView.class);
    target.ivUnderlinePageAllFragmentCommunity = finder.findRequiredViewAsType(source, R.id.iv_underline_page_all_fragment_community, "field 'ivUnderlinePageAllFragmentCommunity'", ImageView.class);
    // Views that also take a click are first fetched as a plain View, because the same reference
    // is needed for the typed field, the listener and the kept copy.
    view = finder.findRequiredView(source, R.id.item_page_all_fragment_community, "field 'itemPageAllFragmentCommunity' and method 'onViewClicked'");
    target.itemPageAllFragmentCommunity = finder.castView(view, R.id.item_page_all_fragment_community, "field 'itemPageAllFragmentCommunity'", LinearLayout.class);
    view2131362347 = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a fast
    // double tap reaches onViewClicked once. All six listeners call the same method, which has to
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Inside the anonymous class, target is the captured final constructor parameter, not
        // this.target. It stays set after unbind nulls the field, which is why unbind must also
        // remove the listeners.
        target.onViewClicked(clicked);
      }
    });
    target.tvPageSelectionFragmentCommunity = finder.findRequiredViewAsType(source, R.id.tv_page_selection_fragment_community, "field 'tvPageSelectionFragmentCommunity'", TextView.class);
    target.ivUnderlinePageSelectionFragmentCommunity = finder.findRequiredViewAsType(source, R.id.iv_underline_page_selection_fragment_community, "field 'ivUnderlinePageSelectionFragmentCommunity'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_page_selection_fragment_community, "field 'itemPageSelectionFragmentCommunity' and method 'onViewClicked'");
    target.itemPageSelectionFragmentCommunity = finder.castView(view, R.id.item_page_selection_fragment_community, "field 'itemPageSelectionFragmentCommunity'", LinearLayout.class);
    view2131362351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPageFollowFragmentCommunity = finder.findRequiredViewAsType(source, R.id.tv_page_follow_fragment_community, "field 'tvPageFollowFragmentCommunity'", TextView.class);
    target.ivUnderlinePageFollowFragmentCommunity = finder.findRequiredViewAsType(source, R.id.iv_underline_page_follow_fragment_community, "field 'ivUnderlinePageFollowFragmentCommunity'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_page_follow_fragment_community, "field 'itemPageFollowFragmentCommunity' and method 'onViewClicked'");
    target.itemPageFollowFragmentCommunity = finder.castView(view, R.id.item_page_follow_fragment_community, "field 'itemPageFollowFragmentCommunity'", LinearLayout.class);
    view2131362349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_layout_switch_fragment_community, "field 'ivLayoutSwitchFragmentCommunity' and method 'onViewClicked'");
    target.ivLayoutSwitchFragmentCommunity = finder.castView(view, R.id.iv_layout_switch_fragment_community, "field 'ivLayoutSwitchFragmentCommunity'", ImageView.class);
    view2131362651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSearchDefaultFragmentCommunity = finder.findRequiredViewAsType(source, R.id.tv_search_default_fragment_community, "field 'tvSearchDefaultFragmentCommunity'", TextView.class);
    target.itemHeaderFragmentCommunity = finder.findRequiredViewAsType(source, R.id.item_header_fragment_community, "field 'itemHeaderFragmentCommunity'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.item_search_fragment_community, "field 'itemSearchFragmentCommunity' and method 'onViewClicked'");
    target.itemSearchFragmentCommunity = finder.castView(view, R.id.item_search_fragment_community, "field 'itemSearchFragmentCommunity'", FrameLayout.class);
    view2131362392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vpFragmentCommunity = finder.findRequiredViewAsType(source, R.id.vp_fragment_community, "field 'vpFragmentCommunity'", NoScrollViewPager.class);
    view = finder.findRequiredView(source, R.id.iv_community_upload_fragment_community, "field 'ivCommunityUploadFragmentCommunity' and method 'onViewClicked'");
    target.ivCommunityUploadFragmentCommunity = finder.castView(view, R.id.iv_community_upload_fragment_community, "field 'ivCommunityUploadFragmentCommunity'", ImageView.class);
    view2131362583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Runs once per binding: the first call detaches everything, and a second call finds target null
   * and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these stops the fragment from holding references to the bound views after unbind.
    target.tvPageAllFragmentCommunity = null;
    target.ivUnderlinePageAllFragmentCommunity = null;
    target.itemPageAllFragmentCommunity = null;
    target.tvPageSelectionFragmentCommunity = null;
    target.ivUnderlinePageSelectionFragmentCommunity = null;
    target.itemPageSelectionFragmentCommunity = null;
    target.tvPageFollowFragmentCommunity = null;
    target.ivUnderlinePageFollowFragmentCommunity = null;
    target.itemPageFollowFragmentCommunity = null;
    target.ivLayoutSwitchFragmentCommunity = null;
    target.tvSearchDefaultFragmentCommunity = null;
    target.itemHeaderFragmentCommunity = null;
    target.itemSearchFragmentCommunity = null;
    target.vpFragmentCommunity = null;
    target.ivCommunityUploadFragmentCommunity = null;

    // Each listener is removed before its view reference is dropped, since nothing else here can
    // reach the view afterwards; removing it also drops the listener's captured target.
    view2131362347.setOnClickListener(null);
    view2131362347 = null;
    view2131362351.setOnClickListener(null);
    view2131362351 = null;
    view2131362349.setOnClickListener(null);
    view2131362349 = null;
    view2131362651.setOnClickListener(null);
    view2131362651 = null;
    view2131362392.setOnClickListener(null);
    view2131362392 = null;
    view2131362583.setOnClickListener(null);
    view2131362583 = null;

    this.target = null;
  }
}
