package com.belrorel.tinyscope.ui.activity.album;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.StandardVideoView;

/**
 * Simple implementation of {@link Unbinder} that just sets the fields/methods to {@code null} when
 * the unbind method is called.
 */
public class VideoShowAct_ViewBinding<T extends VideoShowAct> implements Unbinder {
  protected T target;

  public VideoShowAct_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The layout must contain a StandardVideoView with this id; a missing or mistyped view fails
    // here.
    target.videoActivityVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_activity_video_player, "field 'videoActivityVideoPlayer'", StandardVideoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoActivityVideoPlayer = null;

    this.target = null;
  }
}
