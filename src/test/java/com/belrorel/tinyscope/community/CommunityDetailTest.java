/*
 * Drives the work detail screen end to end under Robolectric. Each test seeds users, works,
 * comments and likes through the backend paths, signs in as bob, opens the community feed and
 * walks into CommunityDetailAct or its dialogs. Results are checked twice: on the views, and by
 * asking the backend again through the private helpers at the bottom, which wrap the get-detail,
 * comment-list and get-followers paths with a user's token. Each UI step is followed by waitFor or
 * idle because loads arrive asynchronously, so asserting at once would read views not yet updated.
 */
package com.belrorel.tinyscope.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.activity.CommentAct;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.community.CommunityDetailAct;
import com.belrorel.tinyscope.ui.activity.user.CardVisitorAct;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.backend.Backend;

public class CommunityDetailTest extends CommunityTestBase {

    /** A photo work's detail with its comments and likes, and a video work's detail. */
    @Test
    public void detailOfPhotoAndVideo() throws Exception {
        // alice authors the works and carol only reacts, so bob, signed in last, views someone
        // else's work that has one like and two comments.
        NUserBean alice = register("alice"), carol = register("carol");
        String photo = postPhoto(alice, "Onion cells", "Cells", Color.GREEN);
        postVideo(alice, "Pond life", "Plants");
        // Comments use contentType 0, the same type the detailOf and comments helpers query. This
        // second comment is the newer one, so it is expected at row 0 of the comment list below.
        call("node/comment?token=" + carol.getToken(), "content", "Lovely colours", "contentId", photo, "contentType", "0");
        call("node/comment?token=" + carol.getToken(), "content", "Which lens?", "contentId", photo, "contentType", "0");
        call("node/like?token=" + carol.getToken(), "contentId", photo, "contentType", "0");
        signIn("bob");

        // The feed lists newest first: the video, posted second, sits at row 0 and the photo at
        // row 1, which is why row 1 opens the photo. The argument is the row count the first page
        // is waited to reach.
        MainAct main = openFeed(2);
        clickInRow(feed(main), 1, 0);
        CommunityDetailAct detail = next(main, CommunityDetailAct.class);
        // Title and comment count are awaited together because the work and its comments may land
        // in separate loads; waiting on the title alone could see an empty comment list.
        waitFor(() -> "Onion cells".equals(text(detail, R.id.tv_title_activity_community_detail))
                && ((RecyclerView) detail.findViewById(R.id.rv_comment_activity_community_detail)).getAdapter().getItemCount() == 2);
        assertEquals("alice", text(detail, R.id.tv_nick_name_activity_community_detail));
        // Readings is 1, from bob opening the detail; carol's comments and like are not counted as
        // readings.
        assertEquals("1", text(detail, R.id.tv_readings_activity_community_detail));
        assertEquals("2", text(detail, R.id.tv_comment_count_activity_community_detail));
        assertEquals("1", text(detail, R.id.tv_like_count_activity_community_detail));
        RecyclerView comments = detail.findViewById(R.id.rv_comment_activity_community_detail);
        assertEquals("Which lens?", text(row(comments, 0), R.id.tv_content_rv_community_detail_comment));
        // A photo shows no play button, while the video detail below expects it visible; that is
        // how the two kinds differ on screen.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_video_play_activity_community_detail).getVisibility());
        shot(detail.getWindow().getDecorView(), "d2-detail-photo");
        // Clicking the like area reveals the list of users who liked, with carol as its first row.
        detail.findViewById(R.id.item_like_activity_community_detail).performClick();
        idle();
        RecyclerView likes = detail.findViewById(R.id.rv_like_activity_community_detail);
        assertEquals(View.VISIBLE, likes.getVisibility());
        assertEquals("carol", text(row(likes, 0), R.id.tv_nick_name_rv_community_detail_like));

        // MainAct stays alive under the detail, so its feed can still be clicked to open a second
        // detail, this time for the video at row 0.
        clickInRow(feed(main), 0, 0);
        CommunityDetailAct video = next(main, CommunityDetailAct.class);
        waitFor(() -> "Pond life".equals(text(video, R.id.tv_title_activity_community_detail)));
        assertEquals("Pond life", text(video, R.id.tv_title_activity_community_detail));
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_video_play_activity_community_detail).getVisibility());
        shot(video.getWindow().getDecorView(), "d2-detail-video");
    }

    /** Like a work from the feed and from its detail; a second like of the same work is refused. */
    @Test
    public void likeWorkFromFeedAndDetail() throws Exception {
        NUserBean alice = register("alice");
        // With two works by alice, the newer sits at row 0 and the older at row 1; the newer is
        // liked from the feed, the older from its detail.
        String older = postPhoto(alice, "Onion cells", "Cells", Color.GREEN);
        String newer = postPhoto(alice, "Moon craters", "Moon", Color.GRAY);
        NUserBean bob = signIn("bob");

        MainAct main = openFeed(2);
        // Tapping the like button inside the feed row sets the row's count to 1, and the backend,
        // asked with bob's token, reports the work as liked by him.
        clickInRow(feed(main), 0, R.id.item_like_rv_community_content_linear_photo);
        waitFor(() -> "1".equals(text(row(feed(main), 0), R.id.tv_like_count_rv_community_content_linear_photo)));
        assertEquals("1", text(row(feed(main), 0), R.id.tv_like_count_rv_community_content_linear_photo));
        assertTrue(detailOf(bob, newer).get("like").getAsBoolean());

        clickInRow(feed(main), 1, 0);
        CommunityDetailAct detail = next(main, CommunityDetailAct.class);
        waitFor(() -> "Onion cells".equals(text(detail, R.id.tv_title_activity_community_detail)));
        settle();
        detail.findViewById(R.id.iv_like_bottom_activity_community_detail).performClick();
        waitFor(() -> "1".equals(text(detail, R.id.tv_like_count_activity_community_detail)));
        assertEquals("1", text(detail, R.id.tv_like_count_activity_community_detail));
        assertEquals(1, detailOf(bob, older).get("likes").getAsInt());
        shot(detail.getWindow().getDecorView(), "d3-liked");
        // A second like of the same work is refused with a toast, and the backend count stays at
        // 1, so the refusal adds no like.
        detail.findViewById(R.id.iv_like_bottom_activity_community_detail).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You already liked this", ShadowToast.getTextOfLatestToast());
        assertEquals(1, detailOf(bob, older).get("likes").getAsInt());
    }

    /** Comment on a work (an empty one is refused), like a comment, reply to it through the comment screen. */
    @Test
    public void commentLikeCommentAndReply() throws Exception {
        NUserBean alice = register("alice"), carol = register("carol");
        String photo = postPhoto(alice, "Onion cells", "Cells", Color.GREEN);
        call("node/comment?token=" + carol.getToken(), "content", "Lovely colours", "contentId", photo, "contentType", "0");
        NUserBean bob = signIn("bob");

        // The comment button of the feed row opens the detail; nextController keeps the
        // ActivityController so the detail can be paused and resumed later.
        MainAct main = openFeed(1);
        clickInRow(feed(main), 0, R.id.item_comment_rv_community_content_linear_photo);
        ActivityController<CommunityDetailAct> controller = nextController(main, CommunityDetailAct.class);
        CommunityDetailAct detail = controller.get();
        RecyclerView comments = detail.findViewById(R.id.rv_comment_activity_community_detail);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);

        // The bottom bar opens a comment dialog. Confirming it blank shows the empty-comment
        // toast, after which the dialog is opened again and filled in.
        detail.findViewById(R.id.tv_comment_bottom_activity_community_detail).performClick();
        idle();
        clickDialog(R.id.tv_complete_dialog_comment_bottom);
        assertEquals(detail.getString(R.string.error_empty_comment), ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.tv_comment_bottom_activity_community_detail).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_dialog_comment_bottom)).setText("Nice cells");
        clickDialog(R.id.tv_complete_dialog_comment_bottom);
        // Newest first: bob's "Nice cells" takes row 0 and moves carol's comment to row 1, the
        // same index it has in the backend list read through comments().
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("Nice cells", text(row(comments, 0), R.id.tv_content_rv_community_detail_comment));
        assertEquals("bob", comments(bob, photo).get(0).getAsJsonObject().get("nickname").getAsString());

        // Liking carol's comment at row 1 raises its count both in the row and in the backend
        // entry at that index.
        clickInRow(comments, 1, R.id.iv_like_rv_community_detail_comment);
        waitFor(() -> "1".equals(text(row(comments, 1), R.id.tv_like_count_rv_community_detail_comment)));
        assertEquals(1, comments(bob, photo).get(1).getAsJsonObject().get("likes").getAsInt());

        // A long press opens a list dialog whose first entry starts CommentAct, which shows
        // carol's comment as the text being answered.
        row(comments, 1).performLongClick();
        idle();
        pick(R.id.rv_list_dialog_list, 0);
        CommentAct reply = next(detail, CommentAct.class);
        waitFor(() -> "Lovely colours".equals(text(reply, R.id.tv_content_activity_comment)));
        ((EditText) reply.findViewById(R.id.et_input_activity_comment)).setText("Thanks, a 40x lens");
        reply.findViewById(R.id.tv_send_comment_activity_comment).performClick();
        // childCount in the backend entry counts replies; waiting on it ensures the reply is
        // stored before the detail is refreshed.
        waitFor(() -> comments(bob, photo).get(1).getAsJsonObject().get("childCount").getAsInt() == 1);
        reply.finish();
        // Pausing and resuming the detail through its controller runs its resume path once the
        // reply screen has finished; the row's reply area is then awaited to turn visible.
        controller.pause().resume();
        waitFor(() -> row(comments, 1).findViewById(R.id.item_comment_child_rv_community_detail_comment).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(comments, 1).findViewById(R.id.item_comment_child_rv_community_detail_comment).getVisibility());
        ((NestedScrollView) comments.getParent().getParent()).scrollTo(0, 10000);
        shot(detail.getWindow().getDecorView(), "d4-comments");
    }

    /** The nickname of a reply under a comment opens the replier's card. */
    @Test
    public void replyNicknameOpensTheRepliersCard() throws Exception {
        NUserBean alice = register("alice"), carol = register("carol");
        String photo = postPhoto(alice, "Onion cells", "Cells", Color.GREEN);
        call("node/comment?token=" + carol.getToken(), "content", "Lovely colours", "contentId", photo, "contentType", "0");
        // The comment id is read back from the backend because the reply call takes it as
        // commentId.
        String comment = comments(carol, photo).get(0).getAsJsonObject().get("id").getAsString();
        call("node/comment-comment?token=" + alice.getToken(), "content", "Thanks", "commentId", comment);
        signIn("bob");

        MainAct main = openFeed(1);
        clickInRow(feed(main), 0, 0);
        CommunityDetailAct detail = next(main, CommunityDetailAct.class);
        RecyclerView comments = detail.findViewById(R.id.rv_comment_activity_community_detail);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        RecyclerView replies = row(comments, 0).findViewById(R.id.rv_child_rv_community_detail_comment);
        // The reply row shows the replier's nickname followed by " : ".
        assertEquals("alice : ", text(row(replies, 0), R.id.tv_nick_name_rv_community_detail_comment_child));
        clickInRow(replies, 0, R.id.tv_nick_name_rv_community_detail_comment_child);
        // getNextStartedActivity returns the intent the click asked to start, so the card screen
        // never has to be built for the check.
        Intent card = shadowOf(detail).getNextStartedActivity();
        assertEquals(CardVisitorAct.class.getName(), card.getComponent().getClassName());
    }

    /** Report a work, block its author (their works leave the feed), delete one's own work. */
    @Test
    public void reportBlockAndDeleteOwnWork() throws Exception {
        NUserBean alice = register("alice");
        String photo = postPhoto(alice, "Onion cells", "Cells", Color.GREEN);
        NUserBean bob = signIn("bob");
        // bob's own work is posted last, so it takes row 0 and alice's photo row 1.
        postPhoto(bob, "My first slide", "Cells", Color.RED);

        MainAct main = openFeed(2);
        clickInRow(feed(main), 1, 0);
        CommunityDetailAct detail = next(main, CommunityDetailAct.class);
        waitFor(() -> "Onion cells".equals(text(detail, R.id.tv_title_activity_community_detail)));
        settle();
        detail.findViewById(R.id.iv_expansion_activity_community_detail).performClick();
        idle();
        // For another user's work the options dialog hides the remove entry; for bob's own work
        // below, the report entry is hidden instead.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove_dialog_expansion_bottom).getVisibility());
        clickDialog(R.id.tv_report_dialog_expansion_bottom);
        // Index 1 picks the reason whose text is text_report_problem_content_1. The backend
        // records the report with its path, the work's id, that text and bob's uid as a string.
        pick(R.id.rv_list_dialog_list_bottom, 1);
        waitFor(() -> !Backend.reports().isEmpty());
        Map<String, String> report = Backend.reports().get(0);
        assertEquals("user/report-node", report.get("path"));
        assertEquals(photo, report.get("contentId"));
        assertEquals(detail.getString(R.string.text_report_problem_content_1), report.get("content"));
        assertEquals("" + bob.getUid(), report.get("reporter"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(R.string.text_report_success), ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.iv_expansion_activity_community_detail).performClick();
        idle();
        // Blocking needs the tip dialog's confirm; afterwards the backend's black list for bob
        // holds alice.
        clickDialog(R.id.tv_blacklist_dialog_expansion_bottom);
        clickDialog(R.id.tv_confirm_dialog_tip);
        waitFor(() -> get("user/black-list?token=" + bob.getToken()).getAsJsonArray("list").size() == 1);
        assertEquals("alice", get("user/black-list?token=" + bob.getToken()).getAsJsonArray("list").get(0).getAsJsonObject().get("nickname").getAsString());
        detail.finish();
        // A drag of +400 on the refresh layout pulls the feed down to reload it; with alice
        // blocked, only bob's own work remains.
        drag(page(main, 0).findViewById(R.id.srl_fragment_community_content), 400);
        waitFor(() -> feed(main).getAdapter().getItemCount() == 1);
        assertEquals("My first slide", text(row(feed(main), 0), R.id.tv_title_rv_community_content_linear_photo));

        clickInRow(feed(main), 0, 0);
        CommunityDetailAct mine = next(main, CommunityDetailAct.class);
        waitFor(() -> "My first slide".equals(text(mine, R.id.tv_title_activity_community_detail)));
        settle();
        // The follow button is hidden on one's own work.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_follow_activity_community_detail).getVisibility());
        mine.findViewById(R.id.iv_expansion_activity_community_detail).performClick();
        idle();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_report_dialog_expansion_bottom).getVisibility());
        clickDialog(R.id.tv_remove_dialog_expansion_bottom);
        clickDialog(R.id.tv_confirm_dialog_tip);
        // Deleting one's own work, once confirmed, finishes the detail. The backend's list of
        // bob's works is then empty, and the feed behind it empties too.
        waitFor(mine::isFinishing);
        assertTrue(mine.isFinishing());
        assertEquals(0, get("node/my?page=1&token=" + bob.getToken()).getAsJsonArray("list").size());
        waitFor(() -> feed(main).getAdapter().getItemCount() == 0);
        assertEquals(0, feed(main).getAdapter().getItemCount());
        shot(main.getWindow().getDecorView(), "d8-feed-after-block-and-delete");
    }

    /** Follow and unfollow (confirmed) an author from the feed and from the detail. */
    @Test
    public void followAndUnfollowFromFeedAndDetail() throws Exception {
        NUserBean alice = register("alice");
        postPhoto(alice, "Onion cells", "Cells", Color.GREEN);
        NUserBean bob = signIn("bob");

        MainAct main = openFeed(1);
        clickInRow(feed(main), 0, R.id.tv_follow_rv_community_content_linear_photo);
        // After the feed row's follow button is tapped, the list for bob's token grows to hold
        // alice and the row's label switches to the followed text.
        waitFor(() -> following(bob).size() == 1);
        assertEquals("alice", following(bob).get(0).getAsJsonObject().get("nickname").getAsString());
        waitFor(() -> main.getString(R.string.text_followed).equals(text(row(feed(main), 0), R.id.tv_follow_rv_community_content_linear_photo)));
        assertEquals(main.getString(R.string.text_followed), text(row(feed(main), 0), R.id.tv_follow_rv_community_content_linear_photo));

        clickInRow(feed(main), 0, 0);
        CommunityDetailAct detail = next(main, CommunityDetailAct.class);
        waitFor(() -> main.getString(R.string.text_followed).equals(text(detail, R.id.tv_follow_activity_community_detail)));
        settle();
        // Unfollowing asks for confirmation in the tip dialog. The backend list and the labels on
        // both the detail and the feed row behind it then return to the follow text.
        detail.findViewById(R.id.tv_follow_activity_community_detail).performClick();
        idle();
        clickDialog(R.id.tv_confirm_dialog_tip);
        waitFor(() -> following(bob).size() == 0 && main.getString(R.string.text_follow).equals(text(detail, R.id.tv_follow_activity_community_detail)));
        assertEquals(0, following(bob).size());
        assertEquals(main.getString(R.string.text_follow), text(detail, R.id.tv_follow_activity_community_detail));
        waitFor(() -> main.getString(R.string.text_follow).equals(text(row(feed(main), 0), R.id.tv_follow_rv_community_content_linear_photo)));
        assertEquals(main.getString(R.string.text_follow), text(row(feed(main), 0), R.id.tv_follow_rv_community_content_linear_photo));

        // Following again from the detail needs no dialog: no confirm is clicked before waiting
        // for the list to grow back to 1.
        detail.findViewById(R.id.tv_follow_activity_community_detail).performClick();
        waitFor(() -> following(bob).size() == 1);
        assertEquals(1, following(bob).size());
        shot(detail.getWindow().getDecorView(), "d9-detail-followed");
    }

    /**
     * Lists the first page, up to 20 users, for u's token; the follow test reads it as the users u
     * follows.
     */
    private static JsonArray following(NUserBean u) {
        return get("user/get-followers?page=1&pageSize=20&token=" + u.getToken()).getAsJsonArray("list");
    }

    /**
     * Reads a work's detail as seen by viewer; its "content" object carries the like flag and the
     * likes count the tests check.
     */
    private static JsonObject detailOf(NUserBean viewer, String id) {
        return get("node/get-detail?contentType=0&contentId=" + id + "&token=" + viewer.getToken()).getAsJsonObject("content");
    }

    /**
     * Returns up to 5 comments of a work, indexed newest first by the tests, each with nickname,
     * likes, childCount and id.
     */
    private static JsonArray comments(NUserBean viewer, String id) {
        return get("node/comment-list?contentType=0&size=5&contentId=" + id + "&token=" + viewer.getToken()).getAsJsonArray("list");
    }
}
