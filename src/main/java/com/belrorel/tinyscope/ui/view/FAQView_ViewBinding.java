/*
 * Finds a FAQView's title text, arrow icon, header and content container in the given source. It
 * assigns them to the view's fields, and a required view that is missing or of the wrong type
 * makes binding fail. Header clicks go through a debouncing listener to onViewClicked with the
 * clicked view, which is how the entry toggles. unbind reverses this: it nulls the four fields,
 * removes the listener and clears the target.
 */
package com.belrorel.tinyscope.ui.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class FAQView_ViewBinding<T extends FAQView> implements Unbinder {
  protected T target;

  private View view2131362309;

  public FAQView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitleViewFaq = finder.findRequiredViewAsType(source, R.id.tv_title_view_faq, "field 'tvTitleViewFaq'", TextView.class);
    target.ivNavigationViewFaq = finder.findRequiredViewAsType(source, R.id.iv_navigation_view_faq, "field 'ivNavigationViewFaq'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_header_view_faq, "field 'itemHeaderViewFaq' and method 'onViewClicked'");
    target.itemHeaderViewFaq = finder.castView(view, R.id.item_header_view_faq, "field 'itemHeaderViewFaq'", FrameLayout.class);
    // The header is kept so unbind can remove its click listener.
    view2131362309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the header itself, which onViewClicked checks by id before toggling.
        target.onViewClicked(p0);
      }
    });
    target.itemContentViewFaq = finder.findRequiredViewAsType(source, R.id.item_content_view_faq, "field 'itemContentViewFaq'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleViewFaq = null;
    target.ivNavigationViewFaq = null;
    target.itemHeaderViewFaq = null;
    target.itemContentViewFaq = null;

    view2131362309.setOnClickListener(null);
    view2131362309 = null;

    this.target = null;
  }
}
