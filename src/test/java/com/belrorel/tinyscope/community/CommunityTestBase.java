package com.belrorel.tinyscope.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.net.models.login.NLoginBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.StartupAct;
import com.belrorel.tinyscope.ui.fragment.CommunityFm;
import com.belrorel.tinyscope.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.backend.Backend;

/** Community tests: other users and their works made on the backend stand-in; the app's user signed in through its store. */
public abstract class CommunityTestBase extends AppTestBase {
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Before
    public void startApp() throws Exception {
        allowToast();
        // ButterKnife re-enables its debounced clicks from the main looper, which is dropped between tests.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        MUser.getInstance().refresh(); // the app starts with the store's user: none, unless the test signs one in
    }

    @After
    public void settleLooper() {
        idle();
    }

    /** ToastUtils drops a toast within 2 s (wall clock) of the last one; tests expecting a message wait "as a user". */
    protected static void allowToast() {
        try {
            Field f = ToastUtils.class.getDeclaredField("showStartMills");
            f.setAccessible(true);
            f.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------ the stand-in, as other users

    /** Registers an account (e-mail code flow) and returns it with its token. */
    protected static NUserBean register(String name) throws IOException {
        String email = name + "@example.org";
        JsonObject code = call("site/send-verify-code", "email", email, "type", "0").getAsJsonObject("data");
        JsonObject user = call("site/mail-register", "email", email, "password", "secret1",
                "verifyToken", code.get("verifyToken").getAsString(), "verifyCode", Backend.lastCode(email));
        return new Gson().fromJson(user, NLoginBean.class).getData().getUser();
    }

    /** Registers an account and stores it as the app's login does (DbManager row, MUser refreshed). */
    protected static NUserBean signIn(String name) throws IOException {
        NUserBean u = register(name);
        new DbManager().insertOrUpdateUser(new User(u));
        MUser.getInstance().refresh();
        return u;
    }

    protected static JsonObject call(String path, String... kv) throws IOException {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            b.add(kv[i], kv[i + 1]);
        }
        return send(new Request.Builder().url(base() + path).post(b.build()).build());
    }

    /** GETs a path with its query and returns the answer's data. */
    protected static JsonObject get(String pathAndQuery) {
        try {
            return send(new Request.Builder().url(base() + pathAndQuery).build()).getAsJsonObject("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A photo work of one colour by that user (image/upload); returns its id. */
    protected static String postPhoto(NUserBean u, String title, String tag, int color) throws IOException {
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        send(new Request.Builder().url(base() + "image/upload?token=" + u.getToken()).post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("title", title).addFormDataPart("tag", tag)
                .addFormDataPart("image", "w.jpg", RequestBody.create(MediaType.get("image/jpeg"), jpeg.toByteArray())).build()).build());
        return newest(u);
    }

    /** A video work by that user: upload info, the file PUT to the VOD address, video/create; returns its id. */
    protected static String postVideo(NUserBean u, String title, String tag) throws IOException {
        JsonObject info = call("credential/get-upload-info?token=" + u.getToken(), "title", title, "filename", "v.mp4").getAsJsonObject("data");
        send(new Request.Builder().url(info.get("uploadAddress").getAsString()).header("Authorization", info.get("uploadAuth").getAsString())
                .put(RequestBody.create(MediaType.get("video/mp4"), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'})).build());
        call("video/create?token=" + u.getToken(), "title", title, "aliyunVideoId", info.get("videoId").getAsString(), "tag", tag);
        return newest(u);
    }

    private static String newest(NUserBean u) {
        return get("node/my?page=1&token=" + u.getToken()).getAsJsonArray("list").get(0).getAsJsonObject().get("contentId").getAsString();
    }

    private static JsonObject send(Request req) throws IOException {
        try (okhttp3.Response r = HTTP.newCall(req).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    private static String base() {
        return System.getProperty("tinyscope.backend") + "/";
    }

    // ------------------------------------------------------------ the app, as its user

    /** Launcher → StartupAct (policy agreed) → MainAct, as StartTest walks it, for a returning user. */
    protected static MainAct openMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RuntimeEnvironment.getApplication().getSharedPreferences("NewbieGuide", 0).edit().putBoolean("cameraSelect", true).commit();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartupAct startup = Robolectric.buildActivity(StartupAct.class, launch).setup().get();
        idleFor(2100);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            clickDialog(R.id.tv_confirm_dialog_policy);
        }
        MainAct main = Robolectric.buildActivity(MainAct.class, shadowOf(startup).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    /** The main screen on its community tab, once the All page shows that many works. */
    protected static MainAct openFeed(int works) throws Exception {
        MainAct main = openMain();
        main.findViewById(R.id.item_community_bottom_activity_main).performClick();
        idle();
        waitFor(() -> feed(main).getAdapter().getItemCount() == works);
        return main;
    }

    /** The view of the community tab's page (0 all, 1 selection, 2 following). */
    protected static View page(MainAct main, int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f instanceof CommunityFm ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                if (c.getArguments().getInt("position") == position) {
                    return c.getView();
                }
            }
        }
        return null;
    }

    protected static RecyclerView feed(MainAct main) {
        return page(main, 0).findViewById(R.id.rv_fragment_community_content);
    }

    /** The row at that position, scrolled into view and laid out. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        return vh == null ? null : vh.itemView;
    }

    /** Clicks a view inside a row (the row itself for id 0). */
    protected static void clickInRow(RecyclerView rv, int position, int id) {
        View row = row(rv, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    protected static String text(View in, int id) {
        return in == null ? null : ((TextView) in.findViewById(id)).getText().toString();
    }

    protected static String text(Activity in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The activity a click started, created from that intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c;
    }

    protected static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** Clicks the item at that position in the latest dialog's list. */
    protected static void pick(int listId, int position) {
        row(ShadowDialog.getLatestDialog().findViewById(listId), position).performClick();
        idle();
    }

    /** A finger drag of dy pixels over the view (positive = pull down). */
    protected static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = dy > 0 ? 10 : v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** Lets requests still in flight (e.g. a detail's comment list after its content) come back. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    /** Screenshot once Glide has shown the images: a first draw starts their cross-fades, which then run. */
    protected static void shot(View root, String name) throws Exception {
        settle();
        settle();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        idleFor(400);
        screenshot(root, name);
    }
}
