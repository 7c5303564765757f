/*
 * Looks up each view PhotoMultiPreviewAct needs through a ButterKnife Finder and stores it in the
 * activity's matching field. It also wires the back and upload icons to the activity's
 * onViewClicked through debounced click listeners. The constructor does all the binding at once.
 * unbind later clears every field it set, detaches both listeners and drops the target, so a
 * second unbind throws. The two clickable views are also kept in this object's own fields, so
 * unbind can still reach them after the activity's fields are nulled.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.NoScrollViewPager;

public class PhotoMultiPreviewAct_ViewBinding<T extends PhotoMultiPreviewAct> implements Unbinder {
  protected T target;

  /**
   * Back icon, kept here only so unbind can remove its click listener.
   */
  private View view2131362552;

  /**
   * Upload icon, kept here only so unbind can remove its click listener.
   */
  private View view2131362754;

  public PhotoMultiPreviewAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error if the id is missing or the view has another
    // class; the quoted text names the field in that message.
    target.vpActivityPhotoMultiPreview = finder.findRequiredViewAsType(source, R.id.vp_activity_photo_multi_preview, "field 'vpActivityPhotoMultiPreview'", NoScrollViewPager.class);
    // The view is first fetched uncast because the same instance is cast into the field and also
    // kept for listener removal.
    view = finder.findRequiredView(source, R.id.iv_back_activity_photo_multi_preview, "field 'ivBackActivityPhotoMultiPreview' and method 'onViewClicked'");
    target.ivBackActivityPhotoMultiPreview = finder.castView(view, R.id.iv_back_activity_photo_multi_preview, "field 'ivBackActivityPhotoMultiPreview'", ImageView.class);
    view2131362552 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPositionActivityPhotoMultiPreview = finder.findRequiredViewAsType(source, R.id.tv_position_activity_photo_multi_preview, "field 'tvPositionActivityPhotoMultiPreview'", TextView.class);
    target.tvPhotoCountActivityPhotoMultiPreview = finder.findRequiredViewAsType(source, R.id.tv_photo_count_activity_photo_multi_preview, "field 'tvPhotoCountActivityPhotoMultiPreview'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_upload_activity_photo_multi_preview, "field 'ivUploadActivityPhotoMultiPreview' and method 'onViewClicked'");
    target.ivUploadActivityPhotoMultiPreview = finder.castView(view, R.id.iv_upload_activity_photo_multi_preview, "field 'ivUploadActivityPhotoMultiPreview'", ImageView.class);
    view2131362754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHeaderActivityPhotoMultiPreview = finder.findRequiredViewAsType(source, R.id.item_header_activity_photo_multi_preview, "field 'itemHeaderActivityPhotoMultiPreview'", FrameLayout.class);
    target.rvBottomActivityPhotoPreview = finder.findRequiredViewAsType(source, R.id.rv_bottom_activity_photo_preview, "field 'rvBottomActivityPhotoPreview'", RecyclerView.class);
    target.itemBottomActivityPhotoMultiPreview = finder.findRequiredViewAsType(source, R.id.item_bottom_activity_photo_multi_preview, "field 'itemBottomActivityPhotoMultiPreview'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call stops here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpActivityPhotoMultiPreview = null;
    target.ivBackActivityPhotoMultiPreview = null;
    target.tvPositionActivityPhotoMultiPreview = null;
    target.tvPhotoCountActivityPhotoMultiPreview = null;
    target.ivUploadActivityPhotoMultiPreview = null;
    target.itemHeaderActivityPhotoMultiPreview = null;
    target.rvBottomActivityPhotoPreview = null;
    target.itemBottomActivityPhotoMultiPreview = null;

    // Removing the listener matters because the anonymous listener captures the target activity
    // and would otherwise stay referenced by the view.
    view2131362552.setOnClickListener(null);
    view2131362552 = null;
    view2131362754.setOnClickListener(null);
    view2131362754 = null;

    this.target = null;
  }
}
