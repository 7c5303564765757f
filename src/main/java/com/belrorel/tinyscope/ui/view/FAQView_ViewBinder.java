/*
 * Creates the binding for a FAQView; the returned Unbinder clears its bound views and header click
 * listener.
 */
package com.belrorel.tinyscope.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FAQView_ViewBinder implements ViewBinder<FAQView> {
  public Unbinder bind(Finder finder, FAQView target, Object source) {
    return new FAQView_ViewBinding<>(target, finder, source);
  }
}
