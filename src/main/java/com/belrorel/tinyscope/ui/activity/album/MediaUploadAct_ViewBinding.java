/*
 * Connects the views of a MediaUploadAct layout to the activity's fields and routes clicks back to
 * it. The constructor uses the Finder to look up each view by its R.id inside source, casts it to
 * the field's type and stores it on target. Five of those views also get a debounced click
 * listener that calls target.onViewClicked, and those five are kept in private fields. unbind
 * reverses all of this: it nulls every target field, removes the five listeners and clears target,
 * so a second unbind throws.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class MediaUploadAct_ViewBinding<T extends MediaUploadAct> implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind, and that null is the already-unbound marker.
   */
  protected T target;

  /**
   * This field and the four below each hold a view that received a listener. They are kept only so
   * unbind can still reach those views after the target fields are cleared.
   */
  private View ivBackClick;

  private View tvUploadClick;

  private View ivRemoveMediaClick;

  private View ivAddMediaClick;

  private View itemInputLocalTagClick;

  /**
   * findRequiredView and findRequiredViewAsType fail when the id is missing from source. The
   * string argument names the field, and the method when there is one, for that error message.
   */
  public MediaUploadAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are split: findRequiredView returns a plain
    // View, castView narrows it for the field, and the plain reference is saved for unbind.
    view = finder.findRequiredView(source, R.id.iv_back_activity_media_upload, "field 'ivBackActivityMediaUpload' and method 'onViewClicked'");
    target.ivBackActivityMediaUpload = finder.castView(view, R.id.iv_back_activity_media_upload, "field 'ivBackActivityMediaUpload'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener drops clicks that follow each other too closely, so a fast double
    // tap runs the handler once. All five clickable views call the same target.onViewClicked with
    // the clicked view, so that method has to tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call and keeps no extra reference.
    target.tvTitleActivityMediaUpload = finder.findRequiredViewAsType(source, R.id.tv_title_activity_media_upload, "field 'tvTitleActivityMediaUpload'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_upload_activity_media_upload, "field 'tvUploadActivityMediaUpload' and method 'onViewClicked'");
    target.tvUploadActivityMediaUpload = finder.castView(view, R.id.tv_upload_activity_media_upload, "field 'tvUploadActivityMediaUpload'", TextView.class);
    tvUploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputActivityMediaUpload = finder.findRequiredViewAsType(source, R.id.et_input_activity_media_upload, "field 'etInputActivityMediaUpload'", EditText.class);
    target.ivContentActivityMediaUpload = finder.findRequiredViewAsType(source, R.id.iv_content_activity_media_upload, "field 'ivContentActivityMediaUpload'", ImageView.class);
    target.ivVideoPlayActivityMediaUpload = finder.findRequiredViewAsType(source, R.id.iv_video_play_activity_media_upload, "field 'ivVideoPlayActivityMediaUpload'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_remove_media_activity_media_upload, "field 'ivRemoveMediaActivityMediaUpload' and method 'onViewClicked'");
    target.ivRemoveMediaActivityMediaUpload = finder.castView(view, R.id.iv_remove_media_activity_media_upload, "field 'ivRemoveMediaActivityMediaUpload'", ImageView.class);
    ivRemoveMediaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemMediaActivityMediaUpload = finder.findRequiredViewAsType(source, R.id.item_media_activity_media_upload, "field 'itemMediaActivityMediaUpload'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.iv_add_media_activity_media_upload, "field 'ivAddMediaActivityMediaUpload' and method 'onViewClicked'");
    target.ivAddMediaActivityMediaUpload = finder.castView(view, R.id.iv_add_media_activity_media_upload, "field 'ivAddMediaActivityMediaUpload'", ImageView.class);
    ivAddMediaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoadingTagActivityMediaUpload = finder.findRequiredViewAsType(source, R.id.iv_loading_tag_activity_media_upload, "field 'ivLoadingTagActivityMediaUpload'", ImageView.class);
    target.tvLocalTagActivityMediaUpload = finder.findRequiredViewAsType(source, R.id.tv_local_tag_activity_media_upload, "field 'tvLocalTagActivityMediaUpload'", TextView.class);
    // This clickable view is a LinearLayout container rather than a single image or text view.
    // Taps anywhere inside it reach onViewClicked unless a child consumes them.
    view = finder.findRequiredView(source, R.id.item_input_local_tag_activity_media_upload, "field 'itemInputLocalTagActivityMediaUpload' and method 'onViewClicked'");
    target.itemInputLocalTagActivityMediaUpload = finder.castView(view, R.id.item_input_local_tag_activity_media_upload, "field 'itemInputLocalTagActivityMediaUpload'", LinearLayout.class);
    itemInputLocalTagClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemLocalTagActivityMediaUpload = finder.findRequiredViewAsType(source, R.id.item_local_tag_activity_media_upload, "field 'itemLocalTagActivityMediaUpload'", LinearLayout.class);
    target.rvTagDefaultActivityMediaUpload = finder.findRequiredViewAsType(source, R.id.rv_tag_default_activity_media_upload, "field 'rvTagDefaultActivityMediaUpload'", RecyclerView.class);
    target.rvTagCustomActivityMediaUpload = finder.findRequiredViewAsType(source, R.id.rv_tag_custom_activity_media_upload, "field 'rvTagCustomActivityMediaUpload'", RecyclerView.class);
    target.itemNetTagActivityMediaUpload = finder.findRequiredViewAsType(source, R.id.item_net_tag_activity_media_upload, "field 'itemNetTagActivityMediaUpload'", LinearLayout.class);
  }

  /**
   * Reading target into a local lets the null check and the clearing below work on the same value.
   * The exception makes a second unbind fail instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityMediaUpload = null;
    target.tvTitleActivityMediaUpload = null;
    target.tvUploadActivityMediaUpload = null;
    target.etInputActivityMediaUpload = null;
    target.ivContentActivityMediaUpload = null;
    target.ivVideoPlayActivityMediaUpload = null;
    target.ivRemoveMediaActivityMediaUpload = null;
    target.itemMediaActivityMediaUpload = null;
    target.ivAddMediaActivityMediaUpload = null;
    target.ivLoadingTagActivityMediaUpload = null;
    target.tvLocalTagActivityMediaUpload = null;
    target.itemInputLocalTagActivityMediaUpload = null;
    target.itemLocalTagActivityMediaUpload = null;
    target.rvTagDefaultActivityMediaUpload = null;
    target.rvTagCustomActivityMediaUpload = null;
    target.itemNetTagActivityMediaUpload = null;

    // After the target fields above are nulled, these saved views are the only remaining
    // references. Removing the listeners matters because each anonymous listener captures target
    // and would keep the activity reachable through the view.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvUploadClick.setOnClickListener(null);
    tvUploadClick = null;
    ivRemoveMediaClick.setOnClickListener(null);
    ivRemoveMediaClick = null;
    ivAddMediaClick.setOnClickListener(null);
    ivAddMediaClick = null;
    itemInputLocalTagClick.setOnClickListener(null);
    itemInputLocalTagClick = null;

    // Clearing target last marks the binding as unbound for the check at the top of this method.
    this.target = null;
  }
}
