/*
 * Entry point ButterKnife uses to bind a HomeSearchResultInputDialog: every call builds a new
 * binding, and the returned Unbinder reverses it.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSearchResultInputDialog_ViewBinder implements ViewBinder<HomeSearchResultInputDialog> {
    @Override
    public Unbinder bind(Finder finder, HomeSearchResultInputDialog target, Object source) {
        return new HomeSearchResultInputDialog_ViewBinding<>(target, finder, source);
    }
}
