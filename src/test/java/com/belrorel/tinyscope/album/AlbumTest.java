/*
 * Robolectric tests that drive the album screen end to end. Each test seeds the media store with
 * real files under external storage using the base class helpers, opens the album with the Intent
 * the app itself builds, and waits for the grid adapter to reach the expected count. It then
 * clicks, long-presses or touches items and checks labels, visibility, toasts and what remains in
 * the store. Every insert gets a later modified time than the one before, so insert order decides
 * which item counts as newest.
 */
package com.belrorel.tinyscope.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.ui.activity.album.AlbumAct;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browse by folder, select several and delete them. */
public class AlbumTest extends AlbumTestBase {

    @Test
    public void browsesPhotosAndVideosByFolder() throws Exception {
        // The screenshot has a different folder and owner package. The three items that follow
        // share the app's folder, and t2 is inserted last, so it is the newest.
        putPhoto("Pictures/Screenshots", "sc_1.jpg", Color.BLUE, "com.android.systemui");
        putPhoto("DCIM/Camera/TINYSCOPE", "t1.jpeg", Color.RED, APP);
        putVideo("DCIM/Camera/TINYSCOPE", "v1.mp4", 3000, APP);
        putPhoto("DCIM/Camera/TINYSCOPE", "t2.jpeg", Color.GREEN, APP);

        // intentFrom captures the Intent that startAlbumAct fires from the main screen, so the
        // album opens with whatever extras the app really passes.
        AlbumAct album = open(AlbumAct.class, intentFrom(m -> m.startAlbumAct()));
        RecyclerView grid = album.findViewById(R.id.rv_activity_album);
        // Media loads off the main thread, so waitForItems runs the looper until the adapter holds
        // exactly 4 items and asserts the count afterwards.
        waitForItems(grid, 4);
        // All: the app's own folder first, newest first, then the others.
        assertEquals(Arrays.asList("t2.jpeg", "v1.mp4", "t1.jpeg", "sc_1.jpg"), names(grid));
        // The bottom select bar stays hidden until select mode starts.
        assertEquals(View.GONE, album.findViewById(R.id.item_bottom_select_activity_album).getVisibility());
        assertTrue(shot(album.getWindow().getDecorView(), "album-all").length() > 2000);

        album.findViewById(R.id.item_select_album_activity_album).performClick();
        idle();
        // The folder picker is a PopupWindow, so the latest popup recorded by the application
        // shadow is the one this click opened.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        RecyclerView folders = window.getContentView().findViewById(R.id.rv_list_window_album_phone);
        // The popup's rows exist as children only after this forced 480x800 measure and layout.
        layout(folders.getRootView());
        assertTrue(screenshot(window.getContentView(), "album-folders").length() > 2000);
        // If no row is labelled Screenshots, this stays -1, getChildAt returns null and the next
        // line throws.
        int screenshots = -1;
        for (int i = 0; i < folders.getChildCount(); i++) {
            TextView key = folders.getChildAt(i).findViewById(R.id.tv_key_rv_window_album);
            if ("Screenshots".contentEquals(key.getText())) screenshots = i;
        }
        assertEquals("1", ((TextView) folders.getChildAt(screenshots).findViewById(R.id.tv_count_rv_window_album)).getText().toString());
        // Picking the folder narrows the grid to that folder and puts its name in the selector
        // label.
        folders.getChildAt(screenshots).performClick();
        idle();
        assertEquals("Screenshots", ((TextView) album.findViewById(R.id.tv_key_select_activity_album)).getText().toString());
        assertEquals(Arrays.asList("sc_1.jpg"), names(grid));
    }

    @Test
    public void longPressAndReleaseKeepsTheItemSelected() throws Exception {
        putPhoto("DCIM/Camera/TINYSCOPE", "one.jpeg", Color.RED, APP);
        putPhoto("DCIM/Camera/TINYSCOPE", "two.jpeg", Color.GREEN, APP);

        AlbumAct album = open(AlbumAct.class, intentFrom(m -> m.startAlbumAct()));
        RecyclerView grid = album.findViewById(R.id.rv_activity_album);
        waitForItems(grid, 2);
        // The finger stays down until select mode starts, then lifts.
        View item = grid.getChildAt(0);
        // Raw touch events are used instead of performLongClick, so that the ACTION_UP after the
        // long press also goes through the item's touch handling.
        touch(item, MotionEvent.ACTION_DOWN, 10, 10);
        // Advancing the clock 100 ms past the long-press timeout with the finger still down lets
        // the long press fire before the release.
        idleFor(ViewConfiguration.getLongPressTimeout() + 100);
        touch(item, MotionEvent.ACTION_UP, 10, 10);
        idle();
        assertEquals("Selected（1）", ((TextView) album.findViewById(R.id.tv_choose_count_activity_album)).getText().toString());
    }

    /**
     * Names are read from the adapter's items, not from views, so items that were never laid out
     * are counted too.
     */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(new File(((StorageMedia.Media) adapter.getItem(i)).getPath()).getName());
        }
        return names;
    }

    @Test
    public void selectsSeveralAndDeletesThem() throws Exception {
        putPhoto("DCIM/Camera/TINYSCOPE", "keep.jpeg", Color.RED, APP);
        putVideo("DCIM/Camera/TINYSCOPE", "gone.mp4", 2000, APP);
        putPhoto("DCIM/Camera/TINYSCOPE", "gone.jpeg", Color.GREEN, APP);

        AlbumAct album = open(AlbumAct.class, intentFrom(m -> m.startAlbumAct()));
        RecyclerView grid = album.findViewById(R.id.rv_activity_album);
        waitForItems(grid, 3);
        // Long press starts select mode with that item; a tap selects another.
        grid.getChildAt(0).performLongClick();
        idle();
        grid.getChildAt(1).performClick();
        idle();
        TextView count = album.findViewById(R.id.tv_choose_count_activity_album);
        assertEquals("Selected（2）", count.getText().toString());
        assertEquals(View.VISIBLE, album.findViewById(R.id.item_bottom_select_activity_album).getVisibility());
        shot(album.getWindow().getDecorView(), "album-select");

        // Two items cannot be uploaded at once.
        album.findViewById(R.id.item_upload_activity_album).performClick();
        idle();
        assertEquals("Only one photo or video can be uploaded", toast());
        // This resets the 2 s toast throttle so the "Deleted" toast below is not suppressed.
        toastsAgain();

        album.findViewById(R.id.item_delete_activity_album).performClick();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("Delete the selected photos or videos?",
                ((TextView) tip.findViewById(R.id.tv_content_dialog_tip)).getText().toString());
        tip.findViewById(R.id.tv_confirm_dialog_tip).performClick();
        // Confirming deletes the items and reloads the grid, which should then hold just
        // keep.jpeg.
        waitForItems(grid, 1);
        assertEquals("Deleted", toast());
        assertEquals(View.GONE, album.findViewById(R.id.item_bottom_select_activity_album).getVisibility());
        // storePaths returns file names sorted by path. Both tables are checked, and then the
        // deleted file is checked on disk.
        assertEquals(Arrays.asList("keep.jpeg"), storePaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals(Arrays.asList(), storePaths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/TINYSCOPE/gone.jpeg").exists());
    }
}
