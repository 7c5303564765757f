/*
 * Checks community rules around login and deleted content. With no user stored, like, follow and
 * upload each send the user to the login screen, and the backend counts stay at zero. When a work
 * is removed after the feed has loaded, opening its detail shows an error dialog whose confirm
 * button closes the screen.
 */
package com.belrorel.tinyscope.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.community.CommunityDetailAct;
import com.belrorel.tinyscope.ui.activity.login.LoginAct;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommunityRulesTest extends CommunityTestBase {

    /** Logged out: like, follow and upload in the community tab open the login screen and change nothing. */
    @Test
    public void loggedOutCommunityActionsOpenLogin() throws Exception {
        // Registering does not sign in: the app's store holds no user, since startApp refreshed it
        // from an empty store.
        NUserBean alice = register("alice");
        String id = postPhoto(alice, "Onion cells", "Cells", Color.GREEN);
        MainAct main = openFeed(1);
        int[] controls = {R.id.item_like_rv_community_content_linear_photo, R.id.tv_follow_rv_community_content_linear_photo};
        for (int control : controls) {
            // Reset on each pass, or the second not-logged-in toast would fall inside the 2 s
            // throttle and be dropped.
            allowToast();
            clickInRow(feed(main), 0, control);
            // getNextStartedActivity consumes the intent, so each pass and the upload check see
            // only their own.
            assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(main.getString(R.string.error_have_not_logged_in), ShadowToast.getTextOfLatestToast());
        }
        main.findViewById(R.id.iv_community_upload_fragment_community).performClick();
        idle();
        assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Nothing reached the backend: the photo has no likes and alice has no fans.
        assertEquals(0, get("node/get-detail?contentType=0&contentId=" + id).getAsJsonObject("content").get("likes").getAsInt());
        assertEquals(0, get("user/user-info?userId=" + alice.getUid()).getAsJsonObject("user").get("fans").getAsInt());
    }

    /** A work deleted meanwhile: its detail shows the load error, and confirming closes the screen. */
    @Test
    public void detailOfADeletedWorkClosesOnError() throws Exception {
        NUserBean alice = register("alice");
        String id = postPhoto(alice, "Onion cells", "Cells", Color.GREEN);
        signIn("bob");
        MainAct main = openFeed(1);
        // Removed on the backend after the feed loaded, so the row is still on screen but its
        // detail can no longer load.
        call("user/remove?token=" + alice.getToken(), "contentId", id, "contentType", "0");
        clickInRow(feed(main), 0, 0);
        CommunityDetailAct detail = next(main, CommunityDetailAct.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        clickDialog(R.id.tv_confirm_dialog_error);
        assertTrue(detail.isFinishing());
    }
}
