/*
 * Drives the album pickers end to end under Robolectric. Each test seeds media files, opens a
 * screen from an intent built by a launcher call, clicks grid tiles, and then opens the next
 * screen from the intent that the previous screen recorded. Assertions check tile counts, titles,
 * toasts, the extras that carry a purpose or a limit, and which screens are finishing. Two shared
 * helpers support this. One registers an account by HTTP posts to a backend whose base address
 * comes from a system property, then logs in through the login screen. The other agrees to the
 * community guidelines dialog that the hand-overs wait on.
 */
package com.belrorel.tinyscope.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.ui.activity.album.AlbumAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumMultiSelectAct;
import com.belrorel.tinyscope.ui.activity.album.AlbumSelectAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiPreviewAct;
import com.belrorel.tinyscope.ui.activity.message.PrivateMessageAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackWriteAct;
import com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct;
import com.belrorel.tinyscope.ui.activity.camera.CameraPostAct;
import com.belrorel.tinyscope.ui.activity.login.LoginAct;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import stubs.backend.Backend;

/** Pick one photo or video for a purpose, or shoot one; pick several. */
public class PickerTest extends AlbumTestBase {

    @Test
    public void picksOnePhotoAsAvatarOrShootsOne() throws Exception {
        // The last step of this test reads the avatar from MUser's data, so a logged-in user has
        // to exist first.
        logIn("ann@example.com", "secret1");
        putPhoto("DCIM/Camera/TINYSCOPE", "face.jpeg", Color.MAGENTA, APP);
        putVideo("DCIM/Camera/TINYSCOPE", "clip.mp4", 2000, APP);
        // This file sits in another folder and belongs to another package, yet it is one of the
        // two photos the avatar grid shows, while the video is left out.
        putPhoto("Pictures/Screenshots", "sc.jpg", Color.CYAN, "com.android.systemui");

        // The purpose number 3 is not interpreted here; the test only checks that it comes back
        // unchanged as actionSelect when the camera tile is used.
        AlbumSelectAct picker = open(AlbumSelectAct.class, intentFrom(m -> m.startAlbumSelectAct(3)));
        RecyclerView grid = picker.findViewById(R.id.rv_activity_album_select);
        // An avatar is a photo: the camera tile, then the two photos, no video.
        waitForItems(grid, 3);
        shot(picker.getWindow().getDecorView(), "picker-avatar");

        // The camera tile shoots one for the same purpose.
        grid.getChildAt(0).performClick();
        // Lets work queued by the click run, so the started intent has been recorded before it is
        // read.
        idle();
        Intent shoot = shadowOf(picker).getNextStartedActivity();
        assertEquals(CameraPostAct.class.getName(), shoot.getComponent().getClassName());
        assertEquals(3, shoot.getBundleExtra("data").getInt("actionSelect"));

        // Child 0 is the camera tile, so child 2 is the second photo; the avatar bytes compared
        // below show that it is face.jpeg. Its click starts PhotoShowAct for a result.
        grid.getChildAt(2).performClick();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        // Robolectric only records the started intent, so the viewer is built from that recorded
        // intent by hand.
        PhotoShowAct show = open(PhotoShowAct.class, started.intent);
        assertEquals("Change avatar", ((TextView) show.findViewById(R.id.tv_title_activity_photo_show)).getText().toString());
        assertEquals(View.GONE, show.findViewById(R.id.item_bottom_activity_photo_show).getVisibility());
        shot(show.getWindow().getDecorView(), "picker-avatar-photo");

        toastsAgain();
        // The upload does not finish straight away: it waits on the guidelines dialog, and the
        // toast comes only after agreeing.
        show.findViewById(R.id.iv_upload_activity_photo_show).performClick();
        idle();
        agreeToGuidelines();
        // The toast is polled for before it is asserted.
        waitFor(() -> "Avatar changed".equals(toast()));
        assertEquals("Avatar changed", toast());
        // The backend holds the picked picture as the avatar, and so does the app's user.
        String avatar = MUser.getInstance().getData().getAvatar();
        // get downloads the avatar URL the app now holds; equal bytes mean the seeded file went up
        // unchanged, with no re-encoding on the way.
        assertArrayEquals(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/TINYSCOPE/face.jpeg").toPath()), get(avatar));

        // Opened without a purpose, the picker says so and closes.
        AlbumSelectAct aimless = open(AlbumSelectAct.class, intentFrom(m -> m.startAlbumSelectAct(0)));
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Loading failed", ((TextView) error.findViewById(R.id.tv_title_dialog_error)).getText().toString());
        error.findViewById(R.id.tv_confirm_dialog_error).performClick();
        // Confirming the error dialog is what finishes the picker.
        assertTrue(aimless.isFinishing());
    }

    @Test
    public void picksSeveralPhotosWithPreviewForFeedbackAndAChat() throws Exception {
        putPhoto("DCIM/Camera/TINYSCOPE", "a.jpeg", Color.RED, APP);
        putPhoto("DCIM/Camera/TINYSCOPE", "b.jpeg", Color.GREEN, APP);
        putPhoto("DCIM/Camera/TINYSCOPE", "c.jpeg", Color.BLUE, APP);

        // No login is needed for feedback; this test logs in only before the chat part.
        FeedbackWriteAct feedback = open(FeedbackWriteAct.class, intentFrom(m -> m.startFeedbackWriteAct()));
        RecyclerView pics = feedback.findViewById(R.id.rv_pic_activity_feedback_write);
        // The form starts with one tile, the add tile; clicking it starts the multi picker with a
        // limit of 9 in its data bundle.
        waitForItems(pics, 1);
        pics.getChildAt(0).performClick();
        idle();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(9, pick.getBundleExtra("data").getInt("maxCount"));
        AlbumMultiSelectAct picker = open(AlbumMultiSelectAct.class, pick);
        RecyclerView grid = picker.findViewById(R.id.rv_activity_album_select_multi);
        // Four tiles for three photos: child 0 is not a photo, which is why the selections below
        // use children 1 and 3.
        waitForItems(grid, 4);
        // Opened from feedback, the picker hides the original toggle; the chat picker below shows
        // it and turns it on.
        assertEquals(View.GONE, picker.findViewById(R.id.item_artwork_master_activity_album_select_multi).getVisibility());
        picker.findViewById(R.id.tv_preview_activity_album_select_multi).performClick();
        // Preview with nothing selected only toasts and starts no screen.
        assertEquals("No photo or video selected", toast());

        grid.getChildAt(1).performClick();
        grid.getChildAt(3).performClick();
        idle();
        shot(picker.getWindow().getDecorView(), "multi-select-feedback");
        picker.findViewById(R.id.tv_preview_activity_album_select_multi).performClick();
        PhotoMultiPreviewAct preview = open(PhotoMultiPreviewAct.class, shadowOf(picker).getNextStartedActivity());
        // Two tiles were selected, so the preview counts 2.
        assertEquals("2", ViewerTest.text(preview, R.id.tv_photo_count_activity_photo_multi_preview));
        RecyclerView strip = preview.findViewById(R.id.rv_bottom_activity_photo_preview);
        waitForItems(strip, 2);
        // Tapping the second thumbnail in the strip moves the preview to it, page 2 of 2.
        strip.getChildAt(1).performClick();
        idle();
        assertEquals("2", ViewerTest.text(preview, R.id.tv_position_activity_photo_multi_preview));
        // count joins the texts of every TextView in the position's row, so the header reads 2/2
        // for page 2 of 2.
        assertEquals("2/2", ViewerTest.count(preview, R.id.tv_position_activity_photo_multi_preview));
        shot(preview.getWindow().getDecorView(), "multi-preview-feedback");

        preview.findViewById(R.id.iv_upload_activity_photo_multi_preview).performClick();
        idle();
        // Agreeing lets the hand-over that the upload click started go ahead.
        agreeToGuidelines();
        // A further idle lets the pictures reach the feedback form before its tiles are counted.
        idle();
        // The pictures land in the feedback form (before its add tile); the picker and preview close.
        waitForItems(pics, 3);
        assertTrue(picker.isFinishing() && preview.isFinishing());
        shot(feedback.getWindow().getDecorView(), "multi-feedback-form");

        // A chat: the picked picture (with "original" on) is handed to the chat screen, which asks before sending.
        logIn("bob@example.com", "secret2");
        // The chat screen is opened before the picker so it is still alive to take the picked
        // picture; the check below requires that it does not finish.
        PrivateMessageAct chat = open(PrivateMessageAct.class, intentFrom(m -> m.startPrivateMessageAct("1", "Ann")));
        AlbumMultiSelectAct chatPicker = open(AlbumMultiSelectAct.class, intentFrom(m -> m.startAlbumMultiSelectAct(5, 9)));
        RecyclerView chatGrid = chatPicker.findViewById(R.id.rv_activity_album_select_multi);
        waitForItems(chatGrid, 4);
        // The original toggle is turned on before any picture is chosen.
        chatPicker.findViewById(R.id.item_artwork_master_activity_album_select_multi).performClick();
        idle();
        // Only child 1 is selected, which is why the confirmation counts 1 picture.
        chatGrid.getChildAt(1).performClick();
        idle();
        chatPicker.findViewById(R.id.iv_upload_activity_album_select_multi).performClick();
        idle(); // the guidelines were agreed to above, and the agreement is kept
        assertTrue(chatPicker.isFinishing() && !chat.isFinishing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The number in the confirmation is the count of pictures handed to the chat.
        assertEquals("Are you suer to send these 1 pictures?", ((TextView) confirm.findViewById(R.id.tv_content_dialog_tip)).getText().toString());
    }

    @Test
    public void selectionRules() throws Exception {
        putPhoto("DCIM/Camera/TINYSCOPE", "a.jpeg", Color.RED, APP);
        putPhoto("DCIM/Camera/TINYSCOPE", "b.jpeg", Color.GREEN, APP);
        // A picker for one more picture: a second one is refused, a selected one can be let go.
        AlbumMultiSelectAct picker = open(AlbumMultiSelectAct.class, intentFrom(m -> m.startAlbumMultiSelectAct(6, 1)));
        RecyclerView grid = picker.findViewById(R.id.rv_activity_album_select_multi);
        waitForItems(grid, 3);
        grid.getChildAt(1).performClick();
        // With one already chosen, a second pick is refused and only toasts the limit.
        grid.getChildAt(2).performClick();
        assertEquals("You can select up to 1 pictures", toast());
        // Tapping the selected tile again unselects it, which frees the only slot for child 2.
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        // The private selectedMediaList, read by reflection, holds exactly one entry: child 2 took
        // the place of child 1 instead of being added to it.
        assertEquals(1, ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(picker, "selectedMediaList")).size());

        // In the album, back leaves select mode first; the next back closes the album.
        AlbumAct album = open(AlbumAct.class, intentFrom(m -> m.startAlbumAct()));
        RecyclerView photos = album.findViewById(R.id.rv_activity_album);
        waitForItems(photos, 2);
        // A long press on a photo enters select mode, which shows the cancel item.
        photos.getChildAt(0).performLongClick();
        idle();
        assertEquals(View.VISIBLE, album.findViewById(R.id.tv_cancel_activity_album).getVisibility());
        // The first back only leaves select mode and keeps the album open.
        album.onBackPressed();
        assertEquals(View.GONE, album.findViewById(R.id.tv_cancel_activity_album).getVisibility());
        assertEquals(false, album.isFinishing());
        album.onBackPressed();
        assertTrue(album.isFinishing());
    }

    /** The community guidelines come before the first hand-over: agree. */
    static void agreeToGuidelines() {
        // Of all dialogs shown so far, this keeps the last one that is a CommunityGuidelinesDialog
        // and is still showing. If none is, shown stays null and the click below throws, failing
        // the test.
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommunityGuidelinesDialog && d.isShowing()) shown = d;
        }
        shown.findViewById(R.id.tv_confirm_dialog_policy).performClick();
        // Lets the work posted by agreeing run before the caller goes on.
        idle();
    }

    /** An account on the backend stand-in (registered by e-mail code), logged in through the app's login screen. */
    static void logIn(String email, String password) throws Exception {
        // The backend's base address comes from the tinyscope.backend system property.
        String base = System.getProperty("tinyscope.backend") + "/";
        // Registration takes two posts. The code request returns a verifyToken under data, and the
        // register call sends it back with the code that Backend.lastCode reports for that e-mail.
        // Values go into the query unencoded, so they must be URL-safe, as the ones used here are.
        JSONObject sent = post(base + "site/send-verify-code?type=0&email=" + email);
        int verifyToken = sent.getJSONObject("data").getInt("verifyToken");
        post(base + "site/mail-register?email=" + email + "&password=" + password + "&verifyToken=" + verifyToken
                + "&verifyCode=" + Backend.lastCode(email));
        // The app then logs in through its own screen, with the e-mail typed into the field that
        // has the mobile id.
        LoginAct login = open(LoginAct.class, intentFrom(m -> m.startLoginAct()));
        ((EditText) login.findViewById(R.id.et_mobile_activity_login)).setText(email);
        ((EditText) login.findViewById(R.id.et_password_activity_login)).setText(password);
        login.findViewById(R.id.tv_login_activity_login).performClick();
        // Login completes asynchronously, so the test waits on MUser before asserting.
        waitFor(() -> MUser.getInstance().isLoggedIn());
        assertTrue(MUser.getInstance().isLoggedIn());
    }

    private static JSONObject post(String url) throws Exception {
        // Sends a POST with an empty body: output is enabled and the stream is closed without
        // writing anything.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        // A response code of 400 or above makes getInputStream throw, so a rejected call fails the
        // test. The body must be a UTF-8 JSON object.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
    }

    static byte[] get(String url) throws Exception {
        // A plain GET that returns the whole body; an error status throws, as in post.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
