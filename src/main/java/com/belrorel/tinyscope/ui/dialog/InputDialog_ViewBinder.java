/*
 * Lets ButterKnife bind an InputDialog by creating a new InputDialog_ViewBinding, whose unbind
 * undoes the binding.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputDialog_ViewBinder implements ViewBinder<InputDialog> {
    @Override
    public Unbinder bind(Finder finder, InputDialog target, Object source) {
        return new InputDialog_ViewBinding<>(target, finder, source);
    }
}
