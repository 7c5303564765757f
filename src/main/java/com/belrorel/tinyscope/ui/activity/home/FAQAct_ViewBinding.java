/*
 * Connects the FAQ menu activity to its layout. It finds three required views by id, casts them
 * into the activity's fields, and routes clicks on each one to the activity's onViewClicked. The
 * views are also referenced here so that unbind can still detach their listeners. Binding happens
 * once, in the constructor. unbind may run once, and a second call throws.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class FAQAct_ViewBinding<T extends FAQAct> implements Unbinder {
  protected T target;

  /**
   * These are held apart from the target's fields so the listeners can still be removed after
   * those fields are nulled.
   */
  private View ivBackActivityFaqView;

  private View itemTinyscopeFaqActivityFaqView;

  private View itemTinyscopeCamFaqActivityFaqView;

  public FAQAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws with this description, naming the field and the method, if the id is absent from
    // source, instead of returning null.
    view = finder.findRequiredView(source, R.id.iv_back_activity_faq, "field 'ivBackActivityFaq' and method 'onViewClicked'");
    // castView checks the found view against ImageView, so a layout change to another widget type
    // fails here at bind time.
    target.ivBackActivityFaq = finder.castView(view, R.id.iv_back_activity_faq, "field 'ivBackActivityFaq'", ImageView.class);
    ivBackActivityFaqView = view;
    // The debouncing listener swallows a repeated click that arrives before the previous one has
    // been released, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tinyscope_faq_activity_faq, "field 'itemTinyscopeFaqActivityFaq' and method 'onViewClicked'");
    target.itemTinyscopeFaqActivityFaq = finder.castView(view, R.id.item_tinyscope_faq_activity_faq, "field 'itemTinyscopeFaqActivityFaq'", FrameLayout.class);
    itemTinyscopeFaqActivityFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tinyscope_cam_faq_activity_faq, "field 'itemTinyscopeCamFaqActivityFaq' and method 'onViewClicked'");
    target.itemTinyscopeCamFaqActivityFaq = finder.castView(view, R.id.item_tinyscope_cam_faq_activity_faq, "field 'itemTinyscopeCamFaqActivityFaq'", FrameLayout.class);
    itemTinyscopeCamFaqActivityFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields and listeners keeps the views and the activity from holding references
    // to each other after unbinding.
    target.ivBackActivityFaq = null;
    target.itemTinyscopeFaqActivityFaq = null;
    target.itemTinyscopeCamFaqActivityFaq = null;

    ivBackActivityFaqView.setOnClickListener(null);
    ivBackActivityFaqView = null;
    itemTinyscopeFaqActivityFaqView.setOnClickListener(null);
    itemTinyscopeFaqActivityFaqView = null;
    itemTinyscopeCamFaqActivityFaqView.setOnClickListener(null);
    itemTinyscopeCamFaqActivityFaqView = null;

    // Nulling the target last is what makes a second unbind call hit the check above.
    this.target = null;
  }
}
