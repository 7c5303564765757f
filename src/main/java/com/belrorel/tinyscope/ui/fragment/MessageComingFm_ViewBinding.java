/*
 * Finds the message header layout in the source and stores it in the fragment's field. unbind
 * clears that field and throws if it runs twice.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class MessageComingFm_ViewBinding<T extends MessageComingFm> implements Unbinder {
  protected T target;

  /**
   * Required view: binding fails here if the layout lacks this id.
   */
  public MessageComingFm_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.itemHeaderFragmentMessage = finder.findRequiredViewAsType(source, R.id.item_header_fragment_message, "field 'itemHeaderFragmentMessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment no longer holds the header view.
    target.itemHeaderFragmentMessage = null;

    this.target = null;
  }
}
