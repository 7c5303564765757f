/*
 * Looks up the fragment's photo view and video player in the given source, stores them in the
 * fragment's fields, and sends clicks on the photo view to the fragment's onViewClicked through a
 * debouncing listener. The constructor does all the binding at once. unbind reverses it: it nulls
 * both fragment fields, removes the listener and clears the target.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.StandardVideoView;
import com.belrorel.tinyscope.ui.view.photoview.PhotoView;

public class PhotoPreviewFragment_ViewBinding<T extends PhotoPreviewFragment> implements Unbinder {
  protected T target;

  private View view2131362689;

  public PhotoPreviewFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_photo_fragment_photo_preview, "field 'ivPhotoFragmentPhotoPreview' and method 'onViewClicked'");
    target.ivPhotoFragmentPhotoPreview = finder.castView(view, R.id.iv_photo_fragment_photo_preview, "field 'ivPhotoFragmentPhotoPreview'", PhotoView.class);
    // The photo view is kept here so unbind can remove the click listener it was given.
    view2131362689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.videoActivityVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_activity_video_player, "field 'videoActivityVideoPlayer'", StandardVideoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhotoFragmentPhotoPreview = null;
    target.videoActivityVideoPlayer = null;

    view2131362689.setOnClickListener(null);
    view2131362689 = null;

    this.target = null;
  }
}
