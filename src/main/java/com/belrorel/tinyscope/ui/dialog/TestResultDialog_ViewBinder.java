/*
 * Creates the binding for a TestResultDialog, which fills its view fields and wires its two button
 * clicks; the returned Unbinder undoes both.
 */
package com.belrorel.tinyscope.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestResultDialog_ViewBinder implements ViewBinder<TestResultDialog> {
  @Override
  public Unbinder bind(Finder finder, TestResultDialog target, Object source) {
    return new TestResultDialog_ViewBinding<>(target, finder, source);
  }
}
