/*
 * Creates the binding for a NoCancelTipDialog, which fills its view fields and wires the confirm
 * click; the returned Unbinder undoes both.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoCancelTipDialog_ViewBinder implements ViewBinder<NoCancelTipDialog> {
  @Override
  public Unbinder bind(Finder finder, NoCancelTipDialog target, Object source) {
    return new NoCancelTipDialog_ViewBinding<>(target, finder, source);
  }
}
