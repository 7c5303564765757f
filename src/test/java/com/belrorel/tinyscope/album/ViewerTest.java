/*
 * Exercises the album's viewers under Robolectric. It covers the paged photo viewer with uCrop
 * editing and deletion, the video player for a local file and a remote address, and the manual's
 * remote image pages served by an in-process HTTP server. Each test seeds media or a server, opens
 * screens from recorded intents, and drives them with clicks, pager moves and synthetic touches.
 * It then checks header texts, toasts, result codes and the media store. The static helpers read a
 * TextView's text, join a header row's texts, search a view tree by text, find a pager page's
 * picture view through its fragment's position argument, and read a player's shadow state.
 */
package com.belrorel.tinyscope.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.Constant;
import com.belrorel.tinyscope.ui.activity.album.AlbumAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoMultiShowAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoRemoteMultiShowAct;
import com.belrorel.tinyscope.ui.activity.album.VideoShowAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeAct;
import com.belrorel.tinyscope.ui.view.StandardVideoView;
import com.sun.net.httpserver.HttpServer;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** View, crop and delete one photo; play a video; the manuals' swiped image pages. */
public class ViewerTest extends AlbumTestBase {

    @Test
    public void viewsCropsAndDeletesOnePhoto() throws Exception {
        putPhoto("DCIM/Camera/TINYSCOPE", "old.jpeg", Color.BLUE, APP);
        // Added second. Page 0 of the viewer turns out to be this one, since deleting page 0
        // leaves only old.jpeg.
        putPhoto("DCIM/Camera/TINYSCOPE", "new.jpeg", Color.GREEN, APP);
        AlbumAct album = open(AlbumAct.class, intentFrom(m -> m.startAlbumAct()));
        RecyclerView grid = album.findViewById(R.id.rv_activity_album);
        waitForItems(grid, 2);

        grid.getChildAt(0).performClick();
        // The intent is kept because the viewer's result is fed back to the album against it at
        // the end.
        Intent show = shadowOf(album).getNextStartedActivityForResult().intent;
        PhotoMultiShowAct viewer = open(PhotoMultiShowAct.class, show);
        assertEquals("2", text(viewer, R.id.tv_photo_count_activity_photo_multi_show));
        ((ViewPager) viewer.findViewById(R.id.vp_activity_photo_multi_show)).setCurrentItem(1);
        idle();
        // Positions are shown counting from 1, so page index 1 reads 2.
        assertEquals("2", text(viewer, R.id.tv_position_activity_photo_multi_show));
        assertEquals("2/2", count(viewer, R.id.tv_position_activity_photo_multi_show));

        // Edit: uCrop gets the photo's content uri and answers with its output file.
        viewer.findViewById(R.id.item_edit_activity_photo_multi_show).performClick();
        // Robolectric only records the crop intent, so uCrop's activity is built and set up from
        // it directly.
        Intent cropIntent = shadowOf(viewer).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        // Two fingers spread apart frame the photo's middle at twice the size; only that is saved.
        View confirm = findByText(crop.getWindow().getDecorView(), "\u2713");
        // The crop area is taken to be the second child of the confirm view's grandparent.
        View area = ((ViewGroup) confirm.getParent().getParent()).getChildAt(1);
        float cx = area.getWidth() / 2f, cy = area.getHeight() / 2f;
        // The first finger goes down 50 px left of the area's centre.
        touch(area, MotionEvent.ACTION_DOWN, cx - 50, cy);
        // Pointer index 1 is shifted into the action bits. Since << binds tighter than |, this is
        // a second finger going down 50 px right of centre, 100 px from the first.
        touch(area, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, cx - 50, cy, cx + 50, cy);
        // Both fingers move out to 100 px either side, 200 px apart instead of 100. That doubled
        // distance is the 2x framing the comment above describes.
        touch(area, MotionEvent.ACTION_MOVE, cx - 100, cy, cx + 100, cy);
        confirm.performClick();
        assertTrue(crop.isFinishing());
        // Robolectric does not pass results back, so the crop's code and intent are handed to the
        // viewer by hand.
        shadowOf(viewer).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
        assertEquals("Photo edited", toast());
        // uCrop puts its output file under the ucrop.OutputUri extra, and the file is decoded from
        // that path.
        Uri cropped = shadowOf(crop).getResultIntent().getParcelableExtra("ucrop.OutputUri");
        Bitmap out = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals("60x45", out.getWidth() + "x" + out.getHeight());
        int px = out.getPixel(50, 40);
        // The cropped page was index 1, the blue old.jpeg, so the sampled pixel must be strongly
        // blue and low in green.
        assertTrue(Color.blue(px) > 240 && Color.green(px) < 16);
        shot(viewer.getWindow().getDecorView(), "viewer-cropped");

        // Back to the first page and delete it.
        toastsAgain();
        ((ViewPager) viewer.findViewById(R.id.vp_activity_photo_multi_show)).setCurrentItem(0);
        idle();
        viewer.findViewById(R.id.item_delete_activity_photo_multi_show).performClick();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("Delete this photo?", ((TextView) tip.findViewById(R.id.tv_content_dialog_tip)).getText().toString());
        tip.findViewById(R.id.tv_confirm_dialog_tip).performClick();
        // Deletion ends the viewer asynchronously, so its finishing is polled for.
        waitFor(viewer::isFinishing);
        assertEquals("Deleted", toast());
        // 202 is the code fed back to the album next, which makes it reload its grid.
        assertEquals(202, shadowOf(viewer).getResultCode());
        // The album reloads: the crop was only shown, the gallery keeps the original.
        shadowOf(album).receiveResult(show, 202, null);
        waitForItems(grid, 1);
        assertEquals(Arrays.asList("old.jpeg"), storePaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void playsALocalAndARemoteVideo() throws Exception {
        Uri clip = putVideo("DCIM/Camera/TINYSCOPE", "clip.mp4", 4000, APP);
        // Robolectric's player only plays sources that have media info registered. This one is
        // 4000 ms long and is prepared after 100 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), clip), new ShadowMediaPlayer.MediaInfo(4000, 100));
        AlbumAct album = open(AlbumAct.class, intentFrom(m -> m.startAlbumAct()));
        RecyclerView grid = album.findViewById(R.id.rv_activity_album);
        waitForItems(grid, 1);
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(album).getNextStartedActivityForResult();
        // A video tile starts the player with request code 107.
        assertEquals(107, started.requestCode);
        VideoShowAct local = open(VideoShowAct.class, started.intent);
        StandardVideoView player = local.findViewById(R.id.video_activity_video_player);
        // Right after opening, the 100 ms preparation has not yet passed, so the player is still
        // preparing. The 150 ms of idle time below takes it past that point to started.
        assertEquals(ShadowMediaPlayer.State.PREPARING, playerState(player));
        idleFor(150);
        assertEquals(ShadowMediaPlayer.State.STARTED, playerState(player));
        // The title is found by its text within the player view itself.
        assertEquals("Local video", ((TextView) findByText(player, "Local video")).getText().toString());
        shot(local.getWindow().getDecorView(), "video-local");
        local.onBackPressed();
        // Back releases the player, leaving the view's mediaPlayer field null.
        assertEquals(null, ReflectionHelpers.getField(player, "mediaPlayer"));

        // A remote one (tutorials, community works): streamed from its address.
        String url = System.getProperty("tinyscope.backend") + "/media/tutorial.mp4";
        // The remote address needs its own media info: 9000 ms long and again prepared after 100
        // ms, so 150 ms of idling starts it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(9000, 100));
        VideoShowAct remote = open(VideoShowAct.class, intentFrom(m -> m.startVideoShowAct(url, "Tutorial", 0)));
        idleFor(150);
        StandardVideoView remotePlayer = remote.findViewById(R.id.video_activity_video_player);
        assertEquals(ShadowMediaPlayer.State.STARTED, playerState(remotePlayer));

        // No address: the screen says it could not load and closes.
        VideoShowAct none = open(VideoShowAct.class, intentFrom(m -> m.startVideoShowAct("", "Tutorial", 0)));
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Loading failed", ((TextView) error.findViewById(R.id.tv_title_dialog_error)).getText().toString());
        error.findViewById(R.id.tv_confirm_dialog_error).performClick();
        assertTrue(none.isFinishing());
    }

    @Test
    public void swipesTheManualPages() throws Exception {
        // The manual pages come from their server (a local one here), one picture per page.
        List<String> served = new ArrayList<>();
        // Port 0 lets the system choose a free port, which is read back when the property is set.
        HttpServer pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pages.createContext("/", ex -> {
            // Each request path is recorded so the test can see which pages were fetched.
            served.add(ex.getRequestURI().getPath());
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            Bitmap page = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
            // The red channel is (40 × requests so far) mod 255. The first page gets 40, the
            // second 80 and the seventh 25, which tells the pages apart.
            page.eraseColor(Color.rgb(40 * served.size() % 255, 120, 200));
            page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The declared length must match the bytes written next.
            ex.sendResponseHeaders(200, jpeg.size());
            ex.getResponseBody().write(jpeg.toByteArray());
            ex.close();
        });
        pages.start();
        // The app reads the manual's base address from this property, so here it points at the
        // local server.
        System.setProperty(Constant.MANUAL_URL_PROPERTY, "http://127.0.0.1:" + pages.getAddress().getPort() + "/");
        try {
            ManualTinyScopeAct manual = open(ManualTinyScopeAct.class, intentFrom(m -> m.startManualTinyScopeAct()));
            RecyclerView list = manual.findViewById(R.id.rv_activity_manual_tinyscope);
            // The manual lists 8 pages.
            waitForItems(list, 8);
            // Child 2 opens the viewer at index 2, shown as 3 of 8.
            list.getChildAt(2).performClick();
            PhotoRemoteMultiShowAct viewer = open(PhotoRemoteMultiShowAct.class, shadowOf(manual).getNextStartedActivity());
            assertEquals("8", text(viewer, R.id.tv_photo_count_activity_photo_multi_show));
            assertEquals("3", text(viewer, R.id.tv_position_activity_photo_multi_show));
            // Remote pages offer no upload.
            assertEquals(View.GONE, viewer.findViewById(R.id.iv_upload_activity_photo_multi_show).getVisibility());
            ViewPager pager = viewer.findViewById(R.id.vp_activity_photo_multi_show);
            pager.setCurrentItem(3);
            idle();
            assertEquals("4", text(viewer, R.id.tv_position_activity_photo_multi_show));
            // Index 3 is fetched as /TinyScope/4.jpg, because the file names count from 1. The
            // fetch follows the move, so it is polled for.
            waitFor(() -> served.contains("/TinyScope/4.jpg"));
            assertTrue(served.contains("/TinyScope/4.jpg"));
            shot(viewer.getWindow().getDecorView(), "manual-page-4");
            // A tap on the page shows it alone.
            findPage(pager, 3).performClick();
            idle();
            // The tap hides the header, leaving the picture alone.
            assertEquals(View.GONE, viewer.findViewById(R.id.item_header_activity_photo_multi_show).getVisibility());
        } finally {
            // Clearing the property and stopping the server in finally keeps them away from later
            // tests, even when an assertion fails.
            System.clearProperty(Constant.MANUAL_URL_PROPERTY);
            pages.stop(0);
        }
    }

    /** The picture view of the pager's page at POSITION. */
    private static View findPage(ViewPager pager, int position) {
        // The pager's context must be a FragmentActivity; its fragments are searched for one whose
        // position argument matches.
        for (Fragment f : ((FragmentActivity) pager.getContext()).getSupportFragmentManager().getFragments()) {
            // The default of -1 skips fragments whose arguments have no position, since positions
            // start at 0.
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position) {
                return f.getView().findViewById(R.id.iv_photo_fragment_photo_preview);
            }
        }
        // If no fragment holds that position, the result is null.
        return null;
    }

    private static ShadowMediaPlayer.State playerState(StandardVideoView player) {
        // The player is read from the view's private mediaPlayer field, and its state comes from
        // Robolectric's shadow.
        MediaPlayer mp = ReflectionHelpers.getField(player, "mediaPlayer");
        return shadowOf(mp).getState();
    }

    static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** The viewer's position and count as the header shows them: the texts of their row, in order. */
    static String count(Activity act, int position) {
        // The parameter is the id of the position view, and its parent is the header row.
        ViewGroup row = (ViewGroup) act.findViewById(position).getParent();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Only TextViews count, and their texts are joined in child order with nothing between
            // them.
            if (row.getChildAt(i) instanceof TextView) shown.append(((TextView) row.getChildAt(i)).getText());
        }
        return shown.toString();
    }

    static View findByText(View root, String text) {
        // contentEquals compares characters only, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            // The search is depth-first with children in order: the first match wins, and null
            // means there was none.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
