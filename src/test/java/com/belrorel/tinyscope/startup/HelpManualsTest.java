/*
 * Walks the help and home screens and checks where each entry leads. Help opens the ruler course
 * and a course video, and each product video plays its own address through playsFrom. Each of the
 * four manuals lists as many pages as its Constant URL list holds. Opening the second page passes
 * the whole list to the page viewer, which shows position 2 of that count. On both FAQ pages,
 * clicking the header folds and then unfolds the answer. Screenshots are checked only against a
 * minimum size.
 */
package com.belrorel.tinyscope.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.Constant;
import com.belrorel.tinyscope.ui.activity.album.PhotoRemoteMultiShowAct;
import com.belrorel.tinyscope.ui.activity.home.FAQAct;
import com.belrorel.tinyscope.ui.activity.home.FAQTinyScopeAct;
import com.belrorel.tinyscope.ui.activity.home.FAQTinyScopeCamAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeCamAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopeDwarfAct;
import com.belrorel.tinyscope.ui.activity.home.ManualTinyScopePlanetAct;
import com.belrorel.tinyscope.ui.activity.home.ProductManualAct;
import com.belrorel.tinyscope.ui.activity.home.ProductVideoAct;
import com.belrorel.tinyscope.ui.activity.setting.HelpAct;
import com.belrorel.tinyscope.ui.activity.setting.RulerCourseAct;
import com.belrorel.tinyscope.ui.activity.setting.SettingAct;

import org.junit.Test;

import java.util.ArrayList;

/** Help courses, product videos, manuals, FAQ. */
public class HelpManualsTest extends StartupTestBase {


    @Test
    public void helpOpensRulerAndVideoCourse() throws Exception {
        SettingAct settings = openSettings();
        HelpAct help = open(settings, R.id.item_help_activity_setting, HelpAct.class);
        assertEquals("Help", ((TextView) help.findViewById(R.id.tv_title_activity_help)).getText().toString());
        assertTrue(screenshot(help.getWindow().getDecorView(), "q2-help").length() > 2000);
        RulerCourseAct ruler = open(help, R.id.item_ruler_course_activity_help, RulerCourseAct.class);
        assertTrue(screenshot(ruler.getWindow().getDecorView(), "q2-ruler").length() > 1000);
        // playsFrom takes the screen, the item to click, 0, and the video address the player is
        // expected to get.
        playsFrom(help, R.id.item_video_course_activity_help, 0, "https://media.example/public/course_video.mp4");
    }

    @Test
    public void productVideosPlay() throws Exception {
        ProductVideoAct videos = open(openMain(), R.id.item_product_video_fragment_home, ProductVideoAct.class);
        playsFrom(videos, R.id.item_tinyscope_use_introduction_activity_product_video, 0, "https://media.example/AppVideo/Use_Introduction.mp4");
        playsFrom(videos, R.id.item_tinyscope_glue_introduction_activity_product_video, 0, "https://media.example/AppVideo/Glue_Introduction.mp4");
        // The activity playsFrom returns is the player, which is screenshotted here.
        Activity video = playsFrom(videos, R.id.item_tinyscope_cam_introduction_activity_product_video, 0,
                "https://media.example/AppVideo/Cam_Introduction.mp4");
        assertTrue(screenshot(video.getWindow().getDecorView(), "r1-video").length() > 1000);
    }

    @Test
    public void manualsListTheirPagesAndOpenThem() throws Exception {
        // Manual pages are fetched from the setting's address; here a stand-in path that has none, so pages show the
        // placeholder picture.
        System.setProperty(Constant.MANUAL_URL_PROPERTY, System.getProperty("tinyscope.backend") + "/media/AppManual/");
        ProductManualAct manuals = open(openMain(), R.id.item_product_manual_fragment_home, ProductManualAct.class);
        assertTrue(screenshot(manuals.getWindow().getDecorView(), "r2-manuals").length() > 2000);
        // Each row holds the menu item, the manual activity, its page list id and the expected
        // page addresses; the loop casts each entry back to its type.
        Object[][] products = {
                {R.id.item_tinyscope_manual_activity_product_manual, ManualTinyScopeAct.class, R.id.rv_activity_manual_tinyscope, Constant.getTinyScopeManualUrlList()},
                {R.id.item_tinyscope_cam_manual_activity_product_manual, ManualTinyScopeCamAct.class, R.id.rv_activity_manual_tinyscope_cam, Constant.getTinyScopeCamManualUrlList()},
                {R.id.item_tinyscope_dwarf_manual_activity_product_manual, ManualTinyScopeDwarfAct.class, R.id.rv_activity_manual_tinyscope_dwarf, Constant.getTinyScopeDwarfManualUrlList()},
                {R.id.item_tinyscope_planet_manual_activity_product_manual, ManualTinyScopePlanetAct.class, R.id.rv_activity_manual_tinyscope_planet, Constant.getTinyScopePlanetManualUrlList()},
        };
        for (Object[] p : products) {
            @SuppressWarnings("unchecked") Activity manual = open(manuals, (int) p[0], (Class<Activity>) p[1]);
            RecyclerView pages = manual.findViewById((int) p[2]);
            @SuppressWarnings("unchecked") ArrayList<String> urls = (ArrayList<String>) p[3];
            assertEquals(urls.size(), pages.getAdapter().getItemCount());
            // Only the first manual is screenshotted.
            if (p[1] == ManualTinyScopeAct.class) {
                settle(manual.getWindow().getDecorView());
                assertTrue(screenshot(manual.getWindow().getDecorView(), "r2-manual-pages").length() > 1000);
            }
            // The second page opens the page viewer there, with all pages to swipe through.
            pages.getChildAt(1).performClick();
            idle();
            PhotoRemoteMultiShowAct viewer = follow(manual, PhotoRemoteMultiShowAct.class);
            assertEquals(urls, viewer.getIntent().getStringArrayListExtra("imgPathList"));
            // The position label is one-based, so the child at index 1 shows "2".
            assertEquals("2", ((TextView) viewer.findViewById(R.id.tv_position_activity_photo_multi_show)).getText().toString());
            assertEquals(String.valueOf(urls.size()),
                    ((TextView) viewer.findViewById(R.id.tv_photo_count_activity_photo_multi_show)).getText().toString());
        }
    }

    @Test
    public void faqAnswersFoldForBothProducts() throws Exception {
        FAQAct faq = open(openMain(), R.id.item_faq_fragment_home, FAQAct.class);
        Activity[] pages = {open(faq, R.id.item_tinyscope_faq_activity_faq, FAQTinyScopeAct.class),
                open(faq, R.id.item_tinyscope_cam_faq_activity_faq, FAQTinyScopeCamAct.class)};
        for (Activity page : pages) {
            View header = page.findViewById(R.id.item_header_view_faq);
            View answer = page.findViewById(R.id.item_content_view_faq);
            // The answer starts expanded with content; one header click hides it and a second
            // shows it again.
            assertEquals(View.VISIBLE, answer.getVisibility());
            assertTrue(((ViewGroup) answer).getChildCount() > 0);
            header.performClick();
            idle();
            assertEquals(View.GONE, answer.getVisibility());
            header.performClick();
            idle();
            assertEquals(View.VISIBLE, answer.getVisibility());
        }
        // The first FAQ page is captured after its answer has been unfolded again.
        assertTrue(screenshot(pages[0].getWindow().getDecorView(), "r3-faq").length() > 2000);
    }
}
