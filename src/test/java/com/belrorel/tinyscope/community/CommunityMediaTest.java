/*
 * Drives the community feed's media actions end to end against the backend: a video work is
 * played, and a photo work is shown full screen and shared. Each test first creates works over
 * HTTP through the base class helpers. It then signs a second user in, opens the feed and clicks
 * rows, following each started intent into the activity it names. Playback is checked by reading
 * the video view's player through reflection, and the photo by sampling the centre pixel of the
 * drawable that was loaded.
 */
package com.belrorel.tinyscope.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.user.NUserBean;
import com.belrorel.tinyscope.ui.activity.MainAct;
import com.belrorel.tinyscope.ui.activity.album.PhotoShowAct;
import com.belrorel.tinyscope.ui.activity.album.VideoShowAct;
import com.belrorel.tinyscope.ui.activity.community.CommunityDetailAct;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

public class CommunityMediaTest extends CommunityTestBase {

    /** A video work's play button asks node/get-url and plays that file. */
    @Test
    public void playCommunityVideo() throws Exception {
        // Alice owns the work and bob signs in afterwards, so the app runs as bob looking at
        // another user's video.
        String video = postVideo(register("alice"), "Pond life", "Plants");
        // The same address the app will receive is fetched here, so the intent extra below can be
        // compared with it exactly.
        String url = get("node/get-url?contentId=" + video).get("url").getAsString();
        // The phone's player can open the stand-in's file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        signIn("bob");

        // Waits until the All page lists exactly one work, so row 0 is this video.
        MainAct main = openFeed(1);
        clickInRow(feed(main), 0, R.id.iv_video_play_rv_community_content_linear_video);
        // The click asks node/get-url before starting the player, so the started activity is
        // polled for rather than checked once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // peekNextStartedActivity leaves the intent in place, so next() below can still consume it
        // and build the player.
        assertEquals(url, shadowOf(main).peekNextStartedActivity().getBundleExtra("data").getString("path"));
        VideoShowAct player = next(main, VideoShowAct.class);
        // Gives the player 100 ms of looper time to prepare and start.
        idleFor(100);
        // The player field is private to the library class, so it is read by reflection; its
        // shadow then reports the playback state.
        Field f = StandardGSYVideoPlayer.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        assertEquals(ShadowMediaPlayer.State.STARTED,
                shadowOf((MediaPlayer) f.get(player.findViewById(R.id.video_activity_video_player))).getState());
        screenshot(player.getWindow().getDecorView(), "d5-video-playing");
    }

    /** A photo work opens full screen with its picture; share offers the work's link through the share sheet. */
    @Test
    public void photoFullScreenAndShare() throws Exception {
        // A single-colour green JPEG makes the full-screen picture checkable by one pixel.
        String photo = postPhoto(register("alice"), "Onion", "Cells", Color.GREEN);
        NUserBean bob = signIn("bob");

        MainAct main = openFeed(1);
        clickInRow(feed(main), 0, R.id.iv_content_rv_community_content_linear_photo);
        PhotoShowAct full = next(main, PhotoShowAct.class);
        shot(full.getWindow().getDecorView(), "d6-photo-full");
        int shown = centre(((ImageView) full.findViewById(R.id.iv_photo_activity_photo_show)).getDrawable());
        // JPEG is lossy, so pure green is checked with margins rather than an exact colour.
        assertTrue(Color.green(shown) > 240 && Color.red(shown) < 16 && Color.blue(shown) < 16);
        assertEquals("Onion", text(full, R.id.tv_title_activity_photo_show));

        clickInRow(feed(main), 0, R.id.iv_share_rv_community_content_linear_photo);
        // The share button starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent carrying
        // the link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = "https://share.photo-app.example/node.html?token=&contentId=" + photo + "&contentType=0";
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));

        // Id 0 clicks the row itself, which opens the work's detail screen.
        clickInRow(feed(main), 0, 0);
        CommunityDetailAct detail = next(main, CommunityDetailAct.class);
        detail.findViewById(R.id.iv_share_activity_community_detail).performClick();
        Intent again = shadowOf(detail).getNextStartedActivity();
        // The detail's share button must offer the same link as the feed row's.
        assertEquals(link, ((Intent) again.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The colour in the middle of the picture (the loaded layer of Glide's cross-fade). */
    private static int centre(Drawable d) {
        // After Glide's cross-fade, layer 1 holds the loaded picture; any other drawable is drawn
        // as it is.
        if (d instanceof TransitionDrawable) {
            d = ((TransitionDrawable) d).getDrawable(1);
        }
        // Drawing into a 40 by 40 bitmap and reading (20, 20) samples the middle, whatever the
        // drawable's own size.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 40, 40);
        d.draw(new Canvas(b));
        return b.getPixel(20, 20);
    }
}
