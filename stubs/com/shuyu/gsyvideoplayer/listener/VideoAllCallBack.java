/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves. */
package com.shuyu.gsyvideoplayer.listener;

/** Playback events of a StandardGSYVideoPlayer; objects are the title and the player. */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
