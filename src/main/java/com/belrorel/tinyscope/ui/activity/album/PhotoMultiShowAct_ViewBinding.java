/*
 * Finds the views of a PhotoMultiShowAct layout through a ButterKnife Finder, stores them in the
 * activity's fields, and wires four of them (back, upload, delete, edit) to the activity's
 * onViewClicked. The constructor does all the binding in one pass. unbind undoes it by clearing
 * the fields, removing the listeners and dropping the target. The four clickable views are also
 * kept in this object's own fields, because unbind needs them to detach listeners after the
 * activity's fields are cleared. Call unbind at most once per instance: a second call finds target
 * null and throws IllegalStateException.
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
import com.belrorel.tinyscope.ui.view.NoScrollViewPager;

public class PhotoMultiShowAct_ViewBinding<T extends PhotoMultiShowAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Kept only for unbind. This field holds the back view, and the next three hold the delete,
   * upload and edit views, in that order.
   */
  private View view2131230993;

  private View view2131230999;

  private View view2131231006;

  private View view2131231005;

  public PhotoMultiShowAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view is not a NoScrollViewPager.
    target.vpActivityPhotoMultiShow = finder.findRequiredViewAsType(source, R.id.vp_activity_photo_multi_show, "field 'vpActivityPhotoMultiShow'", NoScrollViewPager.class);
    // Clickable views are looked up and cast in two steps so that the untyped View can be both
    // stored here for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.iv_back_activity_photo_multi_show, "field 'ivBackActivityPhotoMultiShow' and method 'onViewClicked'");
    target.ivBackActivityPhotoMultiShow = finder.castView(view, R.id.iv_back_activity_photo_multi_show, "field 'ivBackActivityPhotoMultiShow'", ImageView.class);
    view2131230993 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been dispatched. The raw view is forwarded, so the activity must tell the four buttons apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPositionActivityPhotoMultiShow = finder.findRequiredViewAsType(source, R.id.tv_position_activity_photo_multi_show, "field 'tvPositionActivityPhotoMultiShow'", TextView.class);
    target.tvPhotoCountActivityPhotoMultiShow = finder.findRequiredViewAsType(source, R.id.tv_photo_count_activity_photo_multi_show, "field 'tvPhotoCountActivityPhotoMultiShow'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_upload_activity_photo_multi_show, "field 'ivUploadActivityPhotoMultiShow' and method 'onViewClicked'");
    target.ivUploadActivityPhotoMultiShow = finder.castView(view, R.id.iv_upload_activity_photo_multi_show, "field 'ivUploadActivityPhotoMultiShow'", ImageView.class);
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHeaderActivityPhotoMultiShow = finder.findRequiredViewAsType(source, R.id.item_header_activity_photo_multi_show, "field 'itemHeaderActivityPhotoMultiShow'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.item_delete_activity_photo_multi_show, "field 'itemDeleteActivityPhotoMultiShow' and method 'onViewClicked'");
    target.itemDeleteActivityPhotoMultiShow = finder.castView(view, R.id.item_delete_activity_photo_multi_show, "field 'itemDeleteActivityPhotoMultiShow'", LinearLayout.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_edit_activity_photo_multi_show, "field 'itemEditActivityPhotoMultiShow' and method 'onViewClicked'");
    target.itemEditActivityPhotoMultiShow = finder.castView(view, R.id.item_edit_activity_photo_multi_show, "field 'itemEditActivityPhotoMultiShow'", LinearLayout.class);
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemBottomActivityPhotoMultiShow = finder.findRequiredViewAsType(source, R.id.item_bottom_activity_photo_multi_show, "field 'itemBottomActivityPhotoMultiShow'", LinearLayout.class);
    target.frameBottomActivityPhotoMultiShow = finder.findRequiredViewAsType(source, R.id.frame_bottom_activity_photo_multi_show, "field 'frameBottomActivityPhotoMultiShow'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpActivityPhotoMultiShow = null;
    target.ivBackActivityPhotoMultiShow = null;
    target.tvPositionActivityPhotoMultiShow = null;
    target.tvPhotoCountActivityPhotoMultiShow = null;
    target.ivUploadActivityPhotoMultiShow = null;
    target.itemHeaderActivityPhotoMultiShow = null;
    target.itemDeleteActivityPhotoMultiShow = null;
    target.itemEditActivityPhotoMultiShow = null;
    target.itemBottomActivityPhotoMultiShow = null;
    target.frameBottomActivityPhotoMultiShow = null;

    // The activity's fields are already null, so these saved views are the only remaining handles
    // for removing the listeners.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;

    // Cleared last, so any later unbind fails fast instead of touching released views.
    this.target = null;
  }
}
