/*
 * Tests another user's card and the follow lists built around it. Each test registers accounts,
 * sets up follows, likes, works or blocks with direct server calls, signs alice in, then taps
 * through CardVisitorAct, the fans and follows screens, or the blacklist. Every result is checked
 * both on screen and through the server, using followStatus, user/black-list, message/all-letter,
 * Backend.reports and started intents. The lists these tests read show newest first, so row
 * indexes follow the order in which follows, works and blocks were made.
 */
package com.belrorel.tinyscope.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.community.CommunityDetailAct;
import com.belrorel.tinyscope.ui.activity.login.LoginAct;
import com.belrorel.tinyscope.ui.activity.message.PrivateMessageAct;
import com.belrorel.tinyscope.ui.activity.setting.BlacklistSettingAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;
import com.belrorel.tinyscope.ui.activity.user.CardMeAct;
import com.belrorel.tinyscope.ui.activity.user.CardVisitorAct;
import com.belrorel.tinyscope.ui.activity.user.FansMeAct;
import com.belrorel.tinyscope.ui.activity.user.FansVisitorAct;
import com.belrorel.tinyscope.ui.activity.user.FollowersMeAct;
import com.belrorel.tinyscope.ui.activity.user.FollowersVisitorAct;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubs.backend.Backend;

/** Another user's card, following, private letter, report and block, follow lists, the blacklist. */
public class UserTest extends SocialTestBase {

