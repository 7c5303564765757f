/*
 * Looks up ConnectRouterAct's views in the source, assigns them to the activity's fields, and
 * routes back and submit clicks to onViewClicked. unbind reverses this: it nulls the fields,
 * removes the two click listeners and drops the target, so a second call throws.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ConnectRouterAct_ViewBinding<T extends ConnectRouterAct> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the back icon's click listener; the next field does the
   * same for the submit text.
   */
  private View view2131362522;

  private View view2131363509;

  public ConnectRouterAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, and the description names the field and
    // the method for that message.
    view = finder.findRequiredView(source, R.id.iv_back_activity_connect_router, "field 'ivBackActivityConnectRouter' and method 'onViewClicked'");
    target.ivBackActivityConnectRouter = finder.castView(view, R.id.iv_back_activity_connect_router, "field 'ivBackActivityConnectRouter'", ImageView.class);
    view2131362522 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, so a fast double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordActivityConnectRouter = finder.findRequiredViewAsType(source, R.id.et_password_activity_connect_router, "field 'etPasswordActivityConnectRouter'", EditText.class);
    target.etSSIDActivityConnectRouter = finder.findRequiredViewAsType(source, R.id.et_ssid_activity_connect_router, "field 'etSSIDActivityConnectRouter'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_submit_activity_connect_router, "field 'tvSubmitActivityConnectRouter' and method 'onViewClicked'");
    target.tvSubmitActivityConnectRouter = finder.castView(view, R.id.tv_submit_activity_connect_router, "field 'tvSubmitActivityConnectRouter'", TextView.class);
    view2131363509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvErrorActivityConnectRouter = finder.findRequiredViewAsType(source, R.id.tv_error_activity_connect_router, "field 'tvErrorActivityConnectRouter'", TextView.class);
    // The switch gets no listener here; ConnectRouterAct.initView attaches its checked-change
    // listener.
    target.swEnableAPActivityConnectRouter = finder.findRequiredViewAsType(source, R.id.sw_enable_activity_connect_router, "field 'swEnableAPActivityConnectRouter'", Switch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second clear is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityConnectRouter = null;
    target.etPasswordActivityConnectRouter = null;
    target.etSSIDActivityConnectRouter = null;
    target.tvSubmitActivityConnectRouter = null;
    target.tvErrorActivityConnectRouter = null;
    target.swEnableAPActivityConnectRouter = null;

    // Removing the listeners drops their references to the target activity.
    view2131362522.setOnClickListener(null);
    view2131362522 = null;
    view2131363509.setOnClickListener(null);
    view2131363509 = null;

    this.target = null;
  }
}
