package com.belrorel.tinyscope.community;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.ui.fragment.CommunityFm;

import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.net.models.login.NLoginBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.StartupAct;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.backend.Backend;

/** Community tests: accounts and works made on the backend stand-in, the app signed in through its own store. */
public abstract class CommunityTestBase extends AppTestBase {

    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * ToastUtils drops a toast within 2 s (wall clock) of the last one it showed; tests clear that
     * time before a message they expect, as if the user had waited.
     */
    @org.junit.Before
    public void startApp() throws Exception {
        allowToast();
        // ButterKnife's debounced clicks are re-enabled by a runnable on the main looper; a test that
        // ended before it ran (the looper is dropped between tests) would leave every click ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The app starts with the store's user (none, unless a test signs one in).
        MUser.getInstance().refresh();
    }

    /** Runs what the test left on the main looper (such as ButterKnife's click re-enabling) before the next test. */
    @org.junit.After
    public void settleLooper() {
        idle();
    }

    protected static void allowToast() {
        try {
            java.lang.reflect.Field f = com.belrorel.tinyscope.utils.ToastUtils.class.getDeclaredField("showStartMills");
            f.setAccessible(true);
            f.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers an account on the stand-in (e-mail code flow) and returns its user, with the token. */
    protected static NUserBean register(String name) throws IOException {
        String email = name + "@example.org";
        call("site/send-verify-code", "email", email, "type", "0");
        JsonObject code = call("site/send-verify-code", "email", email, "type", "0");
        String token = code.has("data") && code.getAsJsonObject("data").has("verifyToken")
                ? code.getAsJsonObject("data").get("verifyToken").getAsString() : null;
        JsonObject user = call("site/mail-register", "email", email, "password", "secret1",
                "verifyToken", token, "verifyCode", Backend.lastCode(email));
        return new Gson().fromJson(user, NLoginBean.class).getData().getUser();
    }

    /** Registers an account and stores it as the app does after a login (DbManager user row). */
    protected static NUserBean signIn(String name) throws IOException {
        NUserBean u = register(name);
        new DbManager().insertOrUpdateUser(new User(u));
        MUser.getInstance().refresh();
        return u;
    }

    /** Posts a form to the stand-in and returns its JSON answer. */
    protected static JsonObject call(String path, String... kv) throws IOException {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            b.add(kv[i], kv[i + 1]);
        }
        return send(new Request.Builder().url(base() + path).post(b.build()).build());
    }

    /** Uploads a photo work as that user (image/upload) and returns its content id. */
    protected static String postPhoto(NUserBean u, String title, String tag, int color) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", title).addFormDataPart("tag", tag)
                .addFormDataPart("image", "w.jpg", RequestBody.create(MediaType.get("image/jpeg"), jpeg(color)))
                .build();
        send(new Request.Builder().url(base() + "image/upload?token=" + u.getToken()).post(body).build());
        JsonObject my = send(new Request.Builder().url(base() + "node/my?page=1&pageSize=1&token=" + u.getToken()).build());
        return my.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("contentId").getAsString();
    }

    /** Uploads a video work as that user: upload info, the file to the VOD address, video/create; returns its id. */
    protected static String postVideo(NUserBean u, String title, String tag) throws IOException {
        JsonObject info = call("credential/get-upload-info?token=" + u.getToken(), "title", title, "filename", "v.mp4")
                .getAsJsonObject("data");
        send(new Request.Builder().url(info.get("uploadAddress").getAsString())
                .header("Authorization", info.get("uploadAuth").getAsString())
                .put(RequestBody.create(MediaType.get("video/mp4"), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'})).build());
        call("video/create?token=" + u.getToken(), "title", title, "aliyunVideoId", info.get("videoId").getAsString(), "tag", tag);
        JsonObject my = send(new Request.Builder().url(base() + "node/my?page=1&pageSize=1&token=" + u.getToken()).build());
        return my.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("contentId").getAsString();
    }

    /** GETs from the stand-in (query in the path) and returns the answer's data. */
    protected static JsonObject get(String pathAndQuery) {
        try {
            return send(new Request.Builder().url(base() + pathAndQuery).build()).getAsJsonObject("data");
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    protected static byte[] jpeg(int color) {
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static JsonObject send(Request req) throws IOException {
        try (okhttp3.Response r = HTTP.newCall(req).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    private static String base() {
        return System.getProperty("tinyscope.backend") + "/";
    }

    /** Launcher → StartupAct (policy agreed) → MainAct, as StartTest walks it. */
    protected static MainAct openMain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A returning user: the main screen's first-run guide was shown before.
        RuntimeEnvironment.getApplication().getSharedPreferences("NewbieGuide", 0).edit().putBoolean("cameraSelect", true).commit();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartupAct startup = Robolectric.buildActivity(StartupAct.class, launch).setup().get();
        idleFor(2100);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_policy).performClick();
            idle();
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

    /** The All page's list. */
    protected static RecyclerView feed(MainAct main) {
        return page(main, 0).findViewById(R.id.rv_fragment_community_content);
    }

    /** Clicks a view inside a feed row (or the row itself for id 0). */
    protected static void clickInRow(RecyclerView rv, int position, int id) {
        View row = row(rv, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /** The activity a click started, created the way the app starts it. */
    protected static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    protected static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> nextController(
            android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c;
    }

    /** Clicks the item at that position in the latest dialog's list. */
    protected static void pick(int listId, int position) {
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(listId);
        row(rv, position).performClick();
        idle();
    }

    /** Clicks a view of the latest dialog. */
    protected static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** The view of the community tab's page (0 all, 1 selection, 2 following), once it exists. */
    protected static View page(MainAct main, int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFm) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c.getArguments() != null && c.getArguments().getInt("position") == position) {
                        return c.getView();
                    }
                }
            }
        }
        return null;
    }

    /** Lets requests still in flight on the stand-in (e.g. a detail's comment list after its content) come back. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    /**
     * Screenshot after Glide has fetched and decoded the images on screen; a first draw starts their
     * cross-fades (TransitionDrawable starts its clock when drawn), which then run for 400 ms.
     */
    protected static void shot(View root, String name) throws Exception {
        for (int i = 0; i < 60; i++) {
            idle();
            Thread.sleep(10);
        }
        root.draw(new android.graphics.Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        idleFor(400);
        screenshot(root, name);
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

    /** The row at that position, scrolled into view and laid out. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        return vh == null ? null : vh.itemView;
    }
}
