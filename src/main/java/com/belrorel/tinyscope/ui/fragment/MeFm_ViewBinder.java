/*
 * Connects MeFm to ButterKnife: bind creates a MeFm_ViewBinding for the target from the given
 * finder and source and returns it as the Unbinder.
 */
package com.belrorel.tinyscope.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MeFm_ViewBinder implements ViewBinder<MeFm> {
  @Override
  public Unbinder bind(Finder finder, MeFm target, Object source) {
    return new MeFm_ViewBinding<>(target, finder, source);
  }
}
