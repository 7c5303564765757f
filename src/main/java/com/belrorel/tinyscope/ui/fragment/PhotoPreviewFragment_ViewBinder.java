/*
 * Creates the binding for a PhotoPreviewFragment; the returned Unbinder later clears that
 * fragment's bound views and click listener.
 */
package com.belrorel.tinyscope.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoPreviewFragment_ViewBinder implements ViewBinder<PhotoPreviewFragment> {
  public Unbinder bind(Finder finder, PhotoPreviewFragment target, Object source) {
    return new PhotoPreviewFragment_ViewBinding<>(target, finder, source);
  }
}
