/*
 * Drives the app under Robolectric and checks the statistics records that the stub backend
 * collects. It covers what a first start and a later start report, and which opened screens are
 * reported along with the device code and the user id. It also checks that a web page held back
 * while offline loads once a connectivity broadcast announces a WiFi network. Last, it checks that
 * a failed update check shows its error toast only on an ordinary WiFi network, not on one named
 * like a camera. Every check on the records goes through stats, which keeps Backend's arrival
 * order, so a test can index the first, second or third record of one kind.
 */
package com.belrorel.tinyscope.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.ui.activity.ComWebAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackAct;
import com.belrorel.tinyscope.ui.activity.setting.HelpAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.backend.Backend;

/** Module statistics, start statistics, reload on reconnect, errors hidden on a camera's WiFi. */
public class BackgroundTest extends StartupTestBase {

    /**
     * Keeps the records whose path equals the given one, in the order Backend holds them. Each
     * record must carry a "path" key, because the equals call is made on the value read from the
     * record.
     */
    private static List<Map<String, String>> stats(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> s : Backend.stats()) {
            if (s.get("path").equals(path)) {
                out.add(s);
            }
        }
        return out;
    }


    @Test
    public void startReportsDeviceOpenDownloadAndOtg() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the USB host feature present, the start reports OTG support as "1" in the save-otg
        // record.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        openMain();
        // A first start sends four records: device, open, download and OTG. Asserting exactly four
        // at the end also catches any extra record that has arrived by then.
        waitFor(() -> Backend.stats().size() >= 4);
        String code = new SharePreferenceManager(app).getDeviceUniqueCode();
        assertEquals(32, code.length());
        // get(0) throws if no record with this path arrived.
        Map<String, String> device = stats("statistics/sta-device").get(0);
        assertEquals(code, device.get("code"));
        assertEquals(Build.BRAND, device.get("brand"));
        assertEquals(Build.MODEL, device.get("model"));
        assertEquals(Build.VERSION.RELEASE, device.get("version"));
        Map<String, String> open = stats("statistics/sta-open").get(0);
        assertEquals("app", open.get("name"));
        assertEquals(code, open.get("code"));
        Map<String, String> download = stats("statistics/sta-download").get(0);
        assertEquals("2.5.7", download.get("version"));
        assertEquals("0", download.get("channel"));
        // A first start reports download as "1"; a later start reports "0".
        assertEquals("1", download.get("download"));
        assertEquals("1", stats("statistics/save-otg").get(0).get("otg"));
        assertEquals(4, Backend.stats().size());
    }

    @Test
    public void laterStartsReportOnlyWhatChanged() throws Exception {
        openMain();
        waitFor(() -> Backend.stats().size() >= 4);
        // The next start of the app, after an update from 2.5.6: the device and OTG facts are already known.
        new SharePreferenceManager(RuntimeEnvironment.getApplication()).setLastVersionName("2.5.6");
        freshProcess();
        // Clearing the records after the restart leaves only what the second start sends.
        Backend.stats().clear();
        openMain();
        waitFor(() -> Backend.stats().size() >= 2);
        // The sleep and the extra idle give any late third record time to arrive before the count
        // of exactly two is checked.
        Thread.sleep(500);
        idle();
        assertEquals(2, Backend.stats().size());
        assertEquals("app", stats("statistics/sta-open").get(0).get("name"));
        assertEquals("0", stats("statistics/sta-download").get(0).get("download"));
        // Once reported, a running app does not report again at its next poll.
        idleFor(61_000);
        Thread.sleep(500);
        idle();
        assertEquals(2, Backend.stats().size());
    }

    @Test
    public void openedModulesAreReported() throws Exception {
        SettingAct settings = openSettings();
        settings.findViewById(R.id.item_help_activity_setting).performClick();
        idle();
        follow(settings, HelpAct.class);
        waitFor(() -> stats("statistics/sta-open").size() >= 2);
        // Logging in only after the help screen is what gives that record userId "0" and the
        // feedback record the user's uid.
        User me = login("lin@example.org");
        settings.findViewById(R.id.item_feedback_activity_setting).performClick();
        idle();
        follow(settings, FeedbackAct.class);
        waitFor(() -> stats("statistics/sta-open").size() >= 3);

        String code = new SharePreferenceManager(RuntimeEnvironment.getApplication()).getDeviceUniqueCode();
        List<Map<String, String>> opens = stats("statistics/sta-open");
        assertEquals("app", opens.get(0).get("name"));
        assertEquals("help", opens.get(1).get("name"));
        assertEquals("0", opens.get(1).get("userId"));
        assertEquals("feedback", opens.get(2).get("name"));
        assertEquals(String.valueOf(me.getUid()), opens.get(2).get("userId"));
        // Each open record, whether or not a user is logged in, carries the same device code.
        for (Map<String, String> open : opens) {
            assertEquals(code, open.get("code"));
        }
    }

    @Test
    public void webPageLoadsWhenNetworkComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        SettingAct settings = openSettings();
        // A null active network makes the device offline when the web screen opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        ComWebAct web = open(settings, R.id.item_privacy_policy_activity_setting, ComWebAct.class);
        WebView page = web.findViewById(R.id.wv_activity_com_web);
        assertNull(shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, page.getVisibility());
        assertEquals("You are offline.", ShadowToast.getTextOfLatestToast());
        assertTrue(screenshot(web.getWindow().getDecorView(), "s3-offline").length() > 1000);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Changing the shadow's network does not notify the app; the CONNECTIVITY_ACTION broadcast
        // is what lets the screen see the new network and load the page.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("https://www.microlens.example/privacy", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void networkErrorsHiddenOnCameraWifiOnly() throws Exception {
        SettingAct settings = openSettings();
        // The backend can't be reached (nothing listens on port 1).
        System.setProperty("tinyscope.backend", "http://127.0.0.1:1");
        // The first two names are expected to count as camera WiFi, with no toast; "HomeNet" is
        // expected to show the error.
        String[] ssids = {"ScopeCAM_3F2A", "KWJS-0042", "HomeNet"};
        for (String ssid : ssids) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID(ssid);
            WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
            shadowOf(wifi).setConnectionInfo(info);
            // Resetting the toasts means a null latest toast afterwards shows that this round
            // raised none.
            ShadowToast.reset();
            nextToastShows();
            settings.findViewById(R.id.item_check_update_activity_setting).performClick();
            idle();
            // The dialog that the click opened; its closing marks the end of the failed update
            // check.
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
            assertFalse(loading.isShowing());
            if (ssid.equals("HomeNet")) {
                assertNotNull(ShadowToast.getTextOfLatestToast());
                // The error text names the unreachable host and port, which also confirms the
                // request used the backend address set above.
                assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
            } else {
                assertNull(ssid, ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
