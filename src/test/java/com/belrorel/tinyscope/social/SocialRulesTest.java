/*
 * Checks three rules of the social screens under Robolectric: the message list loads twenty rows
 * per pull and reports when nothing is left, taps that need an account send a signed-out user to
 * LoginAct, and screens opened on an id with nothing behind it show an error dialog whose confirm
 * button finishes them. Each test seeds the backend through the SocialTestBase helpers or Backend,
 * builds real activities, and polls with waitFor because the screens load asynchronously.
 */
package com.belrorel.tinyscope.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.activity.CommentAct;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.login.LoginAct;
import com.belrorel.tinyscope.ui.activity.message.PrivateMessageAct;
import com.belrorel.tinyscope.ui.activity.tweet.TweetDetailAct;
import com.belrorel.tinyscope.ui.activity.user.CardVisitorAct;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** The rules the social jobs rest on: paging, the login gates, screens whose target is missing. */
public class SocialRulesTest extends SocialTestBase {

    /** Drags the list's refresh layout up by a finger, as the user asks for the next page. */
    private static void pullUp(View layout) {
        // All events share one timestamp. The finger goes down at y=600, moves up in 40-pixel
        // steps from 560 to 120 (twelve moves), and lifts at 100, so the gesture travels 500
        // pixels upward.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        for (int y = 560; y >= 100; y -= 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        idle();
    }

    @Test
    public void messagesComeTwentyAPageUntilNoMore() throws Exception {
        JsonObject alice = register("alice");
        // 21 tweets is one more than a page of 20: the first load fills 20 rows, the first pull
        // adds exactly one row, and the second pull finds nothing.
        for (int i = 1; i <= 21; i++) {
            Backend.addTweet("Tweet " + i, "News", 1, 1, "Text " + i);
        }
        signIn(alice);
        MainAct main = startMain();
        click(main.getWindow().getDecorView(), R.id.item_message_bottom_activity_main);
        RecyclerView rv = main.findViewById(R.id.rv_fragment_message);
        // The first page arrives asynchronously, so the count is polled before it is asserted.
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals(20, rv.getAdapter().getItemCount());
        // Before each pull, the list is scrolled to its last loaded row so the gesture happens at
        // the end of the list.
        rv.scrollToPosition(19);
        idle();
        pullUp(main.findViewById(R.id.srl_fragment_message));
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
        rv.scrollToPosition(20);
        idle();
        // The single row of the second page is Tweet 1, the first tweet added.
        assertEquals("Tweet 1", text(row(rv, 20), R.id.tv_content_rv_message));
        rv.scrollToPosition(20);
        idle();
        // The no-more-data toast must not fall inside the two-second toast window of an earlier
        // toast, or it would be dropped.
        quietToasts();
        pullUp(main.findViewById(R.id.srl_fragment_message));
        waitFor(() -> str(R.string.text_no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(str(R.string.text_no_more_data), ShadowToast.getTextOfLatestToast());
        // The empty third load added nothing, so the count stays at 21.
        assertEquals(21, rv.getAdapter().getItemCount());
    }

    @Test
    public void loggedOutUsersAreSentToLogin() throws Exception {
        JsonObject bob = register("bob");
        Backend.addTweet("Moon tonight", "Moon", 1, 1, "Look up");
        // Bob has a work and a tweet exists, but nobody is signed in during this test.
        work(token(bob), "Wing");
        MainAct main = startMain();
        View page = main.getWindow().getDecorView();
        click(page, R.id.item_message_bottom_activity_main);
        idleFor(1000);
        // While signed out, the message list stays empty even after a second of waiting.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_fragment_message)).getAdapter().getItemCount());
        quietToasts();
        click(page, R.id.item_message_official_fragment_message);
        // nextStarted removes the started intent from Robolectric's queue, so this check sees only
        // what the official-message tap started.
        assertEquals(LoginAct.class.getName(), nextStarted(main));
        assertEquals(str(R.string.error_have_not_logged_in), ShadowToast.getTextOfLatestToast());

        Bundle data = new Bundle();
        data.putString("userId", uid(bob));
        data.putString("nickname", "bob");
        CardVisitorAct card = Robolectric.buildActivity(CardVisitorAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CardVisitorAct.class).putExtra("data", data)).setup().get();
        // Waits until the gender field changes from "Gender", which is taken here as the profile
        // request having filled the card.
        waitFor(() -> !"Gender".equals(text(card.getWindow().getDecorView(), R.id.tv_gender_activity_card_visitor)));
        // The follow button and the expansion icon each send the user to LoginAct. Each click
        // consumes its own intent, so the second check cannot pass on the first click's start.
        for (int id : new int[]{R.id.tv_follow_activity_card_visitor, R.id.iv_expansion_activity_card_visitor}) {
            click(card.getWindow().getDecorView(), id);
            assertEquals(LoginAct.class.getName(), nextStarted(card));
        }
        // The follow tap never reached the server, so bob still has no fans.
        assertTrue(list(api("user/get-other-fans", null, "userId", uid(bob))).isEmpty());
    }

    /**
     * Reads kv as key, value pairs placed in a "data" Bundle. With no pairs, the intent carries no
     * "data" extra at all. An odd count throws at kv[i + 1].
     */
    private static <T extends Activity> T open(Class<T> type, String... kv) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (kv.length > 0) {
            Bundle data = new Bundle();
            for (int i = 0; i < kv.length; i += 2) {
                data.putString(kv[i], kv[i + 1]);
            }
            intent.putExtra("data", data);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The error dialog a screen shows when what it should show is missing; confirming it closes the screen. */
    private static void closesOnError(Activity act) throws Exception {
        // Waits for a dialog that is both present and showing, because the error appears only
        // after the screen's load fails.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.error_load_data), text(error.getWindow().getDecorView(), R.id.tv_title_dialog_error));
        error.findViewById(R.id.tv_confirm_dialog_error).performClick();
        idle();
        // The activity's simple name is the failure message, so a failing assert shows which
        // screen stayed open.
        assertTrue(act.getClass().getSimpleName(), act.isFinishing());
        // Clears the latest-dialog record, so the next call waits for the next screen's own dialog
        // instead of finding this one.
        ShadowDialog.reset();
    }

    @Test
    public void screensWhoseTargetIsMissingClose() throws Exception {
        signIn(register("alice"));
        // This test creates no tweet or comment, so these ids point at nothing.
        closesOnError(open(TweetDetailAct.class, "tweetId", "404"));
        // PrivateMessageAct is opened with no "data" bundle at all.
        closesOnError(open(PrivateMessageAct.class));
        closesOnError(open(CommentAct.class, "commentId", "404"));
        CardVisitorAct card = open(CardVisitorAct.class, "userId", "404", "nickname", "nobody");
        // Only the card's dialog is checked for existence here. It is the last one in the test, so
        // no reset follows.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_error).performClick();
        idle();
        assertTrue(card.isFinishing());
    }
}
