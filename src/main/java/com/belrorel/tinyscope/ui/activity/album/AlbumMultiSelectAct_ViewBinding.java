/*
 * Connects the layout views of an AlbumMultiSelectAct to its widget fields and sends clicks on
 * five of them to the target's onViewClicked. The constructor looks up each view through the
 * Finder, casts it and assigns it, and keeps its own reference to every clickable view. unbind
 * later nulls the target's widget fields, detaches those click listeners and drops the target, so
 * unbind can succeed only once per binding.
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

public class AlbumMultiSelectAct_ViewBinding<T extends AlbumMultiSelectAct> implements Unbinder {
  /**
   * This is cleared at the end of unbind, and that null value is what makes a second unbind throw.
   */
  protected T target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener after the target's
   * own field has been nulled.
   */
  private View view2131362511;

  private View view2131362396;

  private View view2131362753;

  private View view2131363462;

  private View view2131362193;

  public AlbumMultiSelectAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is not in the layout. The quoted
    // description is only used in that error message.
    view = finder.findRequiredView(source, R.id.iv_back_activity_album_select_multi, "field 'ivBackActivityAlbumSelectMulti' and method 'onViewClicked'");
    target.ivBackActivityAlbumSelectMulti = finder.castView(view, R.id.iv_back_activity_album_select_multi, "field 'ivBackActivityAlbumSelectMulti'", ImageView.class);
    view2131362511 = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in one step, and no extra reference is kept
    // because they have no listener to remove.
    target.tvKeySelectActivityAlbumSelectMulti = finder.findRequiredViewAsType(source, R.id.tv_key_select_activity_album_select_multi, "field 'tvKeySelectActivityAlbumSelectMulti'", TextView.class);
    target.ivNavigationActivityAlbumSelectMulti = finder.findRequiredViewAsType(source, R.id.iv_navigation_activity_album_select_multi, "field 'ivNavigationActivityAlbumSelectMulti'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_select_album_activity_album_select_multi, "field 'itemSelectAlbumActivityAlbumSelectMulti' and method 'onViewClicked'");
    target.itemSelectAlbumActivityAlbumSelectMulti = finder.castView(view, R.id.item_select_album_activity_album_select_multi, "field 'itemSelectAlbumActivityAlbumSelectMulti'", LinearLayout.class);
    view2131362396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_upload_activity_album_select_multi, "field 'ivUploadActivityAlbumSelectMulti' and method 'onViewClicked'");
    target.ivUploadActivityAlbumSelectMulti = finder.castView(view, R.id.iv_upload_activity_album_select_multi, "field 'ivUploadActivityAlbumSelectMulti'", ImageView.class);
    view2131362753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvActivityAlbumSelectMulti = finder.findRequiredViewAsType(source, R.id.rv_activity_album_select_multi, "field 'rvActivityAlbumSelectMulti'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_preview_activity_album_select_multi, "field 'tvPreviewActivityAlbumSelectMulti' and method 'onViewClicked'");
    target.tvPreviewActivityAlbumSelectMulti = finder.castView(view, R.id.tv_preview_activity_album_select_multi, "field 'tvPreviewActivityAlbumSelectMulti'", TextView.class);
    view2131363462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSelectArtworkMasterActivityAlbumSelectMulti = finder.findRequiredViewAsType(source, R.id.iv_select_artwork_master_activity_album_select_multi, "field 'ivSelectArtworkMasterActivityAlbumSelectMulti'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_artwork_master_activity_album_select_multi, "field 'itemArtworkMasterActivityAlbumSelectMulti' and method 'onViewClicked'");
    target.itemArtworkMasterActivityAlbumSelectMulti = finder.castView(view, R.id.item_artwork_master_activity_album_select_multi, "field 'itemArtworkMasterActivityAlbumSelectMulti'", LinearLayout.class);
    view2131362193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null here and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBackActivityAlbumSelectMulti = null;
    target.tvKeySelectActivityAlbumSelectMulti = null;
    target.ivNavigationActivityAlbumSelectMulti = null;
    target.itemSelectAlbumActivityAlbumSelectMulti = null;
    target.ivUploadActivityAlbumSelectMulti = null;
    target.rvActivityAlbumSelectMulti = null;
    target.tvPreviewActivityAlbumSelectMulti = null;
    target.ivSelectArtworkMasterActivityAlbumSelectMulti = null;
    target.itemArtworkMasterActivityAlbumSelectMulti = null;

    // The anonymous listeners hold the target, so removing them lets the views stop referencing
    // the activity. Each reference is then dropped as well.
    view2131362511.setOnClickListener(null);
    view2131362511 = null;
    view2131362396.setOnClickListener(null);
    view2131362396 = null;
    view2131362753.setOnClickListener(null);
    view2131362753 = null;
    view2131363462.setOnClickListener(null);
    view2131363462 = null;
    view2131362193.setOnClickListener(null);
    view2131362193 = null;

    this.target = null;
  }
}
