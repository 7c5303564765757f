package com.belrorel.tinyscope.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.StartupAct;

import android.os.Environment;

import androidx.core.content.FileProvider;

import com.belrorel.tinyscope.manager.CheckUpdateManager;
import com.belrorel.tinyscope.models.singleton.PollingSingleton;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.utils.ToastUtils;

import android.media.MediaPlayer;

import com.belrorel.tinyscope.ui.activity.album.VideoShowAct;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the main screen the way a returning user reaches it (launcher, policy already agreed) and follows screens. */
public abstract class StartupTestBase extends AppTestBase {

    /**
     * Robolectric keeps class statics from test to test in one JVM; a user's run starts a fresh process. These are the
     * statics the jobs here read: the APK path worked out at class load, FileProvider's root cache, the toast throttle,
     * the in-memory statistics flags and the kept download listener.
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
        Field toast = ToastUtils.class.getDeclaredField("showStartMills");
        toast.setAccessible(true);
        toast.setLong(null, 0);
        Method init = PollingSingleton.class.getDeclaredMethod("init");
        init.setAccessible(true);
        init.invoke(PollingSingleton.getInstance());
        RetrofitManager.getInstance().setProgressListener(null);
    }

    /** Launcher → StartupAct (policy agreed earlier, storage granted) → MainAct. */
    protected static MainAct openMain() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new SharePreferenceManager(app).setIsServiceAgreementAgreed(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartupAct startup = Robolectric.buildActivity(StartupAct.class, launch).setup().get();
        idleFor(2100);
        return follow(startup, MainAct.class);
    }

    /** Builds the screen that {@code from} started last, checking that it is {@code type}. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T act = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return act;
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
}
