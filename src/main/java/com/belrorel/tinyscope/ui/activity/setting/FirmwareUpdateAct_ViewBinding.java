/*
 * Looks up the activity's views, stores them in its fields and routes clicks to onViewClicked,
 * then undoes all of it on unbind. The constructor fills the target and keeps each clickable view
 * so that unbind can detach its listener. unbind must run only once.
 */
package com.belrorel.tinyscope.ui.activity.setting;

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
   * Clickable views are kept here because unbind clears the target's fields before it removes the
   * listeners.
   */
  private View ivBackView;

  private View itemPlanetView;

  private View tvPlanetVersionView;

  public FirmwareUpdateAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so the
    // layout and the fields must stay in step.
    view = finder.findRequiredView(source, R.id.iv_back_activity_firmware_update, "field 'ivBackActivityFirmwareUpdate' and method 'onViewClicked'");
    target.ivBackActivityFirmwareUpdate = finder.castView(view, R.id.iv_back_activity_firmware_update, "field 'ivBackActivityFirmwareUpdate'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while another one is still being
    // handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_planet_check_update_activity_firmware_update, "field 'itemPlanetCheckUpdateActivityFirmwareUpdate' and method 'onViewClicked'");
    target.itemPlanetCheckUpdateActivityFirmwareUpdate = finder.castView(view, R.id.item_planet_check_update_activity_firmware_update, "field 'itemPlanetCheckUpdateActivityFirmwareUpdate'", RelativeLayout.class);
    itemPlanetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wifi box row gets no listener, so it is not kept for unbind.
    target.itemWifiBoxCheckUpdateActivityFirmwareUpdate = finder.findRequiredViewAsType(source, R.id.item_wifi_box_check_update_activity_firmware_update, "field 'itemWifiBoxCheckUpdateActivityFirmwareUpdate'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_planet_version_name_activity_firmware_update, "field 'tvPlanetPlanetVersionNameActivityFirmwareUpdate' and method 'onViewClicked'");
    target.tvPlanetPlanetVersionNameActivityFirmwareUpdate = finder.castView(view, R.id.tv_planet_version_name_activity_firmware_update, "field 'tvPlanetPlanetVersionNameActivityFirmwareUpdate'", TextView.class);
    tvPlanetVersionView = view;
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
    // A second unbind finds target null and throws instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityFirmwareUpdate = null;
    target.itemPlanetCheckUpdateActivityFirmwareUpdate = null;
    target.itemWifiBoxCheckUpdateActivityFirmwareUpdate = null;
    target.tvPlanetPlanetVersionNameActivityFirmwareUpdate = null;

    // Removing the listeners drops their references to the target, so the activity is no longer
    // held by its views after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    itemPlanetView.setOnClickListener(null);
    itemPlanetView = null;
    tvPlanetVersionView.setOnClickListener(null);
    tvPlanetVersionView = null;

    this.target = null;
  }
}
