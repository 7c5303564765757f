/*
 * Connects a CameraSelectDialog's annotated fields and click handler to the views of its inflated
 * layout, and reverses that on unbind. The constructor resolves each id in source and stores typed
 * views into the dialog's fields. For the seven clickable items it also attaches a debouncing
 * listener that calls target.onClick. Those seven item views are kept in private fields as well,
 * because unbind needs them to remove the listeners after the dialog's own fields have been set to
 * null.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class CameraSelectDialog_ViewBinding<T extends CameraSelectDialog> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what the second-unbind check tests.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listeners. The planet item has no matching dialog
   * field, so its private field here is the only reference to it.
   */
  private View phoneMicroLensView;
  private View phoneMacroLensView;
  private View usbMicroCamView;
  private View usbTeleCamView;
  private View wifiMicroCamView;
  private View wifiTeleCamView;
  private View planetTeleCamView;

  public CameraSelectDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing, and castView
    // throws if the view is not a FrameLayout. Layout edits must therefore keep these ids and
    // types.
    view = finder.findRequiredView(source, R.id.item_phone_micro_lens_dialog_camera_select, "field 'itemPhoneMicroLensDialogCameraSelect' and method 'onClick'");
    target.itemPhoneMicroLensDialogCameraSelect = finder.castView(view, R.id.item_phone_micro_lens_dialog_camera_select, "field 'itemPhoneMicroLensDialogCameraSelect'", FrameLayout.class);
    phoneMicroLensView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // which limits duplicate listener calls before the dialog dismisses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_phone_macro_lens_dialog_camera_select, "field 'itemPhoneMacroLensDialogCameraSelect' and method 'onClick'");
    target.itemPhoneMacroLensDialogCameraSelect = finder.castView(view, R.id.item_phone_macro_lens_dialog_camera_select, "field 'itemPhoneMacroLensDialogCameraSelect'", FrameLayout.class);
    phoneMacroLensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are fetched with findRequiredViewAsType, which does the lookup and the
    // type check in one call; they get no listener.
    target.ivNavUsbMicroCamDialogCameraSelect = finder.findRequiredViewAsType(source, R.id.iv_nav_usb_micro_cam_dialog_camera_select, "field 'ivNavUsbMicroCamDialogCameraSelect'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_usb_micro_cam_dialog_camera_select, "field 'itemUsbMicroCamDialogCameraSelect' and method 'onClick'");
    target.itemUsbMicroCamDialogCameraSelect = finder.castView(view, R.id.item_usb_micro_cam_dialog_camera_select, "field 'itemUsbMicroCamDialogCameraSelect'", FrameLayout.class);
    usbMicroCamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNavUsbTeleCamDialogCameraSelect = finder.findRequiredViewAsType(source, R.id.iv_nav_usb_tele_cam_dialog_camera_select, "field 'ivNavUsbTeleCamDialogCameraSelect'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_usb_tele_cam_dialog_camera_select, "field 'itemUsbTeleCamDialogCameraSelect' and method 'onClick'");
    target.itemUsbTeleCamDialogCameraSelect = finder.castView(view, R.id.item_usb_tele_cam_dialog_camera_select, "field 'itemUsbTeleCamDialogCameraSelect'", FrameLayout.class);
    usbTeleCamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNavWifiMicroCamDialogCameraSelect = finder.findRequiredViewAsType(source, R.id.iv_nav_wifi_micro_cam_dialog_camera_select, "field 'ivNavWifiMicroCamDialogCameraSelect'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_wifi_micro_cam_dialog_camera_select, "field 'itemWifiMicroCamDialogCameraSelect' and method 'onClick'");
    target.itemWifiMicroCamDialogCameraSelect = finder.castView(view, R.id.item_wifi_micro_cam_dialog_camera_select, "field 'itemWifiMicroCamDialogCameraSelect'", FrameLayout.class);
    wifiMicroCamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNavWifiTeleCamDialogCameraSelect = finder.findRequiredViewAsType(source, R.id.iv_nav_wifi_tele_cam_dialog_camera_select, "field 'ivNavWifiTeleCamDialogCameraSelect'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_wifi_tele_cam_dialog_camera_select, "field 'itemWifiTeleCamDialogCameraSelect' and method 'onClick'");
    target.itemWifiTeleCamDialogCameraSelect = finder.castView(view, R.id.item_wifi_tele_cam_dialog_camera_select, "field 'itemWifiTeleCamDialogCameraSelect'", FrameLayout.class);
    wifiTeleCamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These frames and the planet indicator are plain field bindings for the dialog's state
    // display; none of them receives a click listener.
    target.flUsbMicroCamDialogCameraSelect = finder.findRequiredViewAsType(source, R.id.fl_usb_micro_cam_dialog_camera_select, "field 'flUsbMicroCamDialogCameraSelect'", FrameLayout.class);
    target.flUsbTeleCamDialogCameraSelect = finder.findRequiredViewAsType(source, R.id.fl_usb_tele_cam_dialog_camera_select, "field 'flUsbTeleCamDialogCameraSelect'", FrameLayout.class);
    target.flWifiMicroCamDialogCameraSelect = finder.findRequiredViewAsType(source, R.id.fl_wifi_micro_cam_dialog_camera_select, "field 'flWifiMicroCamDialogCameraSelect'", FrameLayout.class);
    target.flWifiTeleCamDialogCameraSelect = finder.findRequiredViewAsType(source, R.id.fl_wifi_tele_cam_dialog_camera_select, "field 'flWifiTeleCamDialogCameraSelect'", FrameLayout.class);
    target.ivNavPlanetTeleCamDialogCameraSelect = finder.findRequiredViewAsType(source, R.id.iv_nav_planet_tele_cam_dialog_camera_select, "field 'ivNavPlanetTeleCamDialogCameraSelect'", ImageView.class);
    target.flPlanetTeleCamDialogCameraSelect = finder.findRequiredViewAsType(source, R.id.fl_planet_tele_cam_dialog_camera_select, "field 'flPlanetTeleCamDialogCameraSelect'", FrameLayout.class);
    // The planet item is clickable but has no dialog field, so only its listener is wired here.
    view = finder.findRequiredView(source, R.id.item_planet_tele_cam_dialog_camera_select, "method 'onClick'");
    planetTeleCamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference view fields that are set
    // to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every dialog field set in the constructor so the dialog no longer holds the views.
    // Dialog code that reads them after unbind sees null.
    target.itemPhoneMicroLensDialogCameraSelect = null;
    target.itemPhoneMacroLensDialogCameraSelect = null;
    target.ivNavUsbMicroCamDialogCameraSelect = null;
    target.itemUsbMicroCamDialogCameraSelect = null;
    target.ivNavUsbTeleCamDialogCameraSelect = null;
    target.itemUsbTeleCamDialogCameraSelect = null;
    target.ivNavWifiMicroCamDialogCameraSelect = null;
    target.itemWifiMicroCamDialogCameraSelect = null;
    target.ivNavWifiTeleCamDialogCameraSelect = null;
    target.itemWifiTeleCamDialogCameraSelect = null;
    target.flUsbMicroCamDialogCameraSelect = null;
    target.flUsbTeleCamDialogCameraSelect = null;
    target.flWifiMicroCamDialogCameraSelect = null;
    target.flWifiTeleCamDialogCameraSelect = null;
    target.ivNavPlanetTeleCamDialogCameraSelect = null;
    target.flPlanetTeleCamDialogCameraSelect = null;

    // Removes each listener before dropping the reference, so the views can no longer call back
    // into the dialog through target.
    phoneMicroLensView.setOnClickListener(null);
    phoneMicroLensView = null;
    phoneMacroLensView.setOnClickListener(null);
    phoneMacroLensView = null;
    usbMicroCamView.setOnClickListener(null);
    usbMicroCamView = null;
    usbTeleCamView.setOnClickListener(null);
    usbTeleCamView = null;
    wifiMicroCamView.setOnClickListener(null);
    wifiMicroCamView = null;
    wifiTeleCamView.setOnClickListener(null);
    wifiTeleCamView = null;
    planetTeleCamView.setOnClickListener(null);
    planetTeleCamView = null;

    // Cleared last, so the check at the top of unbind trips only after the full cleanup has
    // finished.
    this.target = null;
  }
}
