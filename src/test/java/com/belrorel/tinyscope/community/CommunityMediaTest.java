package com.belrorel.tinyscope.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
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

public class CommunityMediaTest extends CommunityTestBase {

    /** D5: the play button of a video work asks node/get-url and plays that file. */
    @Test
    public void playCommunityVideo() throws Exception {
        NUserBean alice = register("alice");
        String video = postVideo(alice, "Pond life", "Plants");
        String url = get("node/get-url?contentId=" + video).get("url").getAsString();
        // The device side: the phone's player can open the stand-in's file (as the app's own player would).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        signIn("bob");

        MainAct main = openFeed(1);
        clickInRow(feed(main), 0, R.id.iv_video_play_rv_community_content_linear_video);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent play = shadowOf(main).peekNextStartedActivity();
        assertEquals(url, play.getBundleExtra("data").getString("path"));
        VideoShowAct player = next(main, VideoShowAct.class);
        idleFor(100);
        StandardGSYVideoPlayer view = player.findViewById(R.id.video_activity_video_player);
        java.lang.reflect.Field f = StandardGSYVideoPlayer.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) f.get(view)).getState());
        screenshot(player.getWindow().getDecorView(), "d5-video-playing");
    }

    /** D6: a photo work opens full screen with its picture; D7: its share button offers the link through the share sheet. */
    @Test
    public void photoFullScreenAndShare() throws Exception {
        NUserBean alice = register("alice");
        String photo = postPhoto(alice, "Onion", "Cells", Color.GREEN);
        NUserBean bob = signIn("bob");

        MainAct main = openFeed(1);
        clickInRow(feed(main), 0, R.id.iv_content_rv_community_content_linear_photo);
        PhotoShowAct full = next(main, PhotoShowAct.class);
        shot(full.getWindow().getDecorView(), "d6-photo-full");
        ImageView picture = full.findViewById(R.id.iv_photo_activity_photo_show);
        int shown = pixel(picture.getDrawable());
        assertTrue(Color.green(shown) > 240 && Color.red(shown) < 16 && Color.blue(shown) < 16);
        assertEquals("Onion", ((android.widget.TextView) full.findViewById(R.id.tv_title_activity_photo_show)).getText().toString());

        clickInRow(feed(main), 0, R.id.iv_share_rv_community_content_linear_photo);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://share.photo-app.example/node.html?token=" + bob.getToken() + "&contentId=" + photo + "&contentType=0",
                send.getStringExtra(Intent.EXTRA_TEXT));

        clickInRow(feed(main), 0, 0);
        CommunityDetailAct detail = next(main, CommunityDetailAct.class);
        detail.findViewById(R.id.iv_share_activity_community_detail).performClick();
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(send.getStringExtra(Intent.EXTRA_TEXT),
                ((Intent) again.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The colour at the middle of what an ImageView shows. */
    private static int pixel(Drawable d) {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 40, 40);
        if (d instanceof TransitionDrawable) {
            d = ((TransitionDrawable) d).getDrawable(1);
            d.setBounds(0, 0, 40, 40);
        }
        d.draw(new android.graphics.Canvas(b));
        return b.getPixel(20, 20);
    }
}
