/*
 * Presents a camera picker with two phone lenses, micro and tele external cameras over USB and
 * Wi-Fi, and a Planet tele item. It forwards the tapped item to an OnCameraSelectListener and then
 * closes. onCreate lays out and binds the views, and onStart creates or refreshes an ExCamSelector
 * and repaints the USB indicators from it. The dialog registers itself as that selector's
 * listener, so Wi-Fi indicator updates and the not-connected warning arrive as callbacks rather
 * than from onStart.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.excam.ExCamSelector;
import com.belrorel.tinyscope.utils.ToastUtils;

public class CameraSelectDialog extends Dialog implements ExCamSelector.OnConnectTypeListener {

    /**
     * Filled in by CameraSelectDialog_ViewBinding during onCreate. The item frames take clicks,
     * the iv_nav images show availability icons, and the fl frames are shown or hidden by
     * connection state.
     */
    @BindView(R.id.item_phone_micro_lens_dialog_camera_select)
    FrameLayout itemPhoneMicroLensDialogCameraSelect;
    @BindView(R.id.item_phone_macro_lens_dialog_camera_select)
    FrameLayout itemPhoneMacroLensDialogCameraSelect;
    @BindView(R.id.iv_nav_usb_micro_cam_dialog_camera_select)
    ImageView ivNavUsbMicroCamDialogCameraSelect;
    @BindView(R.id.item_usb_micro_cam_dialog_camera_select)
    FrameLayout itemUsbMicroCamDialogCameraSelect;
    @BindView(R.id.iv_nav_usb_tele_cam_dialog_camera_select)
    ImageView ivNavUsbTeleCamDialogCameraSelect;
    @BindView(R.id.item_usb_tele_cam_dialog_camera_select)
    FrameLayout itemUsbTeleCamDialogCameraSelect;
    @BindView(R.id.iv_nav_wifi_micro_cam_dialog_camera_select)
    ImageView ivNavWifiMicroCamDialogCameraSelect;
    @BindView(R.id.item_wifi_micro_cam_dialog_camera_select)
    FrameLayout itemWifiMicroCamDialogCameraSelect;
    @BindView(R.id.iv_nav_wifi_tele_cam_dialog_camera_select)
    ImageView ivNavWifiTeleCamDialogCameraSelect;
    @BindView(R.id.item_wifi_tele_cam_dialog_camera_select)
    FrameLayout itemWifiTeleCamDialogCameraSelect;
    @BindView(R.id.fl_usb_micro_cam_dialog_camera_select)
    FrameLayout flUsbMicroCamDialogCameraSelect;
    @BindView(R.id.fl_usb_tele_cam_dialog_camera_select)
    FrameLayout flUsbTeleCamDialogCameraSelect;
    @BindView(R.id.fl_wifi_micro_cam_dialog_camera_select)
    FrameLayout flWifiMicroCamDialogCameraSelect;
    @BindView(R.id.fl_wifi_tele_cam_dialog_camera_select)
    FrameLayout flWifiTeleCamDialogCameraSelect;

    @BindView(R.id.iv_nav_planet_tele_cam_dialog_camera_select)
    ImageView ivNavPlanetTeleCamDialogCameraSelect;
    @BindView(R.id.fl_planet_tele_cam_dialog_camera_select)
    FrameLayout flPlanetTeleCamDialogCameraSelect;


    /**
     * Must be an Activity, since onCreate casts it to one to read the display width. It is also
     * used to build the ExCamSelector and to show toasts.
     */
    private Context context;
    private CameraSelectDialog.OnCameraSelectListener listener;
    /**
     * Null until the first onStart. It is reused on later starts, so the listener registration
     * made when it was created stays in place.
     */
    private ExCamSelector exCamSelector;

    public CameraSelectDialog(Context context,
                              CameraSelectDialog.OnCameraSelectListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_camera_select);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide display yields
        // 1080 * 9 / 10 = 972 pixels.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth() * 9 / 10;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The selector must exist before refreshUi reads it. The first start creates it and
        // subscribes to it; later starts only ask it to refresh.
        if (exCamSelector == null) {
            exCamSelector = new ExCamSelector(context);
            exCamSelector.setListener(this);
        } else {
            exCamSelector.refresh();
        }
        refreshUi();
    }

    /**
     * The icon for an item whose camera is reported connected, versus the icon for every other
     * state.
     */
    private static final int DRAWABLE_RES_ID_NAV_AVAILABLE = R.drawable.ic_camera_select_nav_available;
    private static final int DRAWABLE_RES_ID_NAV_UNAVAILABLE = R.drawable.ic_camera_select_nav_unavailable;


    /**
     * Compares the selector's current USB connect type with each USB camera. A match shows the
     * available icon and hides that camera's fl frame; any other type shows the unavailable icon
     * and leaves the frame visible. For example, TeleCamConnect marks the tele indicator available
     * with its frame gone, and leaves the micro indicator unavailable with its frame visible.
     * Wi-Fi views are not touched here.
     */
    private void refreshUi() {
        ivNavUsbMicroCamDialogCameraSelect.setImageDrawable(IApp.getResDrawable(
                exCamSelector.getUsbConnectType() == ExCamSelector.UsbConnectType.MicroCamConnect
                        ? DRAWABLE_RES_ID_NAV_AVAILABLE : DRAWABLE_RES_ID_NAV_UNAVAILABLE
        ));
        ivNavUsbTeleCamDialogCameraSelect.setImageDrawable(IApp.getResDrawable(
                exCamSelector.getUsbConnectType() == ExCamSelector.UsbConnectType.TeleCamConnect
                        ? DRAWABLE_RES_ID_NAV_AVAILABLE : DRAWABLE_RES_ID_NAV_UNAVAILABLE
        ));
        flUsbMicroCamDialogCameraSelect.setVisibility(
                exCamSelector.getUsbConnectType() == ExCamSelector.UsbConnectType.MicroCamConnect
                        ? View.GONE : View.VISIBLE
        );
        flUsbTeleCamDialogCameraSelect.setVisibility(
                exCamSelector.getUsbConnectType() == ExCamSelector.UsbConnectType.TeleCamConnect
                        ? View.GONE : View.VISIBLE
        );
    }

    /**
     * Called by ExCamSelector and applies the same icon-and-frame rule as refreshUi to the Wi-Fi
     * items. The micro item counts as connected for either MicroCamConnect or MolinkConnect, while
     * the tele item matches only TeleCamConnect.
     */
    @Override
    public void onWifiConnectTypeChanged() {
        ivNavWifiMicroCamDialogCameraSelect.setImageDrawable(IApp.getResDrawable(
                (exCamSelector.getWifiConnectType() == ExCamSelector.WifiConnectType.MicroCamConnect) ||
                        (exCamSelector.getWifiConnectType() == ExCamSelector.WifiConnectType.MolinkConnect)
                        ? DRAWABLE_RES_ID_NAV_AVAILABLE : DRAWABLE_RES_ID_NAV_UNAVAILABLE
        ));
        ivNavWifiTeleCamDialogCameraSelect.setImageDrawable(IApp.getResDrawable(
                exCamSelector.getWifiConnectType() == ExCamSelector.WifiConnectType.TeleCamConnect
                        ? DRAWABLE_RES_ID_NAV_AVAILABLE : DRAWABLE_RES_ID_NAV_UNAVAILABLE
        ));
        flWifiMicroCamDialogCameraSelect.setVisibility(
                (exCamSelector.getWifiConnectType() == ExCamSelector.WifiConnectType.MicroCamConnect) ||
                        (exCamSelector.getWifiConnectType() == ExCamSelector.WifiConnectType.MolinkConnect)
                        ? View.GONE : View.VISIBLE
        );
        flWifiTeleCamDialogCameraSelect.setVisibility(
                exCamSelector.getWifiConnectType() == ExCamSelector.WifiConnectType.TeleCamConnect
                        ? View.GONE : View.VISIBLE
        );
    }

    @Override
    public void onUnconnect() {
        // Invoked by ExCamSelector to report no connection. The null check skips the toast rather
        // than handing ToastUtils a null context.
        if (context != null) {
            ToastUtils.longShow(context,
                    IApp.getResString(R.string.text_warning_not_connected_wifi_box_and_usb));
        }
    }


    @OnClick({
            R.id.item_phone_micro_lens_dialog_camera_select,
            R.id.item_phone_macro_lens_dialog_camera_select,
            R.id.item_usb_micro_cam_dialog_camera_select,
            R.id.item_usb_tele_cam_dialog_camera_select,
            R.id.item_wifi_micro_cam_dialog_camera_select,
            R.id.item_wifi_tele_cam_dialog_camera_select,
            R.id.item_planet_tele_cam_dialog_camera_select,
    })
    public void onClick(View view) {
        // Maps each item to one listener call: phone lenses go to onCameraSelect, USB cameras to
        // onExCamSelect along with the selector, and Wi-Fi cameras to onExWifiCamSelect. The
        // Planet item also uses onExWifiCamSelect with TeleCam, so a listener can tell it apart
        // from the Wi-Fi tele item only by the Planet connectType.
        switch (view.getId()) {
            case R.id.item_phone_micro_lens_dialog_camera_select: {
                listener.onCameraSelect(CameraDeviceType.MicroLens);
                break;
            }
            case R.id.item_phone_macro_lens_dialog_camera_select: {
                listener.onCameraSelect(CameraDeviceType.MacroLens);
                break;
            }
            case R.id.item_usb_micro_cam_dialog_camera_select: {
                listener.onExCamSelect(ExCamDeviceType.MicroCam, ExCamConnectType.Usb, exCamSelector);
                break;
            }
            case R.id.item_usb_tele_cam_dialog_camera_select: {
                listener.onExCamSelect(ExCamDeviceType.TeleCam, ExCamConnectType.Usb, exCamSelector);
                break;
            }
            case R.id.item_wifi_micro_cam_dialog_camera_select: {
                listener.onExWifiCamSelect(ExCamDeviceType.MicroCam, ExCamConnectType.Wifi);
                break;
            }
            case R.id.item_wifi_tele_cam_dialog_camera_select: {
                listener.onExWifiCamSelect(ExCamDeviceType.TeleCam, ExCamConnectType.Wifi);
                break;
            }
            case R.id.item_planet_tele_cam_dialog_camera_select: {
                listener.onExWifiCamSelect(ExCamDeviceType.TeleCam, ExCamConnectType.Planet);
                break;
            }
        }
        // Closes the dialog after the listener returns, whichever item was tapped.
        dismiss();
    }


    /**
     * Receives the picker's result on the click path, before the dialog dismisses itself. It must
     * be non-null by the time any item is tapped.
     */
    public interface OnCameraSelectListener {
        void onCameraSelect(CameraDeviceType deviceType);

        void onExUsbCamSelect(ExCamDeviceType deviceType, ExCamSelector exCamSelector);

        void onExWifiCamSelect(ExCamDeviceType deviceType, ExCamConnectType connectType);

        void onExCamSelect(ExCamDeviceType deviceType, ExCamConnectType connectType,ExCamSelector exCamSelector);
    }

    public enum CameraDeviceType {
        MicroLens, MacroLens
    }

    public enum ExCamDeviceType {
        MicroCam, TeleCam
    }

    /**
     * Tells the listener which transport belongs to the tapped item. Planet is passed only by the
     * planet tele item.
     */
    public enum ExCamConnectType {
        Usb,
        Wifi,
        Planet
    }
}
