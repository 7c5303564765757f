/*
 * Checks the Me tab's lists of the signed-in user's own works: the all, photo and video lists and
 * the review status shown on each. It also covers what tapping an in-review work and a rejected
 * work does, and deleting the rejected one from its reason dialog, confirmed against the backend.
 */
package com.belrorel.tinyscope.community;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.activity.MainAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

public class CommunityMineTest extends CommunityTestBase {

    /** My works (all, photo, video) with their review state; a rejected work's reason, and deleting it. */
    @Test
    public void myWorksRejectionReasonAndDelete() throws Exception {
        NUserBean bob = signIn("bob");
        String rejected = postPhoto(bob, "Blurry moss", "Plants", Color.DKGRAY);
        String inReview = postPhoto(bob, "Salt crystals", "Minerals", Color.WHITE);
        postVideo(bob, "Pond life", "Plants");
        // The backend records a review result for each photo; the assertions below show how the
        // app treats these two values: the first shows as unqualified with its reason, the second
        // as still in review.
        Backend.review(rejected, 5, "The picture is out of focus");
        Backend.review(inReview, 4, "");

        MainAct main = openMain();
        main.findViewById(R.id.item_me_bottom_activity_main).performClick();
        RecyclerView all = main.findViewById(R.id.rv_contribution_all_fragment_me);
        // The three works arrive from the backend asynchronously, so the count is polled.
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        assertEquals(3, all.getAdapter().getItemCount());
        shot(main.getWindow().getDecorView(), "d11-my-works");
        // Only the two photos belong on the photo list.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_contribution_photo_fragment_me)).getAdapter().getItemCount());
        main.findViewById(R.id.item_contribution_video_fragment_me).performClick();
        idle();
        RecyclerView videos = main.findViewById(R.id.rv_contribution_video_fragment_me);
        assertEquals(View.VISIBLE, videos.getVisibility());
        assertEquals("Pond life", text(row(videos, 0), R.id.tv_title_rv_contribution_card_user_video));
        main.findViewById(R.id.item_contribution_all_fragment_me).performClick();
        idle();
        // The list runs newest first (video, in-review photo, rejected photo), so row 2 is the
        // rejected work.
        assertEquals(main.getString(R.string.text_review_unqualified), text(row(all, 2), R.id.tv_review_status_rv_contribution_card_user_photo));

        row(all, 1).performClick();
        idle();
        // An in-review work only raises a toast.
        assertEquals(main.getString(R.string.text_tip_in_review), ShadowToast.getTextOfLatestToast());

        row(all, 2).performClick();
        // Waiting for the reason view, not just any dialog, makes sure the rejection dialog is the
        // latest one shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason_dialog_work_no_pass) != null);
        assertEquals("The picture is out of focus", ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tv_reason_dialog_work_no_pass).getText().toString());
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "d11-rejection-reason");
        // Clears the toast throttle so the delete message is not dropped.
        allowToast();
        clickDialog(R.id.tv_delete_dialog_work_no_pass);
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.text_delete_work_success), ShadowToast.getTextOfLatestToast());
        // The backend now lists two works as well, so the delete reached it.
        assertEquals(2, get("node/my?page=1&token=" + bob.getToken()).getAsJsonArray("list").size());
    }

}
