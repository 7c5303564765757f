/*
 * Robolectric tests of the Settings screen and the screens it leads to: the manual update check
 * (none needed, optional and forced), the language choice and how it carries over to the next
 * start, cache clearing, the agreement web pages, and the links that depend on login. Every test
 * enters through openSettings, which starts the app from the launcher, so Backend.setVersion and
 * login must be called before the Settings instance they should affect is built. ToastUtils drops
 * a second toast that comes too soon, so nextToastShows is called before each tap whose toast is
 * checked. The backend is also queried directly with post to confirm that logout took effect on
 * the server.
 */
package com.belrorel.tinyscope.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.ui.activity.ComWebAct;
import com.belrorel.tinyscope.ui.activity.UpdateAppAct;
import com.belrorel.tinyscope.ui.activity.excam.FirmwareUpdateAct;
import com.belrorel.tinyscope.ui.activity.login.LoginAct;
import com.belrorel.tinyscope.ui.activity.setting.BlacklistSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.LanguageSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.OtgSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;
import com.belrorel.tinyscope.ui.dialog.UpdateDialog;
import com.belrorel.tinyscope.ui.dialog.UpdateForceDialog;
import com.belrorel.tinyscope.utils.ACache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import stubs.backend.Backend;

/** Settings jobs: manual update check, language, cache, pages, version, links. */
public class SettingsTest extends StartupTestBase {


