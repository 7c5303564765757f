/*
 * Finds the required back icon of the TinyScope FAQ page, stores it in the activity field, and
 * forwards its debounced clicks to the argument-free onViewClicked. unbind clears the field and
 * the listener, and may run only once; calling it again throws.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class FAQTinyScopeAct_ViewBinding<T extends FAQTinyScopeAct> implements Unbinder {
  protected T target;

  private View ivBackActivityFaqTinyscopeView;

  public FAQTinyScopeAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back_activity_faq_tinyscope, "field 'ivBackActivityFaqTinyscope' and method 'onViewClicked'");
    target.ivBackActivityFaqTinyscope = finder.castView(view, R.id.iv_back_activity_faq_tinyscope, "field 'ivBackActivityFaqTinyscope'", ImageView.class);
    // Kept here so the listener can be removed after the target field has been cleared.
    ivBackActivityFaqTinyscopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityFaqTinyscope = null;

    ivBackActivityFaqTinyscopeView.setOnClickListener(null);
    ivBackActivityFaqTinyscopeView = null;

    this.target = null;
  }
}
