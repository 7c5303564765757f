/*
 * Looks up the views of an AlbumSelectAct with a ButterKnife Finder and stores them in the
 * activity's fields. It wires the back button and the album selector so that clicks on both reach
 * the activity's onViewClicked. The two clickable views are also kept here, so unbind can detach
 * their listeners. unbind clears every field it set and then the target, so it can run only once
 * per binding.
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

public class AlbumSelectAct_ViewBinding<T extends AlbumSelectAct> implements Unbinder {
    protected T target;

    /**
     * Holds the back button view found below, so unbind can still remove its listener after the
     * activity's own field is cleared.
     */
    private View view2131362510;

    private View view2131362395;

    public AlbumSelectAct_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so the field is never silently left null.
        view = finder.findRequiredView(source, R.id.iv_back_activity_album_select, "field 'ivBackActivityAlbumSelect' and method 'onViewClicked'");
        target.ivBackActivityAlbumSelect = finder.castView(view, R.id.iv_back_activity_album_select, "field 'ivBackActivityAlbumSelect'", ImageView.class);
        view2131362510 = view;
        // DebouncingOnClickListener ignores a click that comes too soon after another, then passes
        // the view to onViewClicked, which tells the two clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvKeySelectActivityAlbumSelect = finder.findRequiredViewAsType(source, R.id.tv_key_select_activity_album_select, "field 'tvKeySelectActivityAlbumSelect'", TextView.class);
        target.ivNavigationActivityAlbumSelect = finder.findRequiredViewAsType(source, R.id.iv_navigation_activity_album_select, "field 'ivNavigationActivityAlbumSelect'", ImageView.class);
        view = finder.findRequiredView(source, R.id.item_select_album_activity_album_select, "field 'itemSelectAlbumActivityAlbumSelect' and method 'onViewClicked'");
        target.itemSelectAlbumActivityAlbumSelect = finder.castView(view, R.id.item_select_album_activity_album_select, "field 'itemSelectAlbumActivityAlbumSelect'", LinearLayout.class);
        view2131362395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvActivityAlbumSelect = finder.findRequiredViewAsType(source, R.id.rv_activity_album_select, "field 'rvActivityAlbumSelect'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBackActivityAlbumSelect = null;
        target.tvKeySelectActivityAlbumSelect = null;
        target.ivNavigationActivityAlbumSelect = null;
        target.itemSelectAlbumActivityAlbumSelect = null;
        target.rvActivityAlbumSelect = null;

        // The anonymous listeners capture the target, so removing them keeps these views from
        // holding on to the activity.
        view2131362510.setOnClickListener(null);
        view2131362510 = null;
        view2131362395.setOnClickListener(null);
        view2131362395 = null;

        this.target = null;
    }
}
