/*
 * Connects the help screen's back icon and two course rows to fields of a HelpAct and sends their
 * clicks to its onViewClicked, then undoes all of that in unbind. The constructor finds each view
 * in source through the Finder, casts it to the field's type, stores it and attaches a listener.
 * unbind clears the fields, detaches the listeners and drops the target. unbind works once per
 * instance: a second call throws IllegalStateException.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class HelpAct_ViewBinding<T extends HelpAct> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; the next two fields do the
   * same for the two course rows.
   */
  private View view2131362535;

  private View view2131362384;

  private View view2131362444;

  public HelpAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted description names the field and method, so a view missing from source fails with
    // a message pointing at them.
    view = finder.findRequiredView(source, R.id.iv_back_activity_help, "field 'ivBackActivityHelp' and method 'onViewClicked'");
    target.ivBackActivityHelp = finder.castView(view, R.id.iv_back_activity_help, "field 'ivBackActivityHelp'", ImageView.class);
    view2131362535 = view;
    // The debouncing listener drops clicks that arrive right after one it has passed on, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_ruler_course_activity_help, "field 'itemRulerCourseActivityHelp' and method 'onViewClicked'");
    target.itemRulerCourseActivityHelp = finder.castView(view, R.id.item_ruler_course_activity_help, "field 'itemRulerCourseActivityHelp'", RelativeLayout.class);
    view2131362384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_video_course_activity_help, "field 'itemVideoCourseActivityHelp' and method 'onViewClicked'");
    target.itemVideoCourseActivityHelp = finder.castView(view, R.id.item_video_course_activity_help, "field 'itemVideoCourseActivityHelp'", RelativeLayout.class);
    view2131362444 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityHelp = null;
    target.itemRulerCourseActivityHelp = null;
    target.itemVideoCourseActivityHelp = null;

    // Removing the listener also ends the anonymous listener's hold on target.
    view2131362535.setOnClickListener(null);
    view2131362535 = null;
    view2131362384.setOnClickListener(null);
    view2131362384 = null;
    view2131362444.setOnClickListener(null);
    view2131362444 = null;

    // Cleared last, so any later unbind call hits the guard above.
    this.target = null;
  }
}
