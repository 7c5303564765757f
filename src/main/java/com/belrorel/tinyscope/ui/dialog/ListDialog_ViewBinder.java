/*
 * Lets ButterKnife bind a ListDialog by returning a fresh ListDialog_ViewBinding, whose unbind
 * reverses the binding.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListDialog_ViewBinder implements ViewBinder<ListDialog> {
    @Override
    public Unbinder bind(Finder finder, ListDialog target, Object source) {
        return new ListDialog_ViewBinding<>(target, finder, source);
    }
}
