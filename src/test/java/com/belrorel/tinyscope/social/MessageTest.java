/*
 * Drives the message centre of the main screen and the three notification lists against a backend
 * the tests fill through API calls, checking both what the screens show and what the backend
 * reports afterwards. Each test registers users, lets them act on each other through the API,
 * signs one user in and then walks the UI from the main screen, so every screen reads data that
 * already exists when it opens. Opened screens are checked through the Intent they were started
 * with rather than by running them, except where the test needs their list. The last two tests
 * check the bottom tab's badge: when the poll lights it, and how reading and signing out clear it.
 */
package com.belrorel.tinyscope.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.activity.CommentAct;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.community.CommunityDetailAct;
import com.belrorel.tinyscope.ui.activity.message.MessageCommentAct;
import com.belrorel.tinyscope.ui.activity.message.MessageLikeAct;
import com.belrorel.tinyscope.ui.activity.message.MessagePrivateAct;
import com.belrorel.tinyscope.ui.activity.message.PrivateMessageAct;
import com.belrorel.tinyscope.ui.activity.setting.FeedbackAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;
import com.belrorel.tinyscope.ui.activity.user.CardVisitorAct;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.backend.Backend;

/** The message centre, the three notification lists, the private chat and the unread badge. */
public class MessageTest extends SocialTestBase {

    /**
     * Returns the drawable resource id the ImageView at id was inflated or set from, read through
     * Robolectric's shadow, so tests can compare icon variants by resource id; the view must be an
     * ImageView or the cast fails.
     */
    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void messageCentreShowsReadsAndDeletes() throws Exception {
        // Four events reach alice before she signs in (a follow, a tweet, a feedback reply and a
        // letter), so the list is already full when the tab first loads.
        JsonObject alice = register("alice"), bob = register("bob");
        api("user/follow", token(bob), "userId", uid(alice));
        Backend.addTweet("Moon tonight", "Moon", 1, 1, "Look up");
        Backend.replyFeedback(alice.get("uid").getAsInt(), "We fixed it");
        api("user/send-letter", token(bob), "userId", uid(alice), "content", "hi alice");
        signIn(alice);

        MainAct main = startMain();
        click(main.getWindow().getDecorView(), R.id.item_message_bottom_activity_main);
        RecyclerView rv = main.findViewById(R.id.rv_fragment_message);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals(4, rv.getAdapter().getItemCount());
        View page = main.getWindow().getDecorView();
        assertEquals("We fixed it", text(page, R.id.tv_content_message_official_fragment_message));
        assertEquals("bob", text(row(rv, 0), R.id.tv_title_rv_message));
        assertEquals("hi alice", text(row(rv, 0), R.id.tv_content_rv_message));
        // Bob's name is joined directly to the follow text with no space; the follow event, made
        // first, ends up in the last row.
        assertEquals("bob" + "关注了您", text(row(rv, 3), R.id.tv_title_rv_message));
        // The dot is checked as lit before reading so the INVISIBLE check further down shows a
        // change.
        assertEquals(View.VISIBLE, row(rv, 3).findViewById(R.id.item_unread_rv_message).getVisibility());
        // the private-letter dot is lit by the unread state the main screen fetched
        waitFor(() -> icon(page, R.id.iv_message_private_fragment_message) == R.drawable.ic_message_private_notice);
        // Only the private icon gets its notice variant; no likes were made here, so the like icon
        // stays plain.
        assertEquals(R.drawable.ic_message_private_notice, icon(page, R.id.iv_message_private_fragment_message));
        assertEquals(R.drawable.ic_message_like, icon(page, R.id.iv_message_like_fragment_message));
        screenshot(page, "g1-message-centre");

        // reading the follow row opens the follower's card and clears its dot, here and on the stand-in
        click(row(rv, 3), R.id.item_content_rv_message);
        // Tapping the row must start the follower's card screen; nextStarted returns the class
        // name of the activity the main screen started.
        assertEquals(CardVisitorAct.class.getName(), nextStarted(main));
        waitFor(() -> row(rv, 3).findViewById(R.id.item_unread_rv_message).getVisibility() != View.VISIBLE);
        // The dot is hidden with INVISIBLE, not GONE, so the row keeps its width.
        assertEquals(View.INVISIBLE, row(rv, 3).findViewById(R.id.item_unread_rv_message).getVisibility());
        // The backend list is in the same order as the screen rows, so index 3 is the follow and
        // index 0 the letter.
        List<JsonObject> server = list(api("message/all-un-delete", token(alice)));
        assertEquals(0, server.get(3).get("unread").getAsInt());
        // Reading one row leaves the others unread: the letter still counts 1.
        assertEquals(1, server.get(0).get("unread").getAsInt());

        // deleting the tweet row asks first, then removes it
        click(row(rv, 2), R.id.tv_delete_rv_message);
        // The row goes only after the confirm button of the dialog that the delete tap opened is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The backend list shrinks too, so the delete reached the server and not only the adapter.
        assertEquals(3, list(api("message/all-un-delete", token(alice))).size());

        // The official header above the list opens the feedback screen, where the reply came from.
        click(page, R.id.item_message_official_fragment_message);
        assertEquals(FeedbackAct.class.getName(), nextStarted(main));
    }

