/*
 * Binds four views of the firmware update layout to FirmwareUpdateAct and routes clicks on three
 * of them to onViewClicked. The constructor looks up each required view, casts it into the
 * target's field, and keeps its own reference to each clickable view. unbind later clears the
 * target's fields, removes those listeners and drops the target, and a second call throws.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class FirmwareUpdateAct_ViewBinding<T extends FirmwareUpdateAct> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the listener set on the back button.
   */
  private View view2131362531;

  private View view2131362357;

  private View view2131363457;

  public FirmwareUpdateAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back button, check item and version label are each found once as a View, cast for the
    // field and reused for the debounced listener.
    view = finder.findRequiredView(source, R.id.iv_back_activity_firmware_update, "field 'ivBackActivityFirmwareUpdate' and method 'onViewClicked'");
    target.ivBackActivityFirmwareUpdate = finder.castView(view, R.id.iv_back_activity_firmware_update, "field 'ivBackActivityFirmwareUpdate'", ImageView.class);
    view2131362531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_planet_check_update_activity_firmware_update, "field 'itemPlanetCheckUpdateActivityFirmwareUpdate' and method 'onViewClicked'");
    target.itemPlanetCheckUpdateActivityFirmwareUpdate = finder.castView(view, R.id.item_planet_check_update_activity_firmware_update, "field 'itemPlanetCheckUpdateActivityFirmwareUpdate'", RelativeLayout.class);
    view2131362357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wifi box item is stored without a listener, so clicks on it never reach onViewClicked.
    target.itemWifiBoxCheckUpdateActivityFirmwareUpdate = finder.findRequiredViewAsType(source, R.id.item_wifi_box_check_update_activity_firmware_update, "field 'itemWifiBoxCheckUpdateActivityFirmwareUpdate'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_planet_version_name_activity_firmware_update, "field 'tvPlanetPlanetVersionNameActivityFirmwareUpdate' and method 'onViewClicked'");
    target.tvPlanetPlanetVersionNameActivityFirmwareUpdate = finder.castView(view, R.id.tv_planet_version_name_activity_firmware_update, "field 'tvPlanetPlanetVersionNameActivityFirmwareUpdate'", TextView.class);
    view2131363457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the listener fields below are null too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityFirmwareUpdate = null;
    target.itemPlanetCheckUpdateActivityFirmwareUpdate = null;
    target.itemWifiBoxCheckUpdateActivityFirmwareUpdate = null;
    target.tvPlanetPlanetVersionNameActivityFirmwareUpdate = null;

    view2131362531.setOnClickListener(null);
    view2131362531 = null;
    view2131362357.setOnClickListener(null);
    view2131362357 = null;
    view2131363457.setOnClickListener(null);
    view2131363457 = null;

    // Cleared last, so the guard above rejects any repeated unbind.
    this.target = null;
  }
}
