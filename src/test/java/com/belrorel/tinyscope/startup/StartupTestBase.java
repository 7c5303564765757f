package com.belrorel.tinyscope.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.manager.ActivityManager;
import com.belrorel.tinyscope.manager.CheckUpdateManager;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.models.singleton.PollingSingleton;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.login.NLoginBean;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.StartupAct;
import com.belrorel.tinyscope.ui.activity.album.VideoShowAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;
import com.belrorel.tinyscope.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.backend.Backend;

/** Opens the main screen the way a returning user reaches it (launcher, policy already agreed) and follows screens. */
public abstract class StartupTestBase extends AppTestBase {

    /**
     * Robolectric keeps class statics from test to test in one JVM; a user's run starts a fresh process. These are the
     * statics the jobs here read: the APK path worked out at class load, FileProvider's root cache, the toast throttle,
     * the in-memory statistics flags, the kept download listener, ButterKnife's click gate, the event bus and the
     * app's screen stack.
     */
    @Before
    public void freshProcess() throws Exception {
        Field path = CheckUpdateManager.class.getField("FILE_PATH_APK");
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        unsafe.putObject(unsafe.staticFieldBase(path), unsafe.staticFieldOffset(path),
                RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        + File.separator + CheckUpdateManager.FILE_NAME_APK);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        nextToastShows();
        Method init = PollingSingleton.class.getDeclaredMethod("init");
        init.setAccessible(true);
        init.invoke(PollingSingleton.getInstance());
        RetrofitManager.getInstance().setProgressListener(null);
        // ButterKnife turns all clicks off after one until a posted runnable turns them on; a test may end first.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // Screens of earlier tests are never destroyed: they would still hear the event bus and sit in the app's stack.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field stack = ActivityManager.class.getDeclaredField("mAppManager");
        stack.setAccessible(true);
        stack.set(null, null);
    }

    /**
     * Lets pictures that load on background threads (Glide) arrive, then draws once so their fade-in starts and moves
     * the clock past it, before a screenshot.
     */
    protected static void settle(View root) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            idle();
        }
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        idleFor(1000);
    }

    /** ToastUtils drops a toast within 2 s (wall clock) of the last one; a user would have waited. */
    protected static void nextToastShows() throws Exception {
        Field toast = ToastUtils.class.getDeclaredField("showStartMills");
        toast.setAccessible(true);
        toast.setLong(null, 0);
    }

    /** Launcher → StartupAct (policy agreed earlier, storage granted) → MainAct. */
    protected static MainAct openMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new SharePreferenceManager(app).setIsServiceAgreementAgreed(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartupAct startup = Robolectric.buildActivity(StartupAct.class, launch).setup().get();
        idleFor(2100);
        return follow(startup, MainAct.class);
    }

    /** Home → gear → Settings. */
    protected static SettingAct openSettings() {
        return open(openMain(), R.id.iv_setting_fragment_home, SettingAct.class);
    }

    /** Taps {@code item} on {@code from} and builds the screen it starts. */
    protected static <T extends Activity> T open(Activity from, int item, Class<T> type) {
        from.findViewById(item).performClick();
        idle();
        return follow(from, type);
    }

    /** Builds the screen that {@code from} started last, checking that it is {@code type}. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** The screen on top was closed: {@code act}, started by {@link #follow}, comes back to the front. */
    protected static void returnTo(Activity act) {
        CONTROLLERS.get(act).pause().stop().restart().start().resume();
        idle();
    }

    /**
     * Taps {@code item} on {@code from} (then {@code choice} in the dialog it opens, if not 0) and checks that the video
     * screen it opens plays {@code url}. The stream itself is simulated by the player shadow.
     */
    protected static VideoShowAct playsFrom(Activity from, int item, int choice, String url) {
        from.findViewById(item).performClick();
        idle();
        if (choice != 0) {
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            idle();
        }
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        VideoShowAct video = follow(from, VideoShowAct.class);
        idle();
        assertNotNull(player[0]);
        ShadowMediaPlayer shadow = shadowOf(player[0]);
        assertEquals(DataSource.toDataSource(url), shadow.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        return video;
    }

    /**
     * Registers {@code email} on the backend stand-in and stores the answer as the app's logged-in user, as
     * LoginPresenter.saveUserData does after a login.
     */
    public static User login(String email) throws Exception {
        String base = System.getProperty("tinyscope.backend");
        JsonObject code = post(base + "/site/send-verify-code", "email", email, "type", "0");
        String token = code.getAsJsonObject("data").get("verifyToken").getAsString();
        JsonObject reg = post(base + "/site/mail-register", "email", email, "password", "secret1",
                "verifyToken", token, "verifyCode", Backend.lastCode(email));
        NLoginBean bean = new Gson().fromJson(reg, NLoginBean.class);
        User user = new User(bean.getData().getUser());
        user.setId(System.currentTimeMillis());
        new DbManager().insertOrUpdateUser(user);
        MUser.getInstance().refresh();
        return user;
    }

    protected static JsonObject post(String url, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
