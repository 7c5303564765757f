/*
 * Drives TweetDetailAct and CommentAct against a tweet of text and two pictures that bob and carol
 * have commented on and bob has liked. setUpTweet builds this scene at the start of each test, and
 * openTweet opens the detail screen and waits until both comments are shown. comments() reads the
 * comment list back from the server, so each tap is checked both on screen and on the server.
 * Reports are read from Backend.reports in the order they were made, and blocks are read from
 * user/black-list.
 */
package com.belrorel.tinyscope.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.activity.CommentAct;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoRemoteMultiShowAct;
import com.belrorel.tinyscope.ui.activity.tweet.TweetDetailAct;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.backend.Backend;

/** An official tweet with its comments and likes, and a comment thread. */
public class TweetTest extends SocialTestBase {

    /**
     * Filled by setUpTweet. JUnit makes a new instance for each test, so nothing carries over
     * between tests.
     */
    private JsonObject alice, bob, carol;
    private String tweet;

    /** A tweet of text and two pictures, commented on by bob and carol and liked by bob; alice is signed in. */
    private void setUpTweet() throws Exception {
        alice = register("alice");
        bob = register("bob");
        carol = register("carol");
        // The tags string holds two comma-separated tags, matching the two-item tag list checked
        // later. The body text and the two pictures make the three body rows.
        tweet = Backend.addTweet("Moon tonight", "Moon,Night", 1, 1, "Look up after ten.",
                2, jpeg(Color.GRAY), 2, jpeg(Color.DKGRAY));
        // Bob comments before carol, so carol's comment is the newer one. The screen lists newest
        // first: "Clouds here" is row 0 and bob is row 1.
        api("new-tweet/comment", token(bob), "tweetId", tweet, "content", "Clear sky here");
        api("new-tweet/comment", token(carol), "tweetId", tweet, "content", "Clouds here");
        // Bob's like makes the like count 1 before alice acts.
        api("new-tweet/like", token(bob), "tweetId", tweet);
        // Signing in comes after all setup done with other users' tokens, so the screens act as
        // alice.
        signIn(alice);
    }

