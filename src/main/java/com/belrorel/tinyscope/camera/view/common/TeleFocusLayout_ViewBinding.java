/*
 * Binds four views of a TeleFocusLayout by resource id as soon as the object is built, and clears
 * them again in unbind. The target's fields are assigned directly, so they must not be private.
 * The object holds the target only between construction and the first unbind.
 */
package com.belrorel.tinyscope.camera.view.common;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class TeleFocusLayout_ViewBinding<T extends TeleFocusLayout> implements Unbinder {
  protected T target;

  public TeleFocusLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; the quoted
    // string names the field in Butter Knife's error when the view is missing.
    target.ivBackTeleFocusFunction = finder.findRequiredViewAsType(source, R.id.iv_back_tele_focus_function, "field 'ivBackTeleFocusFunction'", ImageView.class);
    target.itemBackTeleFocusFunction = finder.findRequiredViewAsType(source, R.id.item_back_tele_focus_function, "field 'itemBackTeleFocusFunction'", LinearLayout.class);
    target.ivFrontTeleFocusFunction = finder.findRequiredViewAsType(source, R.id.iv_front_tele_focus_function, "field 'ivFrontTeleFocusFunction'", ImageView.class);
    target.itemFrontTeleFocusFunction = finder.findRequiredViewAsType(source, R.id.item_front_tele_focus_function, "field 'itemFrontTeleFocusFunction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackTeleFocusFunction = null;
    target.itemBackTeleFocusFunction = null;
    target.ivFrontTeleFocusFunction = null;
    target.itemFrontTeleFocusFunction = null;

    // Dropping the reference marks this binding as spent, which the check above relies on.
    this.target = null;
  }
}
