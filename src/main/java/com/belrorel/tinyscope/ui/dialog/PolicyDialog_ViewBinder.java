/*
 * Creates the binding for a PolicyDialog, which fills its view fields and wires its cancel and
 * confirm clicks; the returned Unbinder undoes both.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PolicyDialog_ViewBinder implements ViewBinder<PolicyDialog> {
  @Override
  public Unbinder bind(Finder finder, PolicyDialog target, Object source) {
    return new PolicyDialog_ViewBinding<>(target, finder, source);
  }
}