    /** The screen as ActivityIntentManager.startTweetDetailAct opens it (CommentAct's "source" test reaches it). */
    private TweetDetailAct openTweet() throws Exception {
        Bundle data = new Bundle();
        data.putString("tweetId", tweet);
        TweetDetailAct act = Robolectric.buildActivity(TweetDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), TweetDetailAct.class).putExtra("data", data)).setup().get();
        RecyclerView comments = act.findViewById(R.id.rv_comment_activity_tweet_detail);
        // Two rows means both comments from setUpTweet have loaded.
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        return act;
    }

    private List<JsonObject> comments() throws Exception {
        return list(api("new-tweet/tweet-comment", token(alice), "tweetId", tweet));
    }

    @Test
    public void tweetShowsSectionsCommentsAndLikes() throws Exception {
        setUpTweet();
        TweetDetailAct act = openTweet();
        View page = act.getWindow().getDecorView();
        assertEquals("Moon tonight", text(page, R.id.tv_title_activity_tweet_detail));
        assertEquals("1", text(page, R.id.tv_readings_activity_tweet_detail));
        assertEquals(2, ((RecyclerView) act.findViewById(R.id.rv_tag_activity_tweet_detail)).getAdapter().getItemCount());
        RecyclerView body = act.findViewById(R.id.rv_body_activity_tweet_detail);
        // The three body rows are the text and the two pictures.
        assertEquals(3, body.getAdapter().getItemCount());
        RecyclerView comments = act.findViewById(R.id.rv_comment_activity_tweet_detail);
        assertEquals("Clouds here", text(row(comments, 0), R.id.tv_content_rv_tweet_detail_comment));
        assertEquals("bob", text(row(comments, 1), R.id.tv_nick_name_rv_tweet_detail_comment));
        assertEquals("2", text(page, R.id.tv_comment_count_bottom_activity_tweet_detail));
        screenshot(page, "e1-tweet");

        // The like tab lists who liked the tweet, with bob as its only entry.
        click(page, R.id.item_like_activity_tweet_detail);
        RecyclerView likes = act.findViewById(R.id.rv_like_activity_tweet_detail);
        assertEquals(View.VISIBLE, likes.getVisibility());
        assertEquals("bob", text(row(likes, 0), R.id.tv_nick_name_rv_tweet_detail_like));

        // the second picture opens the picture viewer on both pictures, at the second
        click(row(body, 2), R.id.iv_photo_rv_tweet_detail_photo);
        Intent viewer = shadowOf(act).getNextStartedActivity();
        assertEquals(PhotoRemoteMultiShowAct.class.getName(), viewer.getComponent().getClassName());
        // Both pictures are passed to the viewer, with the zero-based position 1 pointing at the
        // second.
        assertEquals(2, viewer.getStringArrayListExtra("imgPathList").size());
        assertEquals(1, viewer.getBundleExtra("data").getInt("position"));
    }

    @Test
    public void likeAndCommentOnATweetAndLikeAComment() throws Exception {
        setUpTweet();
        TweetDetailAct act = openTweet();
        View page = act.getWindow().getDecorView();
        click(page, R.id.item_like_bottom_activity_tweet_detail);
        // Alice's like raises the count from 1 to 2. The icon is checked through the resource its
        // drawable was made from.
        waitFor(() -> "2".equals(text(page, R.id.tv_like_count_bottom_activity_tweet_detail)));
        assertEquals(R.drawable.ic_like_red, shadowOf(((android.widget.ImageView) act.findViewById(
                R.id.iv_is_like_bottom_activity_tweet_detail)).getDrawable()).getCreatedFromResId());

        click(page, R.id.item_comment_bottom_activity_tweet_detail);
        assertEquals(View.VISIBLE, act.findViewById(R.id.item_input_bottom_activity_tweet_detail).getVisibility());
        // The empty-comment toast comes right after earlier actions, so the toast window is waited
        // out first.
        quietToasts();
        click(page, R.id.tv_send_comment_activity_tweet_detail);
        // An empty input is rejected with a toast, and nothing is sent.
        assertEquals(str(R.string.error_empty_comment), ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.et_input_activity_tweet_detail)).setText("Saw it too");
        click(page, R.id.tv_send_comment_activity_tweet_detail);
        RecyclerView comments = act.findViewById(R.id.rv_comment_activity_tweet_detail);
        // Alice's comment becomes row 0 on screen and entry 0 on the server, so the rows are now
        // alice, carol, bob.
        waitFor(() -> comments.getAdapter().getItemCount() == 3);
        assertEquals("Saw it too", text(row(comments, 0), R.id.tv_content_rv_tweet_detail_comment));
        assertEquals("Saw it too", comments().get(0).get("content").getAsString());

        // Row 2 is bob's comment. The server list is in the same order as the screen, so entry 2
        // shows alice's like.
        click(row(comments, 2), R.id.iv_like_rv_tweet_detail_comment);
        waitFor(() -> "1".equals(text(row(comments, 2), R.id.tv_like_count_rv_tweet_detail_comment)));
        assertTrue(comments().get(2).get("like").getAsBoolean());
        screenshot(page, "e2-tweet-liked-commented");

        // "reply" in a comment's menu opens that comment's thread
        row(comments, 2).performLongClick();
        idle();
        pick(str(R.string.text_reply));
        // next consumes the intent the reply item started and builds CommentAct from it, which
        // then loads bob's comment.
        CommentAct thread = next(act, CommentAct.class);
        waitFor(() -> "Clear sky here".equals(text(thread.getWindow().getDecorView(), R.id.tv_content_activity_comment)));
        assertEquals("Clear sky here", text(thread.getWindow().getDecorView(), R.id.tv_content_activity_comment));
    }

    @Test
    public void backFromTheCommentInputCollapsesIt() throws Exception {
        setUpTweet();
        TweetDetailAct act = openTweet();
        click(act.getWindow().getDecorView(), R.id.item_comment_bottom_activity_tweet_detail);
        // With the input open, back collapses it and brings back the comment and like bar instead
        // of finishing the screen.
        act.onBackPressed();
        assertFalse(act.isFinishing());
        assertEquals(View.GONE, act.findViewById(R.id.item_input_bottom_activity_tweet_detail).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.item_comment_like_bottom_activity_tweet_detail).getVisibility());
    }

    @Test
    public void reportTheTweetCopyItsLinkReportAndBlockACommenter() throws Exception {
        setUpTweet();
        TweetDetailAct act = openTweet();
        View page = act.getWindow().getDecorView();
        // The copy-link toast is asserted, so the window of any earlier toast is waited out first.
        quietToasts();
        click(page, R.id.iv_expansion_activity_tweet_detail);
        ShadowDialog.getLatestDialog().findViewById(R.id.item_paste_link_dialog_expansion_recommend_bottom).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith("https://share.photo-app.example/tweet.html?token=&"));
        // The copied link must end with the tweet's id.
        assertTrue(link, link.endsWith("id=" + tweet));
        assertEquals(str(R.string.text_paste_link_success), ShadowToast.getTextOfLatestToast());

        click(page, R.id.iv_expansion_activity_tweet_detail);
        screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "e3-tweet-menu");
        // Reporting goes through two lists: the expansion sheet's report item, then the first
        // reason. Backend.reports records each report's path and fields.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_report_problem_dialog_expansion_recommend_bottom).performClick();
        idle();
        pick(str(R.string.text_report_problem_content_1));
        waitFor(() -> Backend.reports().size() == 1);
        Map<String, String> report = Backend.reports().get(0);
        assertEquals("user/report-tweet", report.get("path"));
        assertEquals(tweet, report.get("tweetId"));
        assertEquals(str(R.string.text_report_problem_content_1), report.get("content"));

        // carol's comment: report it, then block her
        RecyclerView comments = act.findViewById(R.id.rv_comment_activity_tweet_detail);
        // Row 0 is carol's comment. Its report is the second one recorded, sent to
        // user/report-comment with the id of server entry 0.
        row(comments, 0).performLongClick();
        idle();
        pick(str(R.string.text_report_problem));
        pick(str(R.string.text_report_problem_content_1));
        waitFor(() -> Backend.reports().size() == 2);
        assertEquals("user/report-comment", Backend.reports().get(1).get("path"));
        assertEquals(comments().get(0).get("id").getAsString(), Backend.reports().get(1).get("commentId"));
        // The menu is opened again, because the report closed it.
        row(comments, 0).performLongClick();
        idle();
        pick(str(R.string.text_blacklist));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip).performClick();
        // The block lands asynchronously, so the server is polled until carol's comment is marked
        // "black".
        until(() -> comments().get(0).get("black").getAsBoolean());
        assertEquals(uid(carol), list(api("user/black-list", token(alice))).get(0).get("userId").getAsString());
    }

    @Test
    public void commentThreadFromAMessage() throws Exception {
        setUpTweet();
        // Alice's comment is the newest, so comments().get(0) returns it and top is its id.
        api("new-tweet/comment", token(alice), "tweetId", tweet, "content", "Lovely");
        String top = comments().get(0).get("id").getAsString();
        // Bob then carol reply to alice's comment, so "Agreed" comes before "Me too".
        api("new-tweet/comment-comment", token(bob), "commentId", top, "content", "Agreed");
        api("new-tweet/comment-comment", token(carol), "commentId", top, "content", "Me too");
        MainAct main = startMain();
        click(main.getWindow().getDecorView(), R.id.item_message_bottom_activity_main);
        RecyclerView messages = main.findViewById(R.id.rv_fragment_message);
        // The message list must reach three rows before row 0 is tapped.
        waitFor(() -> messages.getAdapter().getItemCount() == 3);
        click(row(messages, 0), R.id.item_content_rv_message);
        // peek leaves the intent in the queue for next to consume. It is polled because the start
        // can follow an asynchronous load.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        CommentAct thread = next(main, CommentAct.class);
        View page = thread.getWindow().getDecorView();
        RecyclerView replies = thread.findViewById(R.id.rv_comment_child_activity_comment);
        waitFor(() -> replies.getAdapter().getItemCount() == 2);
        assertEquals("Lovely", text(page, R.id.tv_content_activity_comment));
        // The title counts the two replies.
        assertEquals("2 " + str(R.string.text_comment_child_count), text(page, R.id.tv_title_activity_comment));
        // Replies run oldest first: bob at row 0, carol at row 1.
        assertEquals("Me too", text(row(replies, 1), R.id.tv_content_rv_comment_child));

        quietToasts();
        click(page, R.id.tv_send_comment_activity_comment);
        assertEquals(str(R.string.error_empty_comment), ShadowToast.getTextOfLatestToast());
        ((EditText) thread.findViewById(R.id.et_input_activity_comment)).setText("Thanks both");
        click(page, R.id.tv_send_comment_activity_comment);
        // A new reply is appended at row 2, unlike a tweet comment, which goes to the top.
        waitFor(() -> replies.getAdapter().getItemCount() == 3);
        assertEquals("Thanks both", text(row(replies, 2), R.id.tv_content_rv_comment_child));

        // This likes the top comment and bob's reply. Afterwards the server shows one like on the
        // comment and like true on reply 0.
        click(page, R.id.iv_like_activity_comment);
        click(row(replies, 0), R.id.iv_like_rv_comment_child);
        waitFor(() -> "1".equals(text(row(replies, 0), R.id.tv_like_count_rv_comment_child)));
        assertEquals("1", text(page, R.id.tv_like_count_activity_comment));
        JsonObject onServer = api("new-tweet/get-comment", token(alice), "commentId", top);
        assertEquals(1, onServer.getAsJsonObject("content").get("likes").getAsInt());
        assertTrue(list(onServer).get(0).get("like").getAsBoolean());
        screenshot(page, "e4-comment-thread");

        // report bob's reply, block carol
        row(replies, 0).performLongClick();
        idle();
        screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "e4-reply-menu");
        pick(str(R.string.text_report_problem));
        pick(str(R.string.text_report_problem_content_1));
        waitFor(() -> Backend.reports().size() == 1);
        // The report carries bob's reply id, read from the server answer fetched earlier.
        assertEquals(list(onServer).get(0).get("id").getAsString(), Backend.reports().get(0).get("commentId"));
        row(replies, 1).performLongClick();
        idle();
        pick(str(R.string.text_blacklist));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip).performClick();
        // The server is polled until the blacklist holds one user, carol.
        until(() -> list(api("user/black-list", token(alice))).size() == 1);
        assertEquals(uid(carol), list(api("user/black-list", token(alice))).get(0).get("userId").getAsString());

        // The show-source link opens TweetDetailAct with this tweet's id in its "data" bundle.
        click(page, R.id.tv_show_source_activity_comment);
        waitFor(() -> shadowOf(thread).peekNextStartedActivity() != null);
        Intent source = shadowOf(thread).getNextStartedActivity();
        assertEquals(TweetDetailAct.class.getName(), source.getComponent().getClassName());
        assertEquals(tweet, source.getBundleExtra("data").getString("tweetId"));
    }
}
