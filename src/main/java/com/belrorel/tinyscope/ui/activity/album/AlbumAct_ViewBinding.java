/*
 * Binds AlbumAct's views. The constructor looks up each required view in source and casts it into
 * the matching field of target, and for five of those views it attaches a debounced click listener
 * that forwards to target.onViewClicked. These five clickable views are also kept in private
 * fields so that unbind can detach their listeners later. unbind nulls every bound field, removes
 * the listeners and drops target, and a second call throws because target is already null.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class AlbumAct_ViewBinding<T extends AlbumAct> implements Unbinder {
  /**
   * Set to null by unbind; that null state is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the back button view so unbind can remove its click listener; the next four fields do
   * the same for the other clickable views.
   */
  private View view2131362509;

  private View view2131363208;

  private View view2131362394;

  private View view2131362251;

  private View view2131362432;

  public AlbumAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method in the error raised when
    // the view cannot be bound.
    view = finder.findRequiredView(source, R.id.iv_back_activity_album, "field 'ivBackActivityAlbum' and method 'onViewClicked'");
    target.ivBackActivityAlbum = finder.castView(view, R.id.iv_back_activity_album, "field 'ivBackActivityAlbum'", ImageView.class);
    view2131362509 = view;
    // Each anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable; unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_activity_album, "field 'tvCancelActivityAlbum' and method 'onViewClicked'");
    target.tvCancelActivityAlbum = finder.castView(view, R.id.tv_cancel_activity_album, "field 'tvCancelActivityAlbum'", TextView.class);
    view2131363208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and not kept in a private field,
    // since there is no listener to remove.
    target.tvKeySelectActivityAlbum = finder.findRequiredViewAsType(source, R.id.tv_key_select_activity_album, "field 'tvKeySelectActivityAlbum'", TextView.class);
    target.ivNavigationActivityAlbum = finder.findRequiredViewAsType(source, R.id.iv_navigation_activity_album, "field 'ivNavigationActivityAlbum'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_select_album_activity_album, "field 'itemSelectAlbumActivityAlbum' and method 'onViewClicked'");
    target.itemSelectAlbumActivityAlbum = finder.castView(view, R.id.item_select_album_activity_album, "field 'itemSelectAlbumActivityAlbum'", LinearLayout.class);
    view2131362394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseCountActivityAlbum = finder.findRequiredViewAsType(source, R.id.tv_choose_count_activity_album, "field 'tvChooseCountActivityAlbum'", TextView.class);
    target.rvActivityAlbum = finder.findRequiredViewAsType(source, R.id.rv_activity_album, "field 'rvActivityAlbum'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.item_delete_activity_album, "field 'itemDeleteActivityAlbum' and method 'onViewClicked'");
    target.itemDeleteActivityAlbum = finder.castView(view, R.id.item_delete_activity_album, "field 'itemDeleteActivityAlbum'", LinearLayout.class);
    view2131362251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_upload_activity_album, "field 'itemUploadActivityAlbum' and method 'onViewClicked'");
    target.itemUploadActivityAlbum = finder.castView(view, R.id.item_upload_activity_album, "field 'itemUploadActivityAlbum'", LinearLayout.class);
    view2131362432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemBottomSelectActivityAlbum = finder.findRequiredViewAsType(source, R.id.item_bottom_select_activity_album, "field 'itemBottomSelectActivityAlbum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, or any use after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityAlbum = null;
    target.tvCancelActivityAlbum = null;
    target.tvKeySelectActivityAlbum = null;
    target.ivNavigationActivityAlbum = null;
    target.itemSelectAlbumActivityAlbum = null;
    target.tvChooseCountActivityAlbum = null;
    target.rvActivityAlbum = null;
    target.itemDeleteActivityAlbum = null;
    target.itemUploadActivityAlbum = null;
    target.itemBottomSelectActivityAlbum = null;

    // Removing the listener before dropping the reference cuts the path from the view back to
    // target through the captured listener.
    view2131362509.setOnClickListener(null);
    view2131362509 = null;
    view2131363208.setOnClickListener(null);
    view2131363208 = null;
    view2131362394.setOnClickListener(null);
    view2131362394 = null;
    view2131362251.setOnClickListener(null);
    view2131362251 = null;
    view2131362432.setOnClickListener(null);
    view2131362432 = null;

    // Done last, so the null check above fails on any later call.
    this.target = null;
  }
}
