/*
 * Connects an ExpansionVisitorDialog to the views of its inflated layout and later detaches them
 * again. The constructor looks up five views by id and stores them in the dialog's fields. Three
 * of those views are wired so that a click calls the dialog's onViewClicked with the clicked view,
 * and unbind reverses both steps. The three clickable views are also kept in private fields here,
 * because unbind needs them to clear their listeners after the dialog's own fields are nulled. One
 * instance serves one bind, and a second unbind throws.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ExpansionVisitorDialog_ViewBinding<T extends ExpansionVisitorDialog> implements Unbinder {
    protected T target;

    /**
     * Holds the same view as the dialog's report-problem field so that unbind can still reach it
     * after that field is nulled.
     */
    private View view2131362378;

    private View view2131362200;

    private View view2131363213;

    public ExpansionVisitorDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception quoting this description if the layout lacks the
        // id, so a renamed id shows up at bind time rather than as a later null.
        view = finder.findRequiredView(source, R.id.item_report_problem_dialog_expansion_visitor, "field 'itemReportProblemDialogExpansionVisitor' and method 'onViewClicked'");
        target.itemReportProblemDialogExpansionVisitor = finder.castView(view, R.id.item_report_problem_dialog_expansion_visitor, "field 'itemReportProblemDialogExpansionVisitor'", LinearLayout.class);
        view2131362378 = view;
        // The debouncing listener drops repeated taps that arrive before the first one is handled,
        // then forwards the clicked view to the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_blacklist_dialog_expansion_visitor, "field 'itemBlacklistDialogExpansionVisitor' and method 'onViewClicked'");
        target.itemBlacklistDialogExpansionVisitor = finder.castView(view, R.id.item_blacklist_dialog_expansion_visitor, "field 'itemBlacklistDialogExpansionVisitor'", LinearLayout.class);
        view2131362200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel_dialog_expansion_visitor, "field 'tvCancelDialogExpansionVisitor' and method 'onViewClicked'");
        target.tvCancelDialogExpansionVisitor = finder.castView(view, R.id.tv_cancel_dialog_expansion_visitor, "field 'tvCancelDialogExpansionVisitor'", TextView.class);
        view2131363213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two are bound as plain typed views with no listener, so unbind only nulls them.
        target.ivBlacklistDialogExpansionVisitor = finder.findRequiredViewAsType(source, R.id.iv_blacklist_dialog_expansion_visitor, "field 'ivBlacklistDialogExpansionVisitor'", ImageView.class);
        target.tvBlacklistDialogExpansionVisitor = finder.findRequiredViewAsType(source, R.id.tv_blacklist_dialog_expansion_visitor, "field 'tvBlacklistDialogExpansionVisitor'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat call finds target already null and throws here instead of touching the cleared
        // view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemReportProblemDialogExpansionVisitor = null;
        target.itemBlacklistDialogExpansionVisitor = null;
        target.tvCancelDialogExpansionVisitor = null;
        target.ivBlacklistDialogExpansionVisitor = null;
        target.tvBlacklistDialogExpansionVisitor = null;

        // Each anonymous listener captured target, so removing the listeners releases the views'
        // hold on the dialog.
        view2131362378.setOnClickListener(null);
        view2131362378 = null;
        view2131362200.setOnClickListener(null);
        view2131362200 = null;
        view2131363213.setOnClickListener(null);
        view2131363213 = null;

        this.target = null;
    }
}
