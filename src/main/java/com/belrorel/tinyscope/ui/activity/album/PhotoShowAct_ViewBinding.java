/*
 * Binds PhotoShowAct's views from a source through a Finder and wires their clicks. The
 * constructor looks up each required id, casts the view to the field's type and assigns it. The
 * photo, back, upload, delete and edit views also get a debouncing click listener that forwards to
 * onViewClicked, and are kept in fields so unbind can detach them. The header, bottom bar and
 * title are bound without listeners. unbind clears every view field on the target and every
 * listener, and can succeed only once.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.photoview.PhotoView;

public class PhotoShowAct_ViewBinding<T extends PhotoShowAct> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the header, bottom bar and title have no
   * such field.
   */
  private View view2131362688;

  private View view2131362554;

  private View view2131362756;

  private View view2131362253;

  private View view2131362261;

  public PhotoShowAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent,
    // so the layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.iv_photo_activity_photo_show, "field 'ivPhotoActivityPhotoShow' and method 'onViewClicked'");
    target.ivPhotoActivityPhotoShow = finder.castView(view, R.id.iv_photo_activity_photo_show, "field 'ivPhotoActivityPhotoShow'", PhotoView.class);
    view2131362688 = view;
    // The debouncing listener drops a click that arrives before its reset has run on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back_activity_photo_show, "field 'ivBackActivityPhotoShow' and method 'onViewClicked'");
    target.ivBackActivityPhotoShow = finder.castView(view, R.id.iv_back_activity_photo_show, "field 'ivBackActivityPhotoShow'", ImageView.class);
    view2131362554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_upload_activity_photo_show, "field 'ivUploadActivityPhotoShow' and method 'onViewClicked'");
    target.ivUploadActivityPhotoShow = finder.castView(view, R.id.iv_upload_activity_photo_show, "field 'ivUploadActivityPhotoShow'", ImageView.class);
    view2131362756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type only, with no click listener and no field kept for later cleanup.
    target.itemHeaderActivityPhotoShow = finder.findRequiredViewAsType(source, R.id.item_header_activity_photo_show, "field 'itemHeaderActivityPhotoShow'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.item_delete_activity_photo_show, "field 'itemDeleteActivityPhotoShow' and method 'onViewClicked'");
    target.itemDeleteActivityPhotoShow = finder.castView(view, R.id.item_delete_activity_photo_show, "field 'itemDeleteActivityPhotoShow'", LinearLayout.class);
    view2131362253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_edit_activity_photo_show, "field 'itemEditActivityPhotoShow' and method 'onViewClicked'");
    target.itemEditActivityPhotoShow = finder.castView(view, R.id.item_edit_activity_photo_show, "field 'itemEditActivityPhotoShow'", LinearLayout.class);
    view2131362261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemBottomActivityPhotoShow = finder.findRequiredViewAsType(source, R.id.item_bottom_activity_photo_show, "field 'itemBottomActivityPhotoShow'", LinearLayout.class);
    target.tvTitleActivityPhotoShow = finder.findRequiredViewAsType(source, R.id.tv_title_activity_photo_show, "field 'tvTitleActivityPhotoShow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhotoActivityPhotoShow = null;
    target.ivBackActivityPhotoShow = null;
    target.ivUploadActivityPhotoShow = null;
    target.itemHeaderActivityPhotoShow = null;
    target.itemDeleteActivityPhotoShow = null;
    target.itemEditActivityPhotoShow = null;
    target.itemBottomActivityPhotoShow = null;
    target.tvTitleActivityPhotoShow = null;

    // The anonymous listeners capture the target, so removing them stops the views from holding
    // the activity.
    view2131362688.setOnClickListener(null);
    view2131362688 = null;
    view2131362554.setOnClickListener(null);
    view2131362554 = null;
    view2131362756.setOnClickListener(null);
    view2131362756 = null;
    view2131362253.setOnClickListener(null);
    view2131362253 = null;
    view2131362261.setOnClickListener(null);
    view2131362261 = null;

    this.target = null;
  }
}
