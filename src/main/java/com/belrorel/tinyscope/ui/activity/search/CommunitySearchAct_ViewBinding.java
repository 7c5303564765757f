/*
 * Looks up the search screen's views in a source, stores them in the activity's fields, and routes
 * clicks on the back icon, search text and clear icon to onViewClicked. The three clickable views
 * are also kept here so unbind can detach their listeners. unbind then nulls every field and the
 * target, and a second call throws. If any required view is missing from the source, lookup fails
 * during construction.
 */
package com.belrorel.tinyscope.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class CommunitySearchAct_ViewBinding<T extends CommunitySearchAct> implements Unbinder {
  /**
   * unbind sets this to null, and that null is what marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View ivBackActivityCommunitySearchView;

  private View tvSearchActivityCommunitySearchView;

  private View ivClearActivityCommunitySearchView;

  public CommunitySearchAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is not found. The same
    // view is then cast to ImageView and given a click listener.
    view = finder.findRequiredView(source, R.id.iv_back_activity_community_search, "field 'ivBackActivityCommunitySearch' and method 'onViewClicked'");
    target.ivBackActivityCommunitySearch = finder.castView(view, R.id.iv_back_activity_community_search, "field 'ivBackActivityCommunitySearch'", ImageView.class);
    ivBackActivityCommunitySearchView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The input box and history list get no listener here, so no extra reference to them is kept
    // for unbind.
    target.etInputActivityCommunitySearch = finder.findRequiredViewAsType(source, R.id.et_input_activity_community_search, "field 'etInputActivityCommunitySearch'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_search_activity_community_search, "field 'tvSearchActivityCommunitySearch' and method 'onViewClicked'");
    target.tvSearchActivityCommunitySearch = finder.castView(view, R.id.tv_search_activity_community_search, "field 'tvSearchActivityCommunitySearch'", TextView.class);
    tvSearchActivityCommunitySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvHistoryActivityCommunitySearch = finder.findRequiredViewAsType(source, R.id.rv_history_activity_community_search, "field 'rvHistoryActivityCommunitySearch'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_clear_activity_community_search, "field 'ivClearActivityCommunitySearch' and method 'onViewClicked'");
    target.ivClearActivityCommunitySearch = finder.castView(view, R.id.iv_clear_activity_community_search, "field 'ivClearActivityCommunitySearch'", ImageView.class);
    ivClearActivityCommunitySearchView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBackActivityCommunitySearch = null;
    target.etInputActivityCommunitySearch = null;
    target.tvSearchActivityCommunitySearch = null;
    target.rvHistoryActivityCommunitySearch = null;
    target.ivClearActivityCommunitySearch = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // target through the anonymous listener classes.
    ivBackActivityCommunitySearchView.setOnClickListener(null);
    ivBackActivityCommunitySearchView = null;
    tvSearchActivityCommunitySearchView.setOnClickListener(null);
    tvSearchActivityCommunitySearchView = null;
    ivClearActivityCommunitySearchView.setOnClickListener(null);
    ivClearActivityCommunitySearchView = null;

    this.target = null;
  }
}
