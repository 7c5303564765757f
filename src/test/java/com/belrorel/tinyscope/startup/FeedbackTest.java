/*
 * Tests the feedback flow end to end. Photos are written under DCIM and registered in the media
 * store, picked on the album screen, and sent with text after the guidelines and confirm dialogs.
 * The stub backend then adds a reply, and the feedback thread is read back row by row. A second
 * test sends a large noisy photo and fetches the stored picture over HTTP to check that it arrived
 * at half its width. sentPicture asks the backend's feedback list directly, and photo writes the
 * small solid-colour JPEGs.
 */
package com.belrorel.tinyscope.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.net.models.user.NFeedbackBean;
import com.belrorel.tinyscope.ui.activity.album.AlbumMultiSelectAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackWriteAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;
import com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.backend.Backend;

/** Feedback text with pictures from the album, sent to the backend, and its replies read back. */
public class FeedbackTest extends StartupTestBase {

    @Test
    public void sendFeedbackWithPicturesAndReadReply() throws Exception {
        List<File> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each photo gets its own colour: i = 1 gives 0xFF2090A0 and i = 2 gives 0xFF20C0A0.
            // The base is negative as an int, but adding at most 0x6000 does not overflow.
            photos.add(photo("IMG_" + i + ".jpg", 0xFF2060A0 + i * 0x3000));
        }
        // The first decode from a file descriptor sets up the graphics library's JNI constants; done here on the main
        // thread, the app's decoding threads (picture compression, thumbnails) don't race to do it.
        try (FileInputStream in = new FileInputStream(photos.get(0))) {
            // The buffer is exactly 64 × 48 pixels × 4 bytes, the size of the ARGB_8888 bitmap
            // photo writes; a smaller buffer would make copyPixelsToBuffer throw.
            BitmapFactory.decodeFileDescriptor(in.getFD()).copyPixelsToBuffer(ByteBuffer.allocate(64 * 48 * 4));
        }
        // The phone's media store as the album reads it: these photos, no videos.
        for (int i = 0; i < photos.size(); i++) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.MediaColumns.DATA, photos.get(i).getAbsolutePath());
            v.put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, "com.android.camera");
            // Each photo gets a distinct modification time, with IMG_0 the latest.
            v.put(MediaStore.MediaColumns.DATE_MODIFIED, 1_700_000_000L - i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }
        User me = login("grace@example.org");

        SettingAct settings = openSettings();
        FeedbackAct feedback = open(settings, R.id.item_feedback_activity_setting, FeedbackAct.class);
        FeedbackWriteAct write = open(feedback, R.id.tv_feedback_write_activity_feedback, FeedbackWriteAct.class);
        assertEquals("Write feedback", ((TextView) write.findViewById(R.id.tv_title_activity_feedback_write)).getText().toString());

        // Empty text is refused before anything is sent.
        write.findViewById(R.id.tv_submit_activity_feedback_write).performClick();
        idle();
        // The empty-text refusal is checked by its toast string.
        assertEquals(write.getString(R.string.error_empty_feedback), ShadowToast.getTextOfLatestToast());

        // The "+" tile opens the album; two of the three photos are picked.
        RecyclerView pics = write.findViewById(R.id.rv_pic_activity_feedback_write);
        pics.getChildAt(0).performClick();
        idle();
        AlbumMultiSelectAct album = follow(write, AlbumMultiSelectAct.class);
        RecyclerView grid = album.findViewById(R.id.rv_activity_album_select_multi);
        // With three photos the grid holds four items. Clicks on positions 1 and 3 pick two of the
        // photos, so position 0 is not one of them.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        grid.getChildAt(1).performClick();
        grid.getChildAt(3).performClick();
        idle();
        album.findViewById(R.id.iv_upload_activity_album_select_multi).performClick();
        idle();
        // Pressing upload raises the guidelines dialog, and only its confirm button finishes the
        // album screen.
        CommunityGuidelinesDialog rules = (CommunityGuidelinesDialog) ShadowDialog.getLatestDialog();
        rules.findViewById(R.id.tv_confirm_dialog_policy).performClick();
        idle();
        assertTrue(album.isFinishing());
        // Three items here means the two picked pictures plus one more item in the picture row.
        assertEquals(3, pics.getAdapter().getItemCount());

        ((EditText) write.findViewById(R.id.et_input_activity_feedback_write)).setText("  The focus ring is stiff.  ");
        settle(write.getWindow().getDecorView());
        assertTrue(screenshot(write.getWindow().getDecorView(), "q3-feedback-write").length() > 2000);
        nextToastShows();
        write.findViewById(R.id.tv_submit_activity_feedback_write).performClick();
        idle();
        // Confirming the tip dialog starts the send; the write screen finishes once it succeeds.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip).performClick();
        waitFor(write::isFinishing);
        assertTrue(write.isFinishing());
        // A text with pictures gets its own success message.
        assertEquals(write.getString(R.string.text_feedback_success_send_pic), ShadowToast.getTextOfLatestToast());

        // The reply is added before returning to the thread screen, so the thread loaded on return
        // includes it.
        Backend.replyFeedback(me.getUid(), "Thanks, a new ring is on its way.");
        returnTo(feedback);
        RecyclerView thread = feedback.findViewById(R.id.rv_messages_activity_feedback);
        // Five rows: the greeting, the text, two pictures and the reply.
        waitFor(() -> thread.getAdapter().getItemCount() == 5);
        List<NFeedbackBean> rows = new ArrayList<>();
        for (int i = 0; i < thread.getAdapter().getItemCount(); i++) {
            rows.add((NFeedbackBean) ((BaseQuickAdapter<?, ?>) thread.getAdapter()).getItem(i));
        }
        // After the app's greeting: the text, the two pictures as the backend now serves them, the reply.
        assertEquals(5, rows.size());
        assertEquals("The focus ring is stiff.", rows.get(1).getFeedback());
        // Picture rows have item type 2 and hold a backend media address rather than the local
        // file path; the reply row has type 1.
        assertEquals(2, rows.get(2).getItemType());
        assertTrue(rows.get(2).getFeedback().startsWith(System.getProperty("tinyscope.backend") + "/media/"));
        assertEquals(2, rows.get(3).getItemType());
        assertEquals(1, rows.get(4).getItemType());
        assertEquals("Thanks, a new ring is on its way.", rows.get(4).getFeedback());
        settle(feedback.getWindow().getDecorView());
        assertTrue(screenshot(feedback.getWindow().getDecorView(), "q3-feedback-thread").length() > 2000);
    }

    /** A picture sent with feedback reaches the backend compressed, not as the original file. */
    @Test
    public void feedbackPictureIsSentCompressed() throws Exception {
        // A 2000 × 1500 photo of random noise compresses poorly, so the JPEG stays large. The
        // fixed seed 7 makes it the same on every run.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_big.jpg");
        photo.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[2000 * 1500];
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is forced opaque and the 24 colour bits are random.
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        bmp.setPixels(pixels, 0, 2000, 0, 0, 2000, 1500);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, photo.getAbsolutePath());
        v.put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, "com.android.camera");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        User me = login("grace@example.org");

        FeedbackAct feedback = open(openSettings(), R.id.item_feedback_activity_setting, FeedbackAct.class);
        FeedbackWriteAct write = open(feedback, R.id.tv_feedback_write_activity_feedback, FeedbackWriteAct.class);
        ((RecyclerView) write.findViewById(R.id.rv_pic_activity_feedback_write)).getChildAt(0).performClick();
        idle();
        AlbumMultiSelectAct album = follow(write, AlbumMultiSelectAct.class);
        RecyclerView grid = album.findViewById(R.id.rv_activity_album_select_multi);
        // One photo gives two grid items, the same one-extra pattern as above, so position 1 is
        // the photo.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        grid.getChildAt(1).performClick();
        idle();
        album.findViewById(R.id.iv_upload_activity_album_select_multi).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_policy).performClick();
        idle();
        ((EditText) write.findViewById(R.id.et_input_activity_feedback_write)).setText("Blurry at the edges.");
        write.findViewById(R.id.tv_submit_activity_feedback_write).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip).performClick();
        // Compressing and sending a full photo can outlast one waitFor on a busy machine.
        String[] url = new String[1];
        // The array lets the lambda store the address. Up to six rounds of waitFor are tried, and
        // the loop stops as soon as an address is found.
        for (int i = 0; i < 6 && url[0] == null; i++) {
            waitFor(() -> (url[0] = sentPicture(me)) != null);
        }

        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url[0]).build()).execute()) {
            byte[] sent = response.body().bytes();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // inJustDecodeBounds reads only the dimensions into bounds, without decoding the
            // pixels.
            BitmapFactory.decodeByteArray(sent, 0, sent.length, bounds);
            // 1000 is half of the original 2000 pixel width.
            assertEquals(1000, bounds.outWidth);
        }
    }

    /** The address of the first picture the backend holds in this user's feedback, or null. */
    private static String sentPicture(User me) {
        // Posts the user's token and scans data.list for the first item of kind 1, returning its
        // feedback string. Any failure, such as a network error or a missing field, is rethrown as
        // IllegalStateException, so waitFor callers see an exception rather than null.
        try {
            JsonObject data = post(System.getProperty("tinyscope.backend") + "/user/get-feedback", "token", me.getToken())
                    .getAsJsonObject("data");
            for (JsonElement item : data.getAsJsonArray("list")) {
                if (item.getAsJsonObject().get("kind").getAsInt() == 1) {
                    return item.getAsJsonObject().get("feedback").getAsString();
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a 64 × 48 JPEG of a single colour at quality 90 into DCIM/Camera, creating the folder
     * if needed.
     */
    private static File photo(String name, int color) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name);
        file.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
