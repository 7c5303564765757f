/*
 * Factory that ButterKnife calls to bind a GenderSelectDialog; each call creates a fresh binding
 * whose unbind undoes it.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GenderSelectDialog_ViewBinder implements ViewBinder<GenderSelectDialog> {
    @Override
    public Unbinder bind(Finder finder, GenderSelectDialog target, Object source) {
        return new GenderSelectDialog_ViewBinding<>(target, finder, source);
    }
}
