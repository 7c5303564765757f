/*
 * Covers community search from the search screen to the result screen and back. Three photos are
 * posted so that two titles match one keyword. Searches made on either screen are stored in the
 * local search history, which must survive the database singleton being reset and can be cleared,
 * on screen and in DbManager alike. Result pages are found among the result activity's
 * CommunityContentFm fragments by their position argument.
 */
package com.belrorel.tinyscope.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.db.DaoSingleton;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.search.CommunitySearchAct;
import com.belrorel.tinyscope.ui.activity.search.CommunitySearchResultAct;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.fragment.CommunityContentFm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CommunitySearchTest extends CommunityTestBase {

    /** Search works by title from the community tab; the history is kept across a restart, and cleared. */
    @Test
    public void searchWithHistoryKeptAndCleared() throws Exception {
        NUserBean alice = register("alice");
        // Two of the three titles contain Moon, so the keyword has two hits and one miss.
        postPhoto(alice, "Moon craters", "Moon", Color.GRAY);
        postPhoto(alice, "Onion cells", "Cells", Color.GREEN);
        postPhoto(alice, "Moon dust", "Moon", Color.LTGRAY);
        signIn("bob");

        MainAct main = openFeed(3);
        CommunitySearchAct search = openSearch(main);
        // A fresh database holds no history.
        assertEquals(0, history(search).getAdapter().getItemCount());

        // An empty search opens the result screen, which refuses it and closes.
        search.findViewById(R.id.tv_search_activity_community_search).performClick();
        idle();
        CommunitySearchResultAct empty = next(search, CommunitySearchResultAct.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        clickDialog(R.id.tv_confirm_dialog_error);
        assertTrue(empty.isFinishing());

        ((EditText) search.findViewById(R.id.et_input_activity_community_search)).setText(" moon ");
        // The padded lowercase keyword finds the capitalised titles and is stored trimmed, as the
        // history check below shows.
        search.findViewById(R.id.tv_search_activity_community_search).performClick();
        idle();
        CommunitySearchResultAct result = next(search, CommunitySearchResultAct.class);
        RecyclerView found = resultList(result, 0);
        waitFor(() -> found.getAdapter().getItemCount() == 2);
        // Results come newest first: Moon dust was posted after Moon craters.
        assertEquals("Moon dust", title(row(found, 0)));
        assertEquals("Moon craters", title(row(found, 1)));
        shot(result.getWindow().getDecorView(), "h1-search-result");

        // A new keyword on the result screen searches again and is kept too.
        ((EditText) result.findViewById(R.id.et_input_activity_community_search_result)).setText("onion");
        result.findViewById(R.id.tv_search_activity_community_search_result).performClick();
        // The same list object is polled, so the new search reloads the open page in place.
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("Onion cells", title(row(found, 0)));
        result.finish();
        search.finish();

        // After a restart (the database opened again) the history is there, newest first.
        java.lang.reflect.Field instance = DaoSingleton.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        CommunitySearchAct again = openSearch(openFeed(3));
        RecyclerView history = history(again);
        // Both keywords were kept, with onion as the newest at row 0.
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("onion", text(row(history, 0), R.id.tv_content_rv_search_history_community));
        assertEquals("moon", text(row(history, 1), R.id.tv_content_rv_search_history_community));
        shot(again.getWindow().getDecorView(), "h1-search-history");
        // Tapping an entry puts its keyword back in the input.
        row(history, 1).performClick();
        assertEquals("moon", ((EditText) again.findViewById(R.id.et_input_activity_community_search)).getText().toString());

        again.findViewById(R.id.iv_clear_activity_community_search).performClick();
        idle();
        assertEquals(0, history.getAdapter().getItemCount());
        // DbManager is read directly to confirm the clear reached the stored rows, not just the
        // adapter.
        assertEquals(0, new com.belrorel.tinyscope.manager.DbManager().loadAllCommunitySearchHistory().size());
    }

    private static CommunitySearchAct openSearch(MainAct main) {
        main.findViewById(R.id.item_search_fragment_community).performClick();
        idle();
        return next(main, CommunitySearchAct.class);
    }

    private static RecyclerView history(CommunitySearchAct search) {
        return search.findViewById(R.id.rv_history_activity_community_search);
    }

    /**
     * Returns the list of the attached result page whose position argument matches; throws
     * AssertionError when no such page exists.
     */
    private static RecyclerView resultList(FragmentActivity act, int position) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityContentFm && f.getArguments().getInt("position") == position) {
                return f.getView().findViewById(R.id.rv_fragment_community_content);
            }
        }
        throw new AssertionError("no page " + position);
    }

    /**
     * Result rows use the grid photo layout, so the title is read from that layout's id.
     */
    private static String title(View row) {
        return text(row, R.id.tv_title_rv_community_content_grid_photo);
    }
}
