/*
 * Walks the app's first and second launch. The launcher intent must resolve to StartupAct, and its
 * delayed work runs once the main looper's clock is advanced. The policy dialog appears on the
 * first start; confirming it starts MainAct and finishes the startup screen. Each bottom tab is
 * then tapped in turn and must show its fragment. A second start in the same test must skip the
 * dialog, so the acceptance has to outlast the first StartupAct.
 */
package com.belrorel.tinyscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.StartupAct;
import com.belrorel.tinyscope.ui.dialog.PolicyDialog;
import com.belrorel.tinyscope.ui.fragment.CommunityFm;
import com.belrorel.tinyscope.ui.fragment.HomeFm;
import com.belrorel.tinyscope.ui.fragment.MeFm;
import com.belrorel.tinyscope.ui.fragment.MessageFm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start job, also the README's start command: launcher, policy dialog, storage permission, the main screen. */
public class StartTest extends AppTestBase {

    private static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void firstStartShowsPolicyThenMainWithFourTabs() throws Exception {
        Intent launch = launcherIntent();
        // The manifest's launcher entry must be StartupAct, or nothing below runs the real start
        // path.
        assertEquals(StartupAct.class.getName(), launch.getComponent().getClassName());
        // Storage permissions are granted up front so no permission request interrupts the flow
        // between the dialog and the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        StartupAct startup = Robolectric.buildActivity(StartupAct.class, launch).setup().get();
        // Advances the looper clock by 2.1 s so work StartupAct posts with a delay runs; a shorter
        // advance would find no dialog yet.
        idleFor(2100);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof PolicyDialog);
        assertTrue(policy.isShowing());
        // The PNG must exceed 2000 bytes, a rough sign that the dialog actually drew content.
        assertTrue(screenshot(policy.getWindow().getDecorView(), "start-policy").length() > 2000);

        policy.findViewById(R.id.tv_confirm_dialog_policy).performClick();
        idle();
        // Robolectric does not start activities itself, so the intent is taken from the queue and
        // built by hand below.
        Intent next = shadowOf(startup).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        assertTrue(startup.isFinishing());

        MainAct main = Robolectric.buildActivity(MainAct.class, next).setup().get();
        idle();
        // The tabs array and the fragments array must stay index-aligned; the home tab is tapped
        // last.
        int[] tabs = {R.id.item_community_bottom_activity_main, R.id.item_message_bottom_activity_main,
                R.id.item_me_bottom_activity_main, R.id.item_home_bottom_activity_main};
        Class<?>[] fragments = {CommunityFm.class, MessageFm.class, MeFm.class, HomeFm.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            assertTrue(fragments[i].getSimpleName(), isShown(main, fragments[i]));
        }
        assertTrue(screenshot(main.getWindow().getDecorView(), "start-main").length() > 2000);

        // The second start skips the dialog.
        ShadowDialog.reset();
        // The same launch intent again; the dialog must not reappear, and an activity must still
        // be started.
        StartupAct again = Robolectric.buildActivity(StartupAct.class, launch).setup().get();
        idleFor(2100);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * Hidden fragments stay in the manager, so the type check alone is not enough. The fragment
     * must have a view, and View.isShown requires that view and all its ancestors to be visible.
     */
    private static boolean isShown(MainAct main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            if (type.isInstance(f) && v != null && v.isShown()) {
                return true;
            }
        }
        return false;
    }
}
