/*
 * Shared helpers for the social tests, in two groups. One group works over HTTP: it builds form or
 * multipart POSTs to the URL in the tinyscope.backend system property, puts a user's token in the
 * query, parses the JSON reply, and unwraps "data" when "code" is 0. register, work and the tests'
 * direct follow, like and comment calls are built on it. The other group drives Robolectric: it
 * stores a signed-in user through the app's own database and MUser, starts activities, follows
 * started intents, finds rows, texts and dialog items, and waits on conditions that may query the
 * server.
 */
package com.belrorel.tinyscope.social;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.AppTestBase;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.backend.Backend;

/**
 * Helpers of the social tests: accounts made on the backend stand-in, the other user acting through its endpoints,
 * and the signed-in user stored the way LoginPresenter.saveUserData stores it.
 */
public abstract class SocialTestBase extends AppTestBase {

    /**
     * A single OkHttpClient serves every call, so its connection pool is reused across requests
     * and tests.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Calls the stand-in as a user with this token (null: none); returns "data", failing on code != 0. */
    protected static JsonObject api(String path, String token, String... kv) throws Exception {
        // call returns the whole reply, error codes included. This method adds the code check and
        // the unwrapping of "data".
        JsonObject out = call(path, token, kv);
        // Any nonzero code fails the test, with the path and the full reply as the message.
        if (out.get("code").getAsInt() != 0) {
            throw new AssertionError(path + ": " + out);
        }
        return out.getAsJsonObject("data");
    }

