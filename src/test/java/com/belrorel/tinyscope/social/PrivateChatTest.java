/*
 * Runs a two-way private chat between alice and bob: bob's text and picture letters, sent through
 * the API, show in alice's chat, and alice's text and album pictures, sent through the screens,
 * reach bob on the backend. Test pictures are written as JPEG files and listed in the media store
 * so the album picker shows them. The test moves from the message list into the chat and then into
 * the album and back, and checks row counts, row view types and avatars on screen against the
 * letters the backend returns.
 */
package com.belrorel.tinyscope.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.PrivateMessageRvAdapter;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumMultiSelectAct;
import com.belrorel.tinyscope.ui.activity.message.PrivateMessageAct;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The private chat with another user (also the private letter from their card), text and pictures, both ways with the stand-in. */
public class PrivateChatTest extends SocialTestBase {

    /**
     * Writes a JPEG of one colour into the app's external DCIM/Camera folder and returns the file;
     * mkdirs may return false when the folder already exists, which is fine.
     */
    private static File photo(String name, int color) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(jpeg(color));
        }
        return f;
    }

    /** Lists the picture in the phone's media store (the album shows the newest first). */
    private static void addToAlbum(File photo, long modifiedSeconds) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, photo.getAbsolutePath());
        // DATE_MODIFIED is in seconds; with 1000 for red and 999 for green, red is the newer one
        // and comes first in the album.
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, modifiedSeconds);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    private static List<JsonObject> lettersOf(JsonObject user, JsonObject partner) throws Exception {
        // Fetches the letters between user and partner as seen by user, in the order the chat
        // shows them.
        return list(api("message/all-read-letter", token(user), "userId", uid(partner)));
    }

    @Test
    public void chatSendsAndReceivesTextAndPictures() throws Exception {
        JsonObject alice = register("alice"), bob = register("bob");
        // Bob's avatar is set before he writes, so each of his rows in the chat must carry it.
        String bobsAvatar = upload("user/upload-avatar", token(bob)).get("avatar").getAsString();
        api("user/send-letter", token(bob), "userId", uid(alice), "content", "hi alice");
        upload("user/send-image", token(bob), "userId", uid(alice));
        signIn(alice);
        MainAct main = startMain();
        click(main.getWindow().getDecorView(), R.id.item_message_bottom_activity_main);
        RecyclerView messages = main.findViewById(R.id.rv_fragment_message);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        // The newest letter is bob's picture, so the list preview shows the picture text in square
        // brackets, not "hi alice".
        assertEquals("[" + str(R.string.text_picture) + "]", text(row(messages, 0), R.id.tv_content_rv_message));
        click(row(messages, 0), R.id.item_content_rv_message);
        PrivateMessageAct chat = next(main, PrivateMessageAct.class);
        View page = chat.getWindow().getDecorView();
        RecyclerView rv = chat.findViewById(R.id.rv_activity_private_message);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("bob", text(page, R.id.tv_title_activity_private_message));
        assertEquals("hi alice", text(row(rv, 0), R.id.tv_content_rv_private_message_left_text));
        // Bob's picture in row 1 uses view type 2; a picture alice sends later uses 3.
        assertEquals(2, rv.getAdapter().getItemViewType(1));

        // an empty letter is refused here; a text goes to bob
        quietToasts();
        click(page, R.id.tv_send_activity_private_message);
        // Sending with an empty input only shows a toast and adds no row.
        assertEquals(str(R.string.error_empty_private_message), ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_input_activity_private_message)).setText("hello bob");
        click(page, R.id.tv_send_activity_private_message);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("hello bob", text(row(rv, 2), R.id.tv_content_rv_private_message_right_text));
        // The text reaches bob as his first unread letter from alice.
        assertEquals("hello bob", list(api("message/unread-letter", token(bob), "userId", uid(alice))).get(0).get("content").getAsString());

        // bob's answer shows up while the chat is open
        api("user/send-letter", token(bob), "userId", uid(alice), "content", "how are you?");
        // Five seconds of looper time let the open chat fetch bob's new letter without being
        // reopened.
        idleFor(5000);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("how are you?", text(row(rv, 3), R.id.tv_content_rv_private_message_left_text));
        PrivateMessageRvAdapter rows = (PrivateMessageRvAdapter) rv.getAdapter();
        // The avatar on bob's old row and on his new one both equal the uploaded avatar.
        assertEquals(bobsAvatar, rows.getItem(0).getAvatar());
        assertEquals(bobsAvatar, rows.getItem(3).getAvatar());

        // two pictures picked in the album go to bob one by one, as originals
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addToAlbum(photo("red.jpg", Color.RED), 1000);
        addToAlbum(photo("green.jpg", Color.GREEN), 999);
        click(page, R.id.iv_picture_activity_private_message);
        AlbumMultiSelectAct album = next(chat, AlbumMultiSelectAct.class);
        RecyclerView grid = album.findViewById(R.id.rv_activity_album_select_multi);
        // The grid has three cells for the two photos; the test picks cells 1 and 2, the photos.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        row(grid, 1).performClick();
        row(grid, 2).performClick();
        // This toggle sends the pictures as originals.
        click(album.getWindow().getDecorView(), R.id.item_artwork_master_activity_album_select_multi);
        click(album.getWindow().getDecorView(), R.id.iv_upload_activity_album_select_multi);
        // The upload asks for the policy first; confirming it sends the picks back and closes the
        // album.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_policy).performClick();
        idle();
        assertTrue(album.isFinishing());
        // A tip dialog then opens over the chat and has to be confirmed too.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip).performClick();
        // Four earlier rows plus the two pictures give six rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals(3, rv.getAdapter().getItemViewType(5));
        screenshot(page, "g3-private-chat");
        List<JsonObject> bobs = lettersOf(alice, bob);
        // Backend letters: bob's text and picture, alice's text, bob's reply and the two pictures,
        // six in all; the last has type 11 and alice as sender.
        assertEquals(6, bobs.size());
        assertEquals(11, bobs.get(5).get("type").getAsInt());
        assertEquals(uid(alice), bobs.get(5).get("user_send_id").getAsString());
    }
}
