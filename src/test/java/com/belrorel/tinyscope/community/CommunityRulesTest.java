package com.belrorel.tinyscope.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.fun.community.CommunityModel;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.community.CommunityDetailAct;
import com.belrorel.tinyscope.ui.activity.login.LoginAct;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class CommunityRulesTest extends CommunityTestBase {

    /** Paging (issue 4's rule): pages of 20 from 1 on, through CommunityModel and RetrofitManager; the end is an empty page. */
    @Test
    public void pagedWorksListEndsOnAnEmptyPage() throws Exception {
        NUserBean alice = register("alice");
        for (int i = 1; i <= 25; i++) {
            postPhoto(alice, "Work " + i, "Cells", Color.BLUE);
        }
        List<Integer> sizes = new ArrayList<>();
        List<String> firsts = new ArrayList<>();
        for (int page = 1; page <= 3; page++) {
            new CommunityModel().listWork("", page, new OnLoadDataListener<List<NWorkBean>>() {
                public void onLoadDataPre() {
                }

                public void onLoadDataSuccess(List<NWorkBean> list) {
                    sizes.add(list.size());
                    firsts.add(list.isEmpty() ? null : list.get(0).getTitle());
                }

                public void onLoadDataError(String err) {
                    sizes.add(-1);
                }

                public void onLoadDataDone() {
                }
            });
            int expected = page;
            waitFor(() -> sizes.size() == expected);
        }
        assertEquals(List.of(20, 5, 0), sizes);
        assertEquals("Work 25", firsts.get(0));
        assertEquals("Work 5", firsts.get(1));
    }

    /** Logged out: like, follow and upload in the community tab open the login screen and change nothing. */
    @Test
    public void loggedOutCommunityActionsOpenLogin() throws Exception {
        NUserBean alice = register("alice");
        String id = postPhoto(alice, "Onion cells", "Cells", Color.GREEN);
        MainAct main = openFeed(1);
        int[] controls = {R.id.item_like_rv_community_content_linear_photo, R.id.tv_follow_rv_community_content_linear_photo};
        for (int control : controls) {
            allowToast();
            clickInRow(feed(main), 0, control);
            assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(main.getString(R.string.error_have_not_logged_in), ShadowToast.getTextOfLatestToast());
        }
        main.findViewById(R.id.iv_community_upload_fragment_community).performClick();
        idle();
        assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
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
        call("user/remove?token=" + alice.getToken(), "contentId", id, "contentType", "0");
        clickInRow(feed(main), 0, 0);
        CommunityDetailAct detail = next(main, CommunityDetailAct.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        clickDialog(R.id.tv_confirm_dialog_error);
        assertTrue(detail.isFinishing());
    }
}