    protected static JsonObject call(String path, String token, String... kv) throws Exception {
        // The token travels as a query parameter. With a null token the parameter is left out
        // entirely.
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("tinyscope.backend") + "/" + path).newBuilder();
        if (token != null) {
            url.addQueryParameter("token", token);
        }
        FormBody.Builder form = new FormBody.Builder();
        // kv alternates field name and value. An odd count throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // Every call is a POST. With no fields, the body is an empty form.
        return send(new Request.Builder().url(url.build()).post(form.build()).build());
    }

    /** A multipart call with one picture in the part "image", as the app sends files; returns "data". */
    protected static JsonObject upload(String path, String token, String... kv) throws Exception {
        HttpUrl url = HttpUrl.get(System.getProperty("tinyscope.backend") + "/" + path).newBuilder()
                .addQueryParameter("token", token).build();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "p.jpg", RequestBody.create(MediaType.get("image/jpeg"), jpeg(Color.BLUE)));
        for (int i = 0; i < kv.length; i += 2) {
            body.addFormDataPart(kv[i], kv[i + 1]);
        }
        JsonObject out = send(new Request.Builder().url(url).post(body.build()).build());
        // Checks the code the same way api does, because this path goes through send directly
        // rather than through call.
        if (out.get("code").getAsInt() != 0) {
            throw new AssertionError(path + ": " + out);
        }
        return out.getAsJsonObject("data");
    }

    protected static byte[] jpeg(int color) {
        // A 64x48 bitmap filled with one colour and compressed at quality 90. Different colours
        // give different bytes, so the gray and dark-gray pictures of a tweet differ.
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A photo work of this user; returns its contentId. */
    protected static String work(String token, String title) throws Exception {
        // After the upload, the first entry of node/my is taken as the work just made. This relies
        // on the list putting the newest work first: with two works, the second call returns the
        // second upload's id.
        upload("image/upload", token, "title", title, "tag", "Insects");
        return list(api("node/my", token)).get(0).get("contentId").getAsString();
    }

    private static JsonObject send(Request request) throws Exception {
        // try-with-resources closes the response after the body has been read. A body that is not
        // a JSON object throws from the parser or from getAsJsonObject.
        try (Response r = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Registers an account by e-mail code; returns the login answer's user (uid, token, nickname). */
    protected static JsonObject register(String name) throws Exception {
        String email = name + "@mail.example";
        // Registration takes two steps. send-verify-code with type "0" returns a verifyToken, and
        // Backend.lastCode supplies the code mailed to that address, which mail-register needs
        // along with the token.
        String verifyToken = api("site/send-verify-code", null, "email", email, "type", "0").get("verifyToken").getAsString();
        return api("site/mail-register", null, "email", email, "password", "secret1", "verifyToken", verifyToken,
                "verifyCode", Backend.lastCode(email)).getAsJsonObject("user");
    }

    /**
     * Like waitFor's condition, but holds may throw checked exceptions, which api and list calls
     * do.
     */
    protected interface Check {
        boolean holds() throws Exception;
    }

    /** waitFor with a condition that may ask the stand-in. */
    protected static void until(Check check) throws InterruptedException {
        // A check that throws counts as not yet true, so a failing server call is simply tried
        // again on the next poll.
        waitFor(() -> {
            try {
                return check.holds();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** ToastUtils drops a toast shown within 2 s (wall clock) of the last one: wait that out before one we check. */
    protected static void quietToasts() throws InterruptedException {
        // Sleeps 2100 ms of real time, 100 ms past the two-second window. The throttle uses the
        // wall clock, so advancing Robolectric's clock would not be enough.
        Thread.sleep(2100);
    }

    protected static String uid(JsonObject user) {
        return user.get("uid").getAsString();
    }

    protected static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    /** Stores the user as the app's logged-in user, as LoginPresenter.saveUserData does. */
    protected static void signIn(JsonObject user) {
        // The login answer's JSON maps onto NUserBean, which User wraps.
        User u = new User(new Gson().fromJson(user, NUserBean.class));
        u.setId(System.currentTimeMillis());
        new DbManager().insertOrUpdateUser(u);
        // The user row is written before MUser is refreshed; that order lets the singleton pick up
        // this user.
        MUser.getInstance().refresh();
    }

    protected static MainAct startMain() {
        // setup() takes the activity through create, start and resume before idle runs.
        MainAct main = Robolectric.buildActivity(MainAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MainAct.class)).setup().get();
        idle();
        return main;
    }

    /** Builds the next activity the given one started (the Intent ActivityIntentManager made). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be followed only once. The same intent then builds the target, so its extras arrive
        // exactly as the app set them.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        // A different target class fails with the class that was actually started.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T act = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return act;
    }

    protected static String nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Returns null when nothing was started, so an assertEquals against a class name fails
        // cleanly instead of throwing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, such as
        // one off screen. That is why the tests scroll before reading a far row, and why a missing
        // row fails with its position.
        idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    protected static String text(View root, int id) {
        // Throws if the id is absent from root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Picks the item with this text in the latest list dialog (bottom sheet or centred list). */
    protected static void pick(String item) {
        // Walks every RecyclerView in the dialog, row by row through row(), and clicks the first
        // row holding a TextView whose text equals item exactly. The search stops at that first
        // match.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        for (RecyclerView rv : find(d.getWindow().getDecorView(), RecyclerView.class)) {
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                View r = row(rv, i);
                for (TextView tv : find(r, TextView.class)) {
                    if (tv.getText().toString().equals(item)) {
                        r.performClick();
                        idle();
                        return;
                    }
                }
            }
        }
        // Reached only when no row in any list matched.
        throw new AssertionError("no item " + item);
    }

    protected static <V extends View> List<V> find(View root, Class<V> type) {
        // Depth-first and pre-order, with root itself included when it matches, so a parent comes
        // before its children.
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    protected static String str(int res) {
        return IApp.getResString(res);
    }

    protected static List<JsonObject> list(JsonObject data) {
        List<JsonObject> out = new ArrayList<>();
        // A reply without "list" gives an empty result rather than a failure, so callers can test
        // isEmpty on an empty answer.
        for (JsonElement e : data.has("list") ? data.getAsJsonArray("list") : new JsonArray()) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
