/*
 * Gives ButterKnife a binder for AlbumSelectAct: bind creates an AlbumSelectAct_ViewBinding, which
 * does every view lookup and is returned as the Unbinder.
 */
package com.belrorel.tinyscope.ui.activity.album;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlbumSelectAct_ViewBinder implements ViewBinder<AlbumSelectAct> {
    public AlbumSelectAct_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, AlbumSelectAct target, Object source) {
        return new AlbumSelectAct_ViewBinding<>(target, finder, source);
    }
}
