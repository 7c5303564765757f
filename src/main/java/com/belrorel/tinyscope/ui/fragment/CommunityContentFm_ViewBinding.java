/*
 * Looks up the fragment's RecyclerView, SmartRefreshLayout and XLoadingView by id in the
 * constructor and stores them in the target's fields. unbind later nulls those fields. The binding
 * holds the target until unbind, and a second unbind throws IllegalStateException because target
 * is null by then.
 */
package com.belrorel.tinyscope.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityContentFm_ViewBinding<T extends CommunityContentFm> implements Unbinder {
  protected T target;

  public CommunityContentFm_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the source
    // or the view found there has a different type.
    target.rvFragmentCommunityContent = finder.findRequiredViewAsType(source, R.id.rv_fragment_community_content, "field 'rvFragmentCommunityContent'", RecyclerView.class);
    target.srlFragmentCommunityContent = finder.findRequiredViewAsType(source, R.id.srl_fragment_community_content, "field 'srlFragmentCommunityContent'", SmartRefreshLayout.class);
    target.xlvFragmentCommunityContent = finder.findRequiredViewAsType(source, R.id.xlv_fragment_community_content, "field 'xlvFragmentCommunityContent'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFragmentCommunityContent = null;
    target.srlFragmentCommunityContent = null;
    target.xlvFragmentCommunityContent = null;

    // Dropping the target here is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
