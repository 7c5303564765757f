/*
 * Binds the blacklist screen's back button, list, refresh layout and loading view to the
 * activity's fields, and sends back button clicks to onViewClicked. Only the back button gets a
 * listener, so its raw view is the only one kept for unbind.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlacklistSettingAct_ViewBinding<T extends BlacklistSettingAct> implements Unbinder {
  protected T target;

  /**
   * Kept solely so unbind can remove the back button's click listener.
   */
  private View ivBackView;

  public BlacklistSettingAct_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookup fails with an exception naming the field if the layout lacks this id, so the activity
    // can rely on every bound field being non-null after binding.
    view = finder.findRequiredView(source, R.id.iv_back_activity_blacklist_setting, "field 'ivBackActivityBlacklistSetting' and method 'onViewClicked'");
    target.ivBackActivityBlacklistSetting = finder.castView(view, R.id.iv_back_activity_blacklist_setting, "field 'ivBackActivityBlacklistSetting'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvActivityBlacklistSetting = finder.findRequiredViewAsType(source, R.id.rv_activity_blacklist_setting, "field 'rvActivityBlacklistSetting'", RecyclerView.class);
    target.srlActivityBlacklistSetting = finder.findRequiredViewAsType(source, R.id.srl_activity_blacklist_setting, "field 'srlActivityBlacklistSetting'", SmartRefreshLayout.class);
    target.xlvActivityBlacklistSetting = finder.findRequiredViewAsType(source, R.id.xlv_activity_blacklist_setting, "field 'xlvActivityBlacklistSetting'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityBlacklistSetting = null;
    target.rvActivityBlacklistSetting = null;
    target.srlActivityBlacklistSetting = null;
    target.xlvActivityBlacklistSetting = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