    /** The card as ActivityIntentManager.startCardVisitorAct opens it (the message centre's test taps its way there). */
    private static CardVisitorAct openCard(JsonObject user) throws Exception {
        // The bundle matches what ActivityIntentManager.startCardVisitorAct sends: user id and
        // nickname.
        Bundle data = new Bundle();
        data.putString("userId", uid(user));
        data.putString("nickname", user.get("nickname").getAsString());
        CardVisitorAct card = Robolectric.buildActivity(CardVisitorAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CardVisitorAct.class).putExtra("data", data)).setup().get();
        RecyclerView all = card.findViewById(R.id.rv_contribution_all_activity_card_visitor);
        // Waits until both the profile and the works list have loaded, so the user must have at
        // least one work. Every test here calls work() before opening a card.
        waitFor(() -> !"Gender".equals(text(card.getWindow().getDecorView(), R.id.tv_gender_activity_card_visitor))
                && all.getAdapter().getItemCount() > 0);
        return card;
    }

    private static String followStatus(JsonObject me, JsonObject other) throws Exception {
        // followStatus reads how me relates to other, as returned by user-info called with me's
        // token.
        return api("user/user-info", token(me), "userId", uid(other)).getAsJsonObject("user").get("followStatus").getAsString();
    }

    @Test
    public void cardShowsProfileAndWorks() throws Exception {
        JsonObject alice = register("alice"), bob = register("bob"), carol = register("carol");
        // The new nickname and signature are what the card shows.
        api("user/update-profile", token(bob), "nickname", "Bob B.", "autograph", "I like bugs", "gender", "1",
                "profession", "0", "birthday", "");
        work(token(bob), "Wing");
        // Leaf is the second and newest work, so it is row 0 of the card's list.
        String leaf = work(token(bob), "Leaf");
        // Carol's follow gives bob one fan, and her like on Leaf gives the like count of 1.
        api("user/follow", token(carol), "userId", uid(bob));
        api("node/like", token(carol), "contentId", leaf, "contentType", "0");
        signIn(alice);
        CardVisitorAct card = openCard(bob);
        View page = card.getWindow().getDecorView();
        assertEquals("Bob B.", text(page, R.id.tv_nick_name_activity_card_visitor));
        assertEquals("I like bugs", text(page, R.id.tv_description_activity_card_visitor));
        assertEquals("1", text(page, R.id.tv_fan_count_activity_card_visitor));
        assertEquals("1", text(page, R.id.tv_like_count_activity_card_visitor));
        assertEquals(str(R.string.text_follow), text(page, R.id.tv_follow_activity_card_visitor));
        RecyclerView all = card.findViewById(R.id.rv_contribution_all_activity_card_visitor);
        assertEquals(2, all.getAdapter().getItemCount());
        screenshot(page, "f1-card");

        // The photo tab lists both works, and the video tab shows the empty view.
        click(page, R.id.item_contribution_photo_activity_card_visitor);
        assertEquals(2, ((RecyclerView) card.findViewById(R.id.rv_contribution_photo_activity_card_visitor)).getAdapter().getItemCount());
        click(page, R.id.item_contribution_video_activity_card_visitor);
        assertEquals(View.VISIBLE, card.findViewById(R.id.item_empty_data_activity_card_visitor).getVisibility());
        click(page, R.id.item_contribution_all_activity_card_visitor);
        // Row 0 is Leaf, so CommunityDetailAct gets Leaf's contentId.
        row(all, 0).performClick();
        Intent detail = shadowOf(card).getNextStartedActivity();
        assertEquals(CommunityDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(leaf, detail.getBundleExtra("data").getString("contentId"));
    }

    @Test
    public void followAndUnfollowFromTheCard() throws Exception {
        JsonObject alice = register("alice"), bob = register("bob");
        work(token(bob), "Wing");
        signIn(alice);
        CardVisitorAct card = openCard(bob);
        View page = card.getWindow().getDecorView();
        click(page, R.id.tv_follow_activity_card_visitor);
        // Following shows in three places: the fan count rises to 1, the header switches to
        // followed, and the server reports Followed.
        waitFor(() -> "1".equals(text(page, R.id.tv_fan_count_activity_card_visitor)));
        assertEquals(str(R.string.text_followed), text(page, R.id.tv_follow_head_activity_card_visitor));
        assertEquals("Followed", followStatus(alice, bob));
        screenshot(page, "f2-card-followed");

        click(page, R.id.tv_follow_head_activity_card_visitor);
        // Unfollowing from the header asks for confirmation before the count drops back to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip).performClick();
        waitFor(() -> "0".equals(text(page, R.id.tv_fan_count_activity_card_visitor)));
        assertEquals(str(R.string.text_follow), text(page, R.id.tv_follow_activity_card_visitor));
        assertEquals("NotFollowed", followStatus(alice, bob));
    }

    @Test
    public void privateLetterFromTheCardNeedsALogin() throws Exception {
        JsonObject alice = register("alice"), bob = register("bob");
        work(token(bob), "Wing");
        // The card is opened signed out, and the first tap goes to LoginAct. After signIn, the
        // same tap on the same card opens the chat, so login is checked at tap time.
        CardVisitorAct card = openCard(bob);
        click(card.getWindow().getDecorView(), R.id.tv_private_message_activity_card_visitor);
        assertEquals(LoginAct.class.getName(), nextStarted(card));

        signIn(alice);
        click(card.getWindow().getDecorView(), R.id.tv_private_message_activity_card_visitor);
        PrivateMessageAct chat = next(card, PrivateMessageAct.class);
        // The chat title is the nickname passed in the card's bundle.
        assertEquals("bob", text(chat.getWindow().getDecorView(), R.id.tv_title_activity_private_message));
        screenshot(chat.getWindow().getDecorView(), "f3-letter-from-card");
        ((EditText) chat.findViewById(R.id.et_input_activity_private_message)).setText("hi bob");
        click(chat.getWindow().getDecorView(), R.id.tv_send_activity_private_message);
        // The letter is sent asynchronously, so bob's inbox is polled until it holds it.
        until(() -> list(api("message/all-letter", token(bob))).size() == 1);
        assertEquals("hi bob", list(api("message/all-letter", token(bob))).get(0).get("content").getAsString());
    }

    @Test
    public void reportBlockAndUnblockFromTheCard() throws Exception {
        JsonObject alice = register("alice"), bob = register("bob");
        work(token(bob), "Wing");
        signIn(alice);
        CardVisitorAct card = openCard(bob);
        View page = card.getWindow().getDecorView();
        click(page, R.id.iv_expansion_activity_card_visitor);
        screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "f4-card-menu");
        pick(str(R.string.text_report_problem));
        pick(str(R.string.text_report_problem_content_1));
        // A user report is recorded with the path user/report-user, bob's id and the reason text.
        waitFor(() -> Backend.reports().size() == 1);
        Map<String, String> report = Backend.reports().get(0);
        assertEquals("user/report-user", report.get("path"));
        assertEquals(uid(bob), report.get("userId"));
        assertEquals(str(R.string.text_report_problem_content_1), report.get("content"));

        click(page, R.id.iv_expansion_activity_card_visitor);
        pick(str(R.string.text_blacklist));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip).performClick();
        // The block is confirmed on the server first. Then idle runs before the menu is opened
        // again and offers the remove item.
        until(() -> list(api("user/black-list", token(alice))).size() == 1);
        idle();
        click(page, R.id.iv_expansion_activity_card_visitor);
        // Removing a block asks for no confirmation.
        pick(str(R.string.text_blacklist_remove));
        until(() -> list(api("user/black-list", token(alice))).isEmpty());
        assertTrue(list(api("user/black-list", token(alice))).isEmpty());
    }

    @Test
    public void myFansAndMyFollows() throws Exception {
        JsonObject alice = register("alice"), bob = register("bob"), carol = register("carol"), dave = register("dave");
        // Alice's fans are bob, then carol. She follows carol and dave, so carol is a mutual
        // follow.
        api("user/follow", token(bob), "userId", uid(alice));
        api("user/follow", token(carol), "userId", uid(alice));
        api("user/follow", token(alice), "userId", uid(carol));
        api("user/follow", token(alice), "userId", uid(dave));
        signIn(alice);
        MainAct main = startMain();
        View tabs = main.getWindow().getDecorView();
        click(tabs, R.id.item_me_bottom_activity_main);

        click(tabs, R.id.item_fan_fragment_me);
        FansMeAct fans = next(main, FansMeAct.class);
        RecyclerView rvFans = fans.findViewById(R.id.rv_activity_fans_me);
        waitFor(() -> rvFans.getAdapter().getItemCount() == 2);
        // Carol, the newer fan, is row 0 and shows mutual. Bob is row 1 and offers "+" follow.
        assertEquals("carol", text(row(rvFans, 0), R.id.tv_nick_name_rv_fan));
        assertEquals(str(R.string.text_follow_mutual), text(row(rvFans, 0), R.id.tv_follow_rv_fan));
        assertEquals("+" + str(R.string.text_follow), text(row(rvFans, 1), R.id.tv_follow_rv_fan));
        screenshot(fans.getWindow().getDecorView(), "f5-fans");
        // Following bob back drops the "+" and makes the relation MutualFollowed.
        click(row(rvFans, 1), R.id.tv_follow_rv_fan);
        waitFor(() -> !text(row(rvFans, 1), R.id.tv_follow_rv_fan).startsWith("+"));
        assertEquals("MutualFollowed", followStatus(alice, bob));

        click(tabs, R.id.item_follow_fragment_me);
        FollowersMeAct follows = next(main, FollowersMeAct.class);
        RecyclerView rvFollows = follows.findViewById(R.id.rv_activity_followers_me);
        // The list has three rows because of the follow-back: bob at row 0, dave at row 1, carol
        // at row 2.
        waitFor(() -> rvFollows.getAdapter().getItemCount() == 3);
        assertEquals("dave", text(row(rvFollows, 1), R.id.tv_nick_name_rv_follower));
        click(row(rvFollows, 1), R.id.tv_follow_rv_follower);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_tip).performClick();
        // Unfollowing dave takes a confirmation. His row then offers "+" again, and the server
        // lists two follows.
        waitFor(() -> text(row(rvFollows, 1), R.id.tv_follow_rv_follower).startsWith("+"));
        assertEquals("NotFollowed", followStatus(alice, dave));
        assertEquals(2, list(api("user/get-followers", token(alice))).size());
    }

    @Test
    public void anotherUsersFansAndFollows() throws Exception {
        JsonObject alice = register("alice"), bob = register("bob"), carol = register("carol"), dave = register("dave");
        work(token(bob), "Wing");
        // Carol then dave follow bob, and bob follows alice then carol.
        api("user/follow", token(carol), "userId", uid(bob));
        api("user/follow", token(dave), "userId", uid(bob));
        api("user/follow", token(bob), "userId", uid(alice));
        api("user/follow", token(bob), "userId", uid(carol));
        signIn(alice);
        CardVisitorAct card = openCard(bob);

        click(card.getWindow().getDecorView(), R.id.item_fan_activity_card_visitor);
        FansVisitorAct fans = next(card, FansVisitorAct.class);
        RecyclerView rvFans = fans.findViewById(R.id.rv_activity_fans_visitor);
        waitFor(() -> rvFans.getAdapter().getItemCount() == 2);
        // Dave, the newer fan, is row 0. Tapping follow on row 1 makes alice follow carol.
        assertEquals("dave", text(row(rvFans, 0), R.id.tv_nick_name_rv_fan));
        click(row(rvFans, 1), R.id.tv_follow_rv_fan);
        until(() -> "Followed".equals(followStatus(alice, carol)));
        assertEquals("Followed", followStatus(alice, carol));

        click(card.getWindow().getDecorView(), R.id.item_follow_activity_card_visitor);
        FollowersVisitorAct follows = next(card, FollowersVisitorAct.class);
        RecyclerView rvFollows = follows.findViewById(R.id.rv_activity_followers_visitor);
        waitFor(() -> rvFollows.getAdapter().getItemCount() == 2);
        // Carol is row 0 and shows followed, since alice now follows her. Row 1 is alice herself,
        // with no follow button.
        assertEquals(str(R.string.text_followed), text(row(rvFollows, 0), R.id.tv_follow_rv_follower));
        assertEquals(View.GONE, row(rvFollows, 1).findViewById(R.id.tv_follow_rv_follower).getVisibility());
        screenshot(follows.getWindow().getDecorView(), "f6-follows");
        // one's own row opens one's own card
        row(rvFollows, 1).performClick();
        assertEquals(CardMeAct.class.getName(), nextStarted(follows));
        row(rvFollows, 0).performClick();
        assertEquals(CardVisitorAct.class.getName(), nextStarted(follows));
    }

    @Test
    public void blacklistShowsAUserAndUnblocks() throws Exception {
        JsonObject alice = register("alice"), bob = register("bob"), carol = register("carol");
        // Bob is blocked before carol, so carol is row 0 of the newest-first list.
        api("user/black", token(alice), "userId", uid(bob));
        api("user/black", token(alice), "userId", uid(carol));
        signIn(alice);
        MainAct main = startMain();
        click(main.getWindow().getDecorView(), R.id.iv_setting_fragment_home);
        SettingAct settings = next(main, SettingAct.class);
        click(settings.getWindow().getDecorView(), R.id.item_blacklist_setting_activity_setting);
        BlacklistSettingAct blacklist = next(settings, BlacklistSettingAct.class);
        RecyclerView rv = blacklist.findViewById(R.id.rv_activity_blacklist_setting);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("carol", text(row(rv, 0), R.id.tv_nick_name_rv_blacklist));
        assertEquals("Blacklist", text(blacklist.getWindow().getDecorView(), R.id.tv_title_activity_blacklist_setting));
        screenshot(blacklist.getWindow().getDecorView(), "f7-blacklist");

        row(rv, 0).performClick();
        idle();
        // The row menu's show-info item opens carol's card with her id.
        pick(str(R.string.text_show_user_info));
        Intent card = shadowOf(blacklist).getNextStartedActivity();
        assertEquals(CardVisitorAct.class.getName(), card.getComponent().getClassName());
        assertEquals(uid(carol), card.getBundleExtra("data").getString("userId"));

        row(rv, 1).performClick();
        idle();
        // Removing bob's block leaves only carol, both on screen and on the server.
        pick(str(R.string.text_shield_remove));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        List<JsonObject> left = list(api("user/black-list", token(alice)));
        assertEquals(1, left.size());
        assertEquals(uid(carol), left.get(0).get("userId").getAsString());
    }
}