    @Test
    public void letterLikeAndCommentListsOpenTheirSources() throws Exception {
        // Carol is a second letter sender, so the letters list has two rows in a known order.
        JsonObject alice = register("alice"), bob = register("bob"), carol = register("carol");
        String work = work(token(alice), "Ant leg");
        // The work is liked and commented with contentType "0", the type these calls use for a
        // work.
        api("node/like", token(bob), "contentId", work, "contentType", "0");
        api("node/comment", token(bob), "contentId", work, "contentType", "0", "content", "Sharp!");
        String tweet = Backend.addTweet("Moon tonight", "Moon", 1, 1, "Look up");
        api("new-tweet/comment", token(alice), "tweetId", tweet, "content", "Lovely");
        // Alice's comment is the only one on the tweet, so index 0 is its id; bob then likes and
        // answers that comment.
        String comment = list(api("new-tweet/tweet-comment", token(alice), "tweetId", tweet)).get(0).get("id").getAsString();
        api("user/comment-like", token(bob), "commentId", comment, "type", "0");
        api("new-tweet/comment-comment", token(bob), "commentId", comment, "content", "Agreed");
        api("user/send-letter", token(bob), "userId", uid(alice), "content", "from bob");
        api("user/send-letter", token(carol), "userId", uid(alice), "content", "from carol");
        signIn(alice);
        MainAct main = startMain();
        View page = main.getWindow().getDecorView();
        click(page, R.id.item_message_bottom_activity_main);

        click(page, R.id.iv_message_private_fragment_message);
        MessagePrivateAct letters = next(main, MessagePrivateAct.class);
        RecyclerView rvLetters = letters.findViewById(R.id.rv_activity_message_private);
        waitFor(() -> rvLetters.getAdapter().getItemCount() == 2);
        // Carol wrote after bob and her row comes first, while bob's letter is the second row.
        assertEquals("carol", text(row(rvLetters, 0), R.id.tv_title_rv_message));
        assertEquals("from bob", text(row(rvLetters, 1), R.id.tv_content_rv_message));
        screenshot(letters.getWindow().getDecorView(), "g2-letters");
        click(row(rvLetters, 1), R.id.item_content_rv_message);
        Intent chat = shadowOf(letters).getNextStartedActivity();
        assertEquals(PrivateMessageAct.class.getName(), chat.getComponent().getClassName());
        // The chat gets the partner's uid under "userId" in the "data" bundle extra.
        assertEquals(uid(bob), chat.getBundleExtra("data").getString("userId"));

        click(page, R.id.iv_message_like_fragment_message);
        MessageLikeAct likes = next(main, MessageLikeAct.class);
        RecyclerView rvLikes = likes.findViewById(R.id.rv_activity_message_like);
        waitFor(() -> rvLikes.getAdapter().getItemCount() == 2);
        // The comment like, made after the work like, is in the first row.
        assertEquals("bob" + "点赞了您的评论", text(row(rvLikes, 0), R.id.tv_title_rv_message));
        assertEquals("bob" + "点赞了您的作品", text(row(rvLikes, 1), R.id.tv_title_rv_message));
        click(row(rvLikes, 1), R.id.item_content_rv_message);
        // The detail screen may be started only after the click returns, so the test waits until
        // it is queued before taking it.
        waitFor(() -> shadowOf(likes).peekNextStartedActivity() != null);
        Intent detail = shadowOf(likes).getNextStartedActivity();
        assertEquals(CommunityDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(work, detail.getBundleExtra("data").getString("contentId"));

        click(page, R.id.iv_message_comment_fragment_message);
        MessageCommentAct comments = next(main, MessageCommentAct.class);
        RecyclerView rvComments = comments.findViewById(R.id.rv_activity_message_comment);
        waitFor(() -> rvComments.getAdapter().getItemCount() == 2);
        // Bob's reply to alice's tweet comment is in the first row, the comment on her work in the
        // second.
        assertEquals("Agreed", text(row(rvComments, 0), R.id.tv_content_rv_message));
        assertEquals("bob" + "评论了您的作品", text(row(rvComments, 1), R.id.tv_title_rv_message));
        click(row(rvComments, 0), R.id.item_content_rv_message);
        waitFor(() -> shadowOf(comments).peekNextStartedActivity() != null);
        Intent thread = shadowOf(comments).getNextStartedActivity();
        assertEquals(CommentAct.class.getName(), thread.getComponent().getClassName());
        // The thread screen gets the id of alice's comment that bob answered, not the id of the
        // reply.
        assertEquals(comment, thread.getBundleExtra("data").getString("commentId"));
        // the rows were read on the stand-in: only the work comment is still unread
        int unread = 0;
        // Unread flags are summed over all comment messages: the opened reply was marked read, the
        // comment on the work was not.
        for (JsonObject m : list(api("message/all-comment", token(alice)))) {
            unread += m.get("unread").getAsInt();
        }
        assertEquals(1, unread);
    }

    @Test
    public void messageTabBadgeFollowsThePoll() throws Exception {
        JsonObject alice = register("alice"), bob = register("bob");
        signIn(alice);
        MainAct main = startMain();
        View page = main.getWindow().getDecorView();
        // One second of looper time lets the main screen's first fetch finish; with nothing unread
        // the tab icon is plain.
        idleFor(1000);
        assertEquals(R.drawable.ic_main_message_unselected, icon(page, R.id.iv_message_bottom_activity_main));

        api("user/send-letter", token(bob), "userId", uid(alice), "content", "ping");
        idleFor(30_000);
        // 31 s of looper time after start the letter is not yet shown, and by 61 s it is, so the
        // unread poll runs between those points and not as the letter arrives.
        assertEquals(R.drawable.ic_main_message_unselected, icon(page, R.id.iv_message_bottom_activity_main));
        idleFor(30_000);
        waitFor(() -> icon(page, R.id.iv_message_bottom_activity_main) == R.drawable.ic_main_message_unselected_notice);
        assertEquals(R.drawable.ic_main_message_unselected_notice, icon(page, R.id.iv_message_bottom_activity_main));
        screenshot(page, "g4-badge");

        // reading the letter on the Message tab clears the badge
        click(page, R.id.item_message_bottom_activity_main);
        // Selecting the tab swaps to the selected variant at once but keeps the notice, since the
        // letter is still unread.
        assertEquals(R.drawable.ic_main_message_selected_notice, icon(page, R.id.iv_message_bottom_activity_main));
        RecyclerView rv = main.findViewById(R.id.rv_fragment_message);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        click(row(rv, 0), R.id.item_content_rv_message);
        // Reading the only unread row clears the badge without another poll being waited for.
        waitFor(() -> icon(page, R.id.iv_message_bottom_activity_main) == R.drawable.ic_main_message_selected);
        assertEquals(R.drawable.ic_main_message_selected, icon(page, R.id.iv_message_bottom_activity_main));
    }

    @Test
    public void signingOutEmptiesTheMessageTabAndItsBadge() throws Exception {
        JsonObject alice = register("alice"), bob = register("bob");
        api("user/send-letter", token(bob), "userId", uid(alice), "content", "ping");
        signIn(alice);
        MainAct main = startMain();
        View page = main.getWindow().getDecorView();
        click(page, R.id.item_message_bottom_activity_main);
        RecyclerView rv = main.findViewById(R.id.rv_fragment_message);
        // Both the row and the badge must be in place before sign-out, so the later checks show
        // them cleared.
        waitFor(() -> rv.getAdapter().getItemCount() == 1
                && icon(page, R.id.iv_message_bottom_activity_main) == R.drawable.ic_main_message_selected_notice);
        assertEquals(R.drawable.ic_message_private_notice, icon(page, R.id.iv_message_private_fragment_message));

        // Settings is built on its own from a plain Intent while the main screen stays open, so
        // the test sees how the main screen reacts to the sign-out.
        SettingAct settings = Robolectric.buildActivity(SettingAct.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingAct.class)).setup().get();
        click(settings.getWindow().getDecorView(), R.id.tv_logout_activity_setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip).performClick();
        // After sign-out the still-open message list is emptied, and the tab and private icons
        // fall back to their plain variants.
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_main_message_selected, icon(page, R.id.iv_message_bottom_activity_main));
        assertEquals(R.drawable.ic_message_private, icon(page, R.id.iv_message_private_fragment_message));
    }
}
