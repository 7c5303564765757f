/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Tracks the one player that may play at a time. */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Stops and releases whichever player is playing. */
    public static void releaseAllVideos() {
        if (INSTANCE.current != null) {
            StandardGSYVideoPlayer player = INSTANCE.current;
            INSTANCE.current = null;
            player.release();
        }
    }

    /** Called by a player that starts: the one playing before it is released. */
    public void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) releaseAllVideos();
        current = player;
    }

    /** The stand-in streams without a disk cache, so there is nothing to clear. */
    public void clearAllDefaultCache(Context context) {
    }
}
