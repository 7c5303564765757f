/*
 * Detects what kind of external camera is attached over USB or Wi-Fi and keeps the result in two
 * enum fields for callers to read. The constructor calls refresh, which checks USB only, so Wi-Fi
 * detection needs an explicit call to refreshWifiState. refreshWifiState sorts the link by SSID
 * prefix. For some SSIDs it starts a WifiCameraController whose config load reports back through
 * onParamUpdate or onLoadConfigError. Those callbacks can refine the Wi-Fi type and then notify
 * the OnConnectTypeListener. The other SSID helpers read the network name in different ways, as
 * fallbacks for when the system reports an unknown SSID.
 */
package com.belrorel.tinyscope.camera.excam;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.belrorel.cvgccamera.sdk.common.ActionState;
import com.belrorel.cvgccamera.sdk.wifi.WifiCameraState;
import com.belrorel.cvgccamera.sdk.wifi.core.WifiCameraController;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraParam;
import com.belrorel.cvgccamera.sdk.wifi.entity.WifiCameraResolution;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ExCamSelector implements WifiCameraController.OnControlListener {

    /**
     * Placeholder SSID used both as a comparison value, ignoring case, and as the failure result
     * of getSSIDByNetworkId.
     */
    private static final String WIFISSID_UNKNOW = "<unknown ssid>";

    private Context context;
    private OnConnectTypeListener listener;
    /**
     * Starts at Disconnect and changes only when refreshUsbState runs.
     */
    private UsbConnectType usbConnectType = UsbConnectType.Disconnect;
    /**
     * Stays Disconnect until refreshWifiState runs, because the constructor refreshes USB only.
     */
    private WifiConnectType wifiConnectType = WifiConnectType.Disconnect;
    /**
     * Empty until refreshWifiState runs. After that it holds the quote-stripped name, or the name
     * found through getWifiName.
     */
    private String connectSSID = "";

    public ExCamSelector(Context context){
        this.context = context;
        refresh();
    }

    public OnConnectTypeListener getListener() {
        return listener;
    }

    public void setListener(OnConnectTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Only the USB state is refreshed here; callers who need the Wi-Fi type must also call
     * refreshWifiState.
     */
    public void refresh(){
        refreshUsbState();
    }

    public void refreshUsbState() {
        @SuppressLint("WrongConstant")
        UsbManager usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> devicePathDeviceMap = usbManager.getDeviceList();
        if (devicePathDeviceMap == null || devicePathDeviceMap.isEmpty()) {
            usbConnectType = UsbConnectType.Disconnect;
        } else {
            // 只检查第一个 USB 设备
            Set<Map.Entry<String, UsbDevice>> set = devicePathDeviceMap.entrySet();
            // The break ends the loop after one entry. HashMap iteration order is unspecified, so
            // when several devices are attached, any one of them may decide the type.
            for (Map.Entry<String, UsbDevice> entry : set) {
                UsbDevice usbDevice = entry.getValue();
                // Objects.equals accepts a null product name, which falls through to
                // UnknownDeviceConnect.
                if (Objects.equals(usbDevice.getProductName(), "cvgc_camera")) {
                    usbConnectType = UsbConnectType.MicroCamConnect;
                }else if (Objects.equals(usbDevice.getProductName(), "PC 4k Camera")) {
                    usbConnectType = UsbConnectType.TeleCamConnect;
                }else{
                    usbConnectType = UsbConnectType.UnknownDeviceConnect;
                }
                break;
            }
        }
        Log.d("DeviceType", "USB : " + usbConnectType);
    }

    /**
     * 检测 Wifi 类型
     */
    public void refreshWifiState() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The platform returns the SSID wrapped in double quotes, so they are stripped before the
        // prefix tests.
        connectSSID = wifiInfo.getSSID().replaceAll("\"", "");
        if (!TextUtils.isEmpty(connectSSID)) {
            // A placeholder name triggers a lookup in the configured networks by network id, which
            // can recover the real SSID when location permission is granted.
            if (connectSSID.contains("unknown")) {
                connectSSID = getWifiName(connectSSID);
            }
            // Order matters: the narrower prefixes are tested before the broader ones, so the
            // later branch only catches names that did not match the earlier prefixes.
            if (connectSSID.startsWith("ScopeCAM_P") || connectSSID.startsWith("ScopeCAM_p")) {
                wifiConnectType = WifiConnectType.PlanetConnect;
            } else if (connectSSID.startsWith("ScopeCAM_V")) {
                wifiConnectType = WifiConnectType.IndependentConnect;
                // The type set here is provisional. The controller loads the camera config and
                // reports to this object through onParamUpdate, which may change it to
                // MicroCamConnect or TeleCamConnect, or through onLoadConfigError.
                WifiCameraController wifiCameraController = new WifiCameraController(context, null);
                wifiCameraController.loadConfig();
                wifiCameraController.setOnControlListener(this);
            } else if (connectSSID.startsWith("ScopeCAM") || connectSSID.startsWith("KWJS")) {
                wifiConnectType = WifiConnectType.MolinkConnect;
            } else if (connectSSID.contains("unknown")) {
                wifiConnectType = WifiConnectType.IndependentConnect;
                WifiCameraController wifiCameraController = new WifiCameraController(context, null);
                wifiCameraController.loadConfig();
                wifiCameraController.setOnControlListener(this);
            } else {
                // Any other non-empty SSID is counted as an independent link without probing the
                // camera.
                wifiConnectType = WifiConnectType.IndependentConnect;
            }
        } else {
            Log.d("ConnectType", "connectSSID is null");
            wifiConnectType = WifiConnectType.Disconnect;
        }
        Log.d("ConnectType", "Wifi : " + wifiConnectType);
    }

    /**
     * Returns the SSID of the configured network whose id matches the current connection. If
     * location permission is missing, it returns the argument unchanged. If no id matches, it
     * returns the live WifiInfo SSID with quotes removed, not the argument.
     */
    public String getWifiName(String connectSSID) {
        Log.e("ConnectType", "getWifiName: ");
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        //获取当前网络id
        int ssidId = wifiInfo.getNetworkId();
        //检查权限
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e("ConnectType", "checkSelfPermission not PERMISSION GRANTED");
            return connectSSID;
        }
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks != null) {
            // The loop does not break, so if several entries match, the last one wins.
            for (WifiConfiguration wifiConfiguration : configuredNetworks) {
                if (wifiConfiguration.networkId == ssidId) {
                    ssid = wifiConfiguration.SSID;
                    Log.e("ConnectType", "getWifiName: " + ssid);
                }
            }
        }
        return ssid.replace("\"", "");
    }

    /**
     * 获取当前连接的 wifi 名称
     */
    public String getWifiSSID(Context mContext) {
        // Tries three sources in turn: WifiInfo, then the active NetworkInfo's extra info, then
        // the configured network with the current id. Each later stage runs only while the name is
        // still empty or equals the placeholder.
        String ssid = null;
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            ssid = wifiInfo.getSSID();
        }
        if (ssid != null) {
            ssid = ssid.trim();
        }

        // Quotes are removed only when the name both starts and ends with one.
        if (!TextUtils.isEmpty(ssid) && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
            ssid = ssid.substring(1, ssid.length() - 1);
        }

        if (TextUtils.isEmpty(ssid) || WIFISSID_UNKNOW.equalsIgnoreCase(ssid.trim())) {
            NetworkInfo networkInfo = getNetworkInfo(mContext);
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getExtraInfo() != null) {
                    ssid = networkInfo.getExtraInfo().replace("\"", "");
                }
            }
        }
        // The last fallback can itself return the placeholder. Its configuration SSID is returned
        // as stored, without quote stripping.
        if (TextUtils.isEmpty(ssid) || WIFISSID_UNKNOW.equalsIgnoreCase(ssid.trim())) {
            ssid = getSSIDByNetworkId(mContext);
        }
        return ssid;
    }

    /**
     * Returns null when the connectivity service is unavailable or the call throws, so callers
     * must check for null.
     */
    public NetworkInfo getNetworkInfo(Context mContext) {
        Log.e("ConnectType", "getNetworkInfo: ");
        try {
            ConnectivityManager manage = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manage != null) {
                return manage.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the placeholder when the WifiManager is missing, permission is not granted or no
     * configured network has the current id.
     */
    private String getSSIDByNetworkId(Context mContext) {
        Log.e("ConnectType", "getSSIDByNetworkId: ");
        WifiManager wifimanage = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifimanage != null) {
            int netid = wifimanage.getConnectionInfo().getNetworkId();
            //检查权限
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e("ConnectType", "checkSelfPermission not PERMISSION GRANTED");
                return WIFISSID_UNKNOW;
            }
            List<WifiConfiguration> configs = wifimanage.getConfiguredNetworks();
            if (configs != null) {
                for (WifiConfiguration wifiConfiguration : configs) {
                    if (wifiConfiguration.networkId == netid) {
                        return wifiConfiguration.SSID;
                    }
                }
            }
        }
        return WIFISSID_UNKNOW;
    }

    //根据不同的api获取ssid
    public String getWifiSsid(Activity mContext) {
        // Chooses a source by SDK level. Levels up to 26, and level 28, read WifiInfo, stripping
        // quotes from level 19 on. Level 27 uses the active NetworkInfo's extra info. Any other
        // level, or level 27 with nothing connected, returns "unknown id".
        String ssid = "unknown id";

        if (Build.VERSION.SDK_INT <= 26 || Build.VERSION.SDK_INT == 28) {
            WifiManager mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = mWifiManager.getConnectionInfo();

            if (Build.VERSION.SDK_INT < 19) {
                return info.getSSID();
            } else {
                return info.getSSID().replace("\"", "");
            }
        } else if (Build.VERSION.SDK_INT == 27) {
            ConnectivityManager connManager = (ConnectivityManager) mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getExtraInfo() != null) {
                return networkInfo.getExtraInfo().replace("\"", "");
            }
        }
        return ssid;
    }

    public UsbConnectType getUsbConnectType() {
        return usbConnectType;
    }

    public WifiConnectType getWifiConnectType() {
        return wifiConnectType;
    }

    public String getConnectSSID() {
        return connectSSID;
    }

    /**
     * Required by WifiCameraController.OnControlListener; only onParamUpdate and onLoadConfigError
     * act, and the other callbacks are left empty.
     */
    @Override
    public void onStreamStart(boolean b) {

    }

    @Override
    public void onStreamStop(boolean b) {

    }

    @Override
    public void onParamUpdate(WifiCameraParam param, boolean b) {
        // The maximum resolution the camera reports picks the model: 3840x3104 gives
        // MicroCamConnect and 3840x2160 gives TeleCamConnect. Any other size keeps the SSID-based
        // type, but the listener is still notified.
        WifiCameraResolution.Resolution resolution = param.getWifiCameraResolution().getMaxResolution();
        if (resolution.getWidth() == 3840 && resolution.getHeight() == 3104) {
            wifiConnectType = WifiConnectType.MicroCamConnect;
        } else if (resolution.getWidth() == 3840 && resolution.getHeight() == 2160) {
            wifiConnectType = WifiConnectType.TeleCamConnect;
        }

        // The listener is optional; without one the refined type can only be read through
        // getWifiConnectType.
        if (listener != null) {
            listener.onWifiConnectTypeChanged();
        }
    }

    @Override
    public void onLoadConfigError() {
        if (listener != null) {
            listener.onUnconnect();
        }
    }

    @Override
    public void onWifiStateUpdate(WifiCameraState wifiCameraState) {

    }

    @Override
    public void onActionStateUpdate(ActionState actionState) {

    }

    @Override
    public void onLoadFrame(Bitmap bitmap) {

    }

    @Override
    public void onLoadFPS(int i, float v) {

    }

    /**
     * Set only by refreshUsbState from the first device's product name.
     */
    public enum UsbConnectType {
        MicroCamConnect, TeleCamConnect, UnknownDeviceConnect, Disconnect
    }

    /**
     * MicroCamConnect and TeleCamConnect are reached only through onParamUpdate; the other values
     * come from the SSID checks in refreshWifiState.
     */
    public enum WifiConnectType {
        IndependentConnect, PlanetConnect, MicroCamConnect, TeleCamConnect, MolinkConnect, Disconnect
    }

    /**
     * Called only from onParamUpdate and onLoadConfigError, after a controller started by
     * refreshWifiState reports back.
     */
    public interface OnConnectTypeListener {
        void onWifiConnectTypeChanged();

        void onUnconnect();
    }

}