    @Test
    public void checkForUpdateFromSettings() throws Exception {
        SettingAct settings = openSettings();
        // With the backend's default version and locale, the screen shows the installed version
        // and the English title.
        assertEquals("V2.5.7", ((TextView) settings.findViewById(R.id.tv_version_name_activity_setting)).getText().toString());
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.tv_title_activity_setting)).getText().toString());
        assertTrue(screenshot(settings.getWindow().getDecorView(), "q6-settings").length() > 2000);

        // Same version on the server: nothing to do.
        ShadowDialog.reset();
        // The dialog record was reset just before this tap, so the assertFalse below cannot be
        // satisfied by a dialog left over from the start-up check.
        settings.findViewById(R.id.item_check_update_activity_setting).performClick();
        // The backend answers asynchronously, so the test waits for any toast before comparing its
        // text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(settings.getString(R.string.text_no_need_to_update), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // The previous toast was just shown, so the throttle is cleared and toasts from the second
        // check are not dropped.
        nextToastShows();
        // 2.5.10 counts as newer than the installed 2.5.7 only if the parts are compared as
        // numbers (10 > 7). A plain string comparison would rank it lower, and the test expects an
        // update offer.
        Backend.setVersion("2.5.10", false);
        settings.findViewById(R.id.item_check_update_activity_setting).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_update).performClick();
        idle();
        Intent update = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpdateAppAct.class.getName(), update.getComponent().getClassName());
        // The dialog passes the download link and the forced flag to UpdateAppAct in a bundle
        // under "data". isForce mirrors the false given to setVersion.
        assertTrue(update.getBundleExtra("data").getString("downloadLink").endsWith(".apk"));
        assertFalse(update.getBundleExtra("data").getBoolean("isForce"));
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        // The true flag makes the check show UpdateForceDialog instead of the optional dialog.
        Backend.setVersion("3.0.0", true);
        SettingAct settings = openSettings();
        settings.findViewById(R.id.item_check_update_activity_setting).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateForceDialog);
        Dialog force = ShadowDialog.getLatestDialog();
        assertTrue(screenshot(force.getWindow().getDecorView(), "b2-force").length() > 1000);
        // Back must not dismiss a forced offer, so the dialog is still showing afterwards.
        force.onBackPressed();
        idle();
        assertTrue(force.isShowing());
        force.findViewById(R.id.tv_confirm_dialog_update_force).performClick();
        idle();
        UpdateAppAct update = follow(settings, UpdateAppAct.class);
        // In UpdateAppAct the cancel view stays hidden, and back does not finish the screen, so
        // the user cannot leave a forced update.
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel_dialog_update_force).getVisibility());
        update.onBackPressed();
        assertFalse(update.isFinishing());
    }

    @Test
    public void languageChoiceIsKeptAndApplied() throws Exception {
        SettingAct settings = openSettings();
        LanguageSettingAct language = open(settings, R.id.item_language_setting_activity_setting, LanguageSettingAct.class);
        // English is ticked at first, since no language has been chosen yet.
        assertEquals(View.VISIBLE, language.findViewById(R.id.iv_tick_english_activity_language_setting).getVisibility());
        assertTrue(screenshot(language.getWindow().getDecorView(), "q1-language").length() > 2000);

        // The language in use: nothing changes.
        language.findViewById(R.id.item_english_activity_language_setting).performClick();
        idle();
        // Choosing the language already in use only shows a toast.
        assertEquals(language.getString(R.string.text_is_english_now), ShadowToast.getTextOfLatestToast());

        nextToastShows();
        language.findViewById(R.id.item_japanese_activity_language_setting).performClick();
        idle();
        assertEquals(View.VISIBLE, language.findViewById(R.id.iv_tick_japanese_activity_language_setting).getVisibility());
        assertEquals(View.GONE, language.findViewById(R.id.iv_tick_english_activity_language_setting).getVisibility());
        assertEquals("日本語に切り替えました", ShadowToast.getTextOfLatestToast());
        // The application context's configuration switches at once, not only on the next start.
        assertEquals(Locale.JAPANESE.getLanguage(), language.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Kept: the next start of the app opens in Japanese, and Settings shows the tick there.
        LanguageSettingAct shown = settingsReads("設定", "q1-settings-ja");
        // settingsReads builds new StartupAct, MainAct and Settings screens within the same test,
        // so the Japanese locale here comes from the kept choice.
        assertEquals("ja", shown.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.iv_tick_japanese_activity_language_setting).getVisibility());

        nextToastShows();
        shown.findViewById(R.id.item_simple_chinese_activity_language_setting).performClick();
        idle();
        // Simplified Chinese is compared as a whole Locale, language and country, not just the
        // language code.
        assertEquals(Locale.SIMPLIFIED_CHINESE, shown.getResources().getConfiguration().getLocales().get(0));
        assertEquals("已切换到中文", ShadowToast.getTextOfLatestToast());
        LanguageSettingAct chinese = settingsReads("设置", "q1-settings-zh");

        nextToastShows();
        chinese.findViewById(R.id.item_english_activity_language_setting).performClick();
        idle();
        assertEquals("Switched to English", ShadowToast.getTextOfLatestToast());
        // Switching back to English is checked on the next start as well. The returned screen is
        // not needed.
        settingsReads("Settings", "q1-settings-en");
    }

    /** Starts the app again, checks that the Settings screen's title reads {@code title}, and opens Language from it. */
    private static LanguageSettingAct settingsReads(String title, String shot) throws Exception {
        // The @Before reset is not rerun between calls inside a test, so only what the app kept
        // carries over to these screens.
        SettingAct settings = openSettings();
        assertEquals(title, ((TextView) settings.findViewById(R.id.tv_title_activity_setting)).getText().toString());
        assertTrue(screenshot(settings.getWindow().getDecorView(), shot).length() > 2000);
        return open(settings, R.id.item_language_setting_activity_setting, LanguageSettingAct.class);
    }

    @Test
    public void clearCacheShowsSizeBeforeAndAfter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The three files total 4096 + 2048 + 1024 = 7168 bytes, 7 KB, plus an ACache entry, so
        // the size shown before clearing is expected in KB.
        write(new File(app.getExternalCacheDir(), "thumbs/a.jpg"), 4096);
        write(new File(app.getExternalFilesDir(null), "Download/TinyScope.apk"), 2048);
        write(new File(app.getCacheDir(), "VID_1.mp4"), 1024);
        ACache.get(app).put("HomeData", "{\"list\":[]}");
        SettingAct settings = openSettings();
        TextView size = settings.findViewById(R.id.tv_cache_size_activity_setting);
        String before = size.getText().toString();
        assertTrue(before, before.endsWith("KB"));

        settings.findViewById(R.id.item_clean_cache_activity_setting).performClick();
        // Clearing runs asynchronously, so the test waits until the label changes rather than
        // checking a fixed value.
        waitFor(() -> !size.getText().toString().equals(before));
        assertNotEquals(before, size.getText().toString());
        // Every seeded store must be emptied: the external cache, the downloaded APK, the internal
        // cache and the ACache entry.
        assertFalse(new File(app.getExternalCacheDir(), "thumbs/a.jpg").exists());
        assertFalse(new File(app.getExternalFilesDir(null), "Download/TinyScope.apk").exists());
        assertFalse(new File(app.getCacheDir(), "VID_1.mp4").exists());
        assertEquals(null, ACache.get(app).getAsString("HomeData"));
        assertTrue(screenshot(settings.getWindow().getDecorView(), "q4-cache").length() > 2000);
    }

    @Test
    public void agreementPagesOpenInWebScreen() throws Exception {
        SettingAct settings = openSettings();
        // items, urls and titles are parallel arrays: index i of each belongs to the same row.
        int[] items = {R.id.item_service_agreement_activity_setting, R.id.item_privacy_policy_activity_setting,
                R.id.item_community_guidelines_activity_setting};
        String[] urls = {"https://www.microlens.example/terms", "https://www.microlens.example/privacy",
                "https://www.microlens.example/community_guidelines"};
        int[] titles = {R.string.text_service_agreement_com, R.string.text_privacy_policy_com,
                R.string.text_title_dialog_community_guidelines};
        for (int i = 0; i < items.length; i++) {
            settings.findViewById(items[i]).performClick();
            idle();
            // follow consumes the started intent, so the next pass reads only the intent from its
            // own tap.
            ComWebAct web = follow(settings, ComWebAct.class);
            WebView page = web.findViewById(R.id.wv_activity_com_web);
            assertEquals(urls[i], shadowOf(page).getLastLoadedUrl());
            assertEquals(settings.getString(titles[i]),
                    ((TextView) web.findViewById(R.id.tv_title_activity_com_web)).getText().toString());
        }
    }

    @Test
    public void settingsLinksOpenTheirScreens() throws Exception {
        SettingAct settings = openSettings();
        // Not logged in: the blacklist asks for a login first.
        settings.findViewById(R.id.item_blacklist_setting_activity_setting).performClick();
        idle();
        // While logged out, the blacklist item starts LoginAct and shows the not-logged-in toast
        // instead of opening the blacklist.
        assertEquals(LoginAct.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(settings.getString(R.string.error_have_not_logged_in), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout_activity_setting).getVisibility());

        settings.findViewById(R.id.item_firmware_activity_setting).performClick();
        idle();
        // The firmware item opens its screen without asking for a login.
        assertEquals(FirmwareUpdateAct.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        OtgSettingAct otg = open(settings, R.id.item_otg_activity_setting, OtgSettingAct.class);
        otg.findViewById(R.id.item_check_otg_activity_otg_setting).performClick();
        // The OTG check result becomes visible straight from the click, with no idle in between.
        assertEquals(View.VISIBLE, otg.findViewById(R.id.tv_otg_result_activity_otg_setting).getVisibility());

        // login registers the address with the backend and stores the user locally. A new Settings
        // is then opened, so its screen is built with the logged-in state.
        login("ada@example.org");
        SettingAct loggedIn = openSettings();
        loggedIn.findViewById(R.id.item_blacklist_setting_activity_setting).performClick();
        idle();
        assertEquals(BlacklistSettingAct.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());

        // The token is read before logout so the backend can be asked about it afterwards: code 0
        // while it is valid, 401 once logout has reached the server.
        String token = MUser.getInstance().getToken();
        assertEquals(0, post(System.getProperty("tinyscope.backend") + "/site/login-status", "token", token).get("code").getAsInt());
        loggedIn.findViewById(R.id.tv_logout_activity_setting).performClick();
        idle();
        // Logout asks for confirmation in a tip dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip).performClick();
        // Settings finishes only after the logout completes, so the test waits for it.
        waitFor(loggedIn::isFinishing);
        assertTrue(loggedIn.isFinishing());
        assertFalse(MUser.getInstance().isLoggedIn());
        assertEquals(401, post(System.getProperty("tinyscope.backend") + "/site/login-status", "token", token).get("code").getAsInt());
    }

    private static void write(File file, int bytes) throws Exception {
        // Parent directories are created first, and the file is filled with the given number of
        // zero bytes, which sets its size for the cache total.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
