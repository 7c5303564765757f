package com.belrorel.tinyscope.album;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.utils.ToastUtils;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;

/** The phone's media store stand-in with the test's pictures and videos in it, and ways into the album screens. */
abstract class AlbumTestBase extends AppTestBase {

    static final String APP = "com.belrorel.tinyscope";
    private long clock = 1_700_000_000L;

    @Before
    public void mediaStore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        toastsAgain();
        nativeFileDescriptorsOnMainThread();
        // ButterKnife lets one click through until its re-enable runs on the looper; a test that ended
        // right after a click (before idling) must not swallow this one's clicks.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Glide outlives a test; its caches would show an earlier test's picture for a reused media id.
        Glide.tearDown();
    }

    /**
     * Robolectric's native runtime sets up its JNI class references (FileDescriptor, NIO buffers) the
     * first time a native needs them; when that first time falls on one of Glide's decode threads the
     * JVM can hang or abort ("JniConstants: Class not found"). Decoding from a file descriptor once on
     * the main thread sets them up there.
     */
    private static void nativeFileDescriptorsOnMainThread() throws Exception {
        File f = File.createTempFile("jni", ".jpg");
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(f));
        try (java.io.FileInputStream in = new java.io.FileInputStream(f)) {
            android.graphics.BitmapFactory.decodeFileDescriptor(in.getFD());
        }
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocate(16);
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(buf);
    }

    /** Runs what the test's last clicks posted (ButterKnife re-enables clicks there). */
    @After
    public void settle() {
        idle();
    }

    /** As if the app's toast throttle (2 s of wall-clock time between toasts) had run out. */
    static void toastsAgain() {
        ReflectionHelpers.setStaticField(ToastUtils.class, "showStartMills", 0L);
    }

    /** A picture file of one colour under external storage DIR, and its media store row (newer each call). */
    Uri putPhoto(String dir, String name, int color, String owner) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        file.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(color);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(30);
        canvas.drawText(name.substring(0, 2), 10, 55, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, owner, 0);
    }

    /** A short video file (an mp4 header) and its media store row. */
    Uri putVideo(String dir, String name, long durationMs, String owner) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
        }
        return insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, owner, durationMs);
    }

    private Uri insert(Uri table, File file, String owner, long durationMs) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        v.put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, owner);
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, clock += 60);
        if (durationMs > 0) v.put(MediaStore.Video.VideoColumns.DURATION, durationMs);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(table, v);
    }

    /** The paths the media store holds for a table. */
    static List<String> storePaths(Uri table) {
        List<String> paths = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(table,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns.DATA)) {
            while (c.moveToNext()) paths.add(new File(c.getString(0)).getName());
        }
        return paths;
    }

    /** The Intent the app's own ActivityIntentManager starts for a call, from the main screen. */
    static Intent intentFrom(Consumer<ActivityIntentManager> start) {
        MainAct host = Robolectric.buildActivity(MainAct.class).setup().get();
        start.accept(new ActivityIntentManager(host, (BaseView) host));
        return shadowOf(host).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T act = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return act;
    }

    /** Runs the looper until the list shows COUNT items, laid out. */
    static void waitForItems(RecyclerView rv, int count) throws InterruptedException {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        org.junit.Assert.assertEquals(count, rv.getAdapter().getItemCount());
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Screenshot once Glide's cross-fades (which start at their first draw) have run. */
    static File shot(View root, String name) throws Exception {
        for (int i = 0; i < 3; i++) {
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
            idleFor(400);
        }
        return screenshot(root, name);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
