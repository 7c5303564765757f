/*
 * Walks the upload flow from the community tab. Media is first put into the device gallery. The
 * test then adds a custom tag, checks the form's refusals (no media, no tag, a sensitive word),
 * uploads a photo and then a video, and verifies each on the backend and in the feed.
 * pickFromAlbum carries a file from the album through its preview back to the upload screen.
 * addToGallery writes a file and registers it with the media store, and noisyJpeg makes a large
 * photo that compresses poorly, so the app's down-scaling and recompression show in the stored
 * bytes.
 */
package com.belrorel.tinyscope.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumSelectAct;
import com.belrorel.tinyscope.ui.activity.album.MediaUploadAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct;
import com.belrorel.tinyscope.ui.activity.album.VideoShowAct;
import com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog;
import com.belrorel.tinyscope.ui.view.StandardVideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CommunityUploadTest extends CommunityTestBase {

    /**
     * From the community tab's upload button, a photo work (custom tag added, a refused title,
     * the picture compressed) and then a video work (through the VOD upload to the stand-in, then video/create).
     */
    @Test
    public void uploadPhotoAndVideoWorks() throws Exception {
        // A 2000 by 1500 noise image; the stored copy is later expected to be 1000 wide and under
        // a quarter of this size.
        byte[] photo = noisyJpeg(2000, 1500);
        addToGallery("IMG_0001.jpg", photo);
        // 300 KiB of random bytes from a fixed seed, compared byte for byte after the round trip.
        byte[] video = new byte[300 * 1024];
        new Random(7).nextBytes(video);
        Uri videoUri = addToGallery("VID_0002.mp4", video);
        // Registers a 3000 ms duration for the content URI the app will open, so the shadow player
        // can prepare that file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("content://media" + videoUri.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        NUserBean bob = signIn("bob");

        MainAct main = openMain();
        main.findViewById(R.id.item_community_bottom_activity_main).performClick();
        idle();
        main.findViewById(R.id.iv_community_upload_fragment_community).performClick();
        idle();
        // The first upload shows the community guidelines before the form.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommunityGuidelinesDialog);
        clickDialog(R.id.tv_confirm_dialog_policy);
        MediaUploadAct upload = next(main, MediaUploadAct.class);
        RecyclerView defaults = upload.findViewById(R.id.rv_tag_default_activity_media_upload);
        RecyclerView custom = upload.findViewById(R.id.rv_tag_custom_activity_media_upload);
        // Eight default tags load from the backend; the custom list starts with a single row, the
        // add entry tapped below.
        waitFor(() -> defaults.getAdapter().getItemCount() == 8);
        assertEquals(1, custom.getAdapter().getItemCount());

        // A custom tag through "+" (tag/add), then the list comes back with it.
        row(custom, 0).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_dialog_input)).setText("Diatoms");
        clickDialog(R.id.tv_positive_dialog_input);
        // The new tag takes row 0 and the add entry moves after it.
        waitFor(() -> custom.getAdapter().getItemCount() == 2);
        assertEquals("Diatoms", text(row(custom, 0), R.id.tv_tag_rv_tag_item));
        // The backend lists the tag among the user's own tags.
        assertEquals("Diatoms", get("tag/all?token=" + bob.getToken()).getAsJsonArray("my").get(0).getAsJsonObject().get("name").getAsString());

        // Nothing picked yet: refused on the spot (the guidelines were agreed once, so no dialog now).
        allowToast();
        upload.findViewById(R.id.tv_upload_activity_media_upload).performClick();
        idle();
        assertEquals(upload.getString(R.string.error_empty_work_to_upload), ShadowToast.getTextOfLatestToast());

        pickFromAlbum(upload, StorageMedia.Type.Photo);
        // The picked photo now shows in the form's media slot.
        assertEquals(View.VISIBLE, upload.findViewById(R.id.item_media_activity_media_upload).getVisibility());
        EditText title = upload.findViewById(R.id.et_input_activity_media_upload);
        title.setText("Diatom colony");
        allowToast();
        upload.findViewById(R.id.tv_upload_activity_media_upload).performClick();
        idle();
        // Media and title are set, but no tag has been chosen yet.
        assertEquals(upload.getString(R.string.error_empty_upload_tag), ShadowToast.getTextOfLatestToast());
        // Selects Diatoms, the custom tag at row 0.
        row(custom, 0).performClick();
        idle();
        title.setText("drugs under the lens");
        allowToast();
        upload.findViewById(R.id.tv_upload_activity_media_upload).performClick();
        // This refusal arrives asynchronously, so the toast is polled rather than read after one
        // idle.
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("sensitive"));
        assertEquals("The text contains a sensitive word: drugs", ShadowToast.getTextOfLatestToast());
        title.setText("Diatom colony");
        shot(upload.getWindow().getDecorView(), "d10-upload-photo-form");
        allowToast();
        upload.findViewById(R.id.tv_upload_activity_media_upload).performClick();
        // A successful upload closes the upload screen.
        waitFor(upload::isFinishing);
        assertEquals(upload.getString(R.string.text_upload_work_success), ShadowToast.getTextOfLatestToast());
        JsonObject work = myWorks(bob).get(0).getAsJsonObject();
        assertEquals("Diatom colony", work.get("title").getAsString());
        assertEquals("Diatoms", work.get("tag").getAsString());
        byte[] stored = fetch(work.get("url").getAsString());
        // Only the stored picture's bounds are decoded, not its pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(stored, 0, stored.length, bounds);
        // 2000 halved to 1000 in width; since noise keeps a JPEG large, a result under a quarter
        // of the source size shows real recompression.
        assertEquals(1000, bounds.outWidth);
        assertTrue(stored.length < photo.length / 4);
        waitFor(() -> feed(main).getAdapter().getItemCount() == 1);
        assertEquals("Diatom colony", text(row(feed(main), 0), R.id.tv_title_rv_community_content_linear_photo));

        // The video: no guidelines dialog any more; it goes through the VOD upload, then video/create.
        main.findViewById(R.id.iv_community_upload_fragment_community).performClick();
        idle();
        // The guidelines were agreed once, so the button opens the form straight away.
        MediaUploadAct second = next(main, MediaUploadAct.class);
        RecyclerView tags = second.findViewById(R.id.rv_tag_default_activity_media_upload);
        waitFor(() -> tags.getAdapter().getItemCount() == 8);
        pickFromAlbum(second, StorageMedia.Type.Video);
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_video_play_activity_media_upload).getVisibility());
        // Default tag row 3, which the backend stores as Plants.
        row(tags, 3).performClick();
        idle();
        ((EditText) second.findViewById(R.id.et_input_activity_media_upload)).setText("Pond life");
        // No toast is read here, so the throttle is not reset.
        second.findViewById(R.id.tv_upload_activity_media_upload).performClick();
        waitFor(second::isFinishing);
        assertTrue(second.isFinishing());
        JsonObject clip = myWorks(bob).get(0).getAsJsonObject();
        // contentType 1 marks the video, where photo works use 0.
        assertEquals(1, clip.get("contentType").getAsInt());
        assertEquals("Pond life", clip.get("title").getAsString());
        assertEquals("Plants", clip.get("tag").getAsString());
        // The bytes served at the work's address must equal the random file picked from the
        // gallery.
        assertArrayEquals(video, fetch(get("node/get-url?contentId=" + clip.get("contentId").getAsString()).get("url").getAsString()));
        waitFor(() -> feed(main).getAdapter().getItemCount() == 2);
        shot(main.getWindow().getDecorView(), "d10-feed-after-uploads");
    }

    /** Add media → album (pick mode) → the item's preview → its upload button hands it back to the upload screen. */
    private static void pickFromAlbum(MediaUploadAct upload, StorageMedia.Type type) throws Exception {
        upload.findViewById(R.id.iv_add_media_activity_media_upload).performClick();
        idle();
        AlbumSelectAct album = next(upload, AlbumSelectAct.class);
        RecyclerView grid = album.findViewById(R.id.rv_activity_album_select);
        // Three items are listed; the search below starts at position 1, so position 0 is never
        // chosen.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        int position = 1;
        // Walks the grid to the first item of the wanted type.
        while (((com.chad.library.adapter.base.BaseQuickAdapter<StorageMedia.Media, ?>) grid.getAdapter()).getItem(position).getType() != type) {
            position++;
        }
        row(grid, position).performClick();
        idle();
        if (type == StorageMedia.Type.Photo) {
            PhotoShowAct preview = next(album, PhotoShowAct.class);
            preview.findViewById(R.id.iv_upload_activity_photo_show).performClick();
            idle();
            // The preview closes after handing the item back.
            assertTrue(preview.isFinishing());
        } else {
            VideoShowAct preview = next(album, VideoShowAct.class);
            StandardVideoView player = preview.findViewById(R.id.video_activity_video_player);
            // The upload button is a private field of the video view, reached by reflection.
            java.lang.reflect.Field f = StandardVideoView.class.getDeclaredField("ivUpload");
            f.setAccessible(true);
            ((View) f.get(player)).performClick();
            idle();
            assertTrue(preview.isFinishing());
        }
        // The album closes too, returning to the upload screen with the picked item.
        assertTrue(album.isFinishing());
    }

    private static JsonArray myWorks(NUserBean u) {
        return get("node/my?page=1&token=" + u.getToken()).getAsJsonArray("list");
    }

    private static byte[] fetch(String url) throws Exception {
        // A new client per call; try-with-resources closes the response after its body is read.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }


    /** A camera-size photo of noise (which compresses badly), made with the JDK's encoder. */
    /** Saves a file into DCIM/Camera as the phone's camera app does and lists it in the media store. */
    private static Uri addToGallery(String name, byte[] bytes) throws IOException {
        // Files go under DCIM/Camera on external storage, where the media is listed from.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        // The extension alone picks the video table or the images table.
        boolean video = name.endsWith(".mp4");
        ContentValues v = new ContentValues();
        // DATA holds the file's absolute path, which the media store row points to.
        v.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        v.put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, "com.android.camera");
        // The duration matches the 3000 ms given to the shadow player.
        if (video) v.put(MediaStore.Video.VideoColumns.DURATION, 3000L);
        // Returns the new row's URI, which the video case uses to register the player's media
        // info.
        return RuntimeEnvironment.getApplication().getContentResolver().insert(video
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    private static byte[] noisyJpeg(int w, int h) throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes the image, and so its encoded size, repeat from run to run.
        Random r = new Random(1);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Each pixel gets an independent random colour, which keeps JPEG from compressing
                // it well.
                img.setRGB(x, y, r.nextInt(0xFFFFFF));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The JDK's ImageIO encoder, not Android's, writes the source file.
        javax.imageio.ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }
}
