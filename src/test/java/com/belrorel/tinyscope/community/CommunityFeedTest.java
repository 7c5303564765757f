/*
 * Exercises the community feed in MainAct under Robolectric. Works are seeded through the backend,
 * bob signs in, and the feed's three pages and its refresh layout are driven by clicks and drags.
 * Each check reads a page's RecyclerView, waits for the adapter count the seeded data should
 * produce and compares row titles, which come newest first. One test switches to a grid and
 * restarts MainAct to see the choice kept; the other makes a load-more fail and checks that the
 * next push asks again.
 */
package com.belrorel.tinyscope.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.activity.MainAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

public class CommunityFeedTest extends CommunityTestBase {

    /** The All, Selection and Following pages, pull to refresh, load more, and the list/grid choice kept. */
    @Test
    public void feedPagesRefreshLoadMoreAndLayoutSwitch() throws Exception {
        NUserBean alice = register("alice"), carol = register("carol");
        String first = postPhoto(alice, "Work 1", "Cells", Color.GREEN);
        // Works 2 to 21 take colours derived from i. Together with Work 1 that makes 21 works by
        // alice, and carol's moon brings it to 22, more than one page of 20.
        for (int i = 2; i <= 21; i++) {
            postPhoto(alice, "Work " + i, "Cells", Color.rgb(10 * i, 200, 100));
        }
        // Marks Work 1 as featured, the only work the Selection page should list.
        Backend.select(first, true);
        postPhoto(carol, "Carol's moon", "Moon", Color.GRAY);
        NUserBean bob = signIn("bob");
        // bob follows only carol, so the Following page holds just her works.
        call("user/follow?token=" + bob.getToken(), "userId", "" + carol.getUid());

        MainAct main = openMain();
        main.findViewById(R.id.item_community_bottom_activity_main).performClick();
        RecyclerView all = page(main, 0).findViewById(R.id.rv_fragment_community_content);
        // The first page holds 20 of the 22 works, with carol's moon, posted last, at row 0.
        waitFor(() -> all.getAdapter().getItemCount() == 20);
        assertEquals(20, all.getAdapter().getItemCount());
        assertEquals("Carol's moon", text(row(all, 0), R.id.tv_title_rv_community_content_linear_photo));
        shot(main.getWindow().getDecorView(), "d1-feed-all");

        // Pull to refresh shows a work posted meanwhile; pushing up at the end loads page 2, then "no more".
        postPhoto(carol, "Carol's star", "Stars", Color.BLUE);
        View srl = page(main, 0).findViewById(R.id.srl_fragment_community_content);
        // A positive drag pulls down to refresh; a negative one pushes up to load more.
        drag(srl, 400);
        waitFor(() -> "Carol's star".equals(text(row(all, 0), R.id.tv_title_rv_community_content_linear_photo)));
        assertEquals("Carol's star", text(row(all, 0), R.id.tv_title_rv_community_content_linear_photo));
        // The last row of the first page is fetched before the push up; the returned view is not
        // used.
        row(all, 19);
        drag(srl, -400);
        // After the refresh 23 works exist, so page 2 adds the last 3 to the 20 shown; one more
        // push finds nothing and shows the no-more-data toast.
        waitFor(() -> all.getAdapter().getItemCount() == 23);
        assertEquals(23, all.getAdapter().getItemCount());
        row(all, 22);
        drag(srl, -400);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_no_more_data), ShadowToast.getTextOfLatestToast());

        // Selection: the featured work only; Following: the works of the one user bob follows.
        main.findViewById(R.id.item_page_selection_fragment_community).performClick();
        idle();
        RecyclerView selection = page(main, 1).findViewById(R.id.rv_fragment_community_content);
        waitFor(() -> selection.getAdapter().getItemCount() == 1);
        assertEquals("Work 1", text(row(selection, 0), R.id.tv_title_rv_community_content_linear_photo));
        // A featured work carries a marker icon in its row.
        assertEquals(View.VISIBLE, row(selection, 0).findViewById(R.id.iv_selection_rv_community_content_linear_photo).getVisibility());
        main.findViewById(R.id.item_page_follow_fragment_community).performClick();
        idle();
        RecyclerView following = page(main, 2).findViewById(R.id.rv_fragment_community_content);
        waitFor(() -> following.getAdapter().getItemCount() == 2);
        assertEquals("Carol's star", text(row(following, 0), R.id.tv_title_rv_community_content_linear_photo));
        assertEquals("Carol's moon", text(row(following, 1), R.id.tv_title_rv_community_content_linear_photo));

        // The grid choice is kept for the next start.
        main.findViewById(R.id.iv_layout_switch_fragment_community).performClick();
        idle();
        assertTrue(following.getLayoutManager() instanceof StaggeredGridLayoutManager);
        shot(main.getWindow().getDecorView(), "d1-feed-following-grid");
        main.finish();
        MainAct again = openMain();
        again.findViewById(R.id.item_community_bottom_activity_main).performClick();
        RecyclerView grid = page(again, 0).findViewById(R.id.rv_fragment_community_content);
        waitFor(() -> grid.getAdapter().getItemCount() == 20);
        assertTrue(grid.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals("Carol's star", text(row(grid, 0), R.id.tv_title_rv_community_content_grid_photo));
        shot(again.getWindow().getDecorView(), "d1-feed-grid-kept");
    }

    /** A load-more that failed (the backend out of reach) is asked for again by the next push. */
    @Test
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        NUserBean alice = register("alice");
        for (int i = 1; i <= 21; i++) {
            postPhoto(alice, "Work " + i, "Cells", Color.rgb(10 * i, 200, 100));
        }
        MainAct main = openFeed(20);
        RecyclerView all = feed(main);
        View srl = page(main, 0).findViewById(R.id.srl_fragment_community_content);
        // The backend address comes from this system property. Port 1 on localhost is set so the
        // next request fails to connect, and the saved value is put back afterwards.
        String backend = System.getProperty("tinyscope.backend");
        System.setProperty("tinyscope.backend", "http://127.0.0.1:1");
        allowToast();
        // The toast count is taken before the push, so the failure shows up as a new toast rather
        // than an older one.
        int toasts = ShadowToast.shownToastCount();
        row(all, 19);
        drag(srl, -400);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The failed page adds nothing, and the list keeps its 20 rows.
        assertEquals(20, all.getAdapter().getItemCount());
        System.setProperty("tinyscope.backend", backend);
        // With the address restored, the same push asks again for page 2, which brings the 21st
        // row: Work 1, the oldest.
        drag(srl, -400);
        waitFor(() -> all.getAdapter().getItemCount() == 21);
        assertEquals("Work 1", text(row(all, 20), R.id.tv_title_rv_community_content_linear_photo));
    }

}
