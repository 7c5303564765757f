/*
 * Binds HomeSearchResultInputDialog's text field, search label and search icon from its layout,
 * and sends clicks on the label and icon to the dialog's onViewClicked. The text field gets no
 * listener. The two clickable views are also held privately so that unbind can strip their
 * listeners after nulling the dialog's fields. unbind then clears target, and any further call
 * throws IllegalStateException.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class HomeSearchResultInputDialog_ViewBinding<T extends HomeSearchResultInputDialog> implements Unbinder {
    protected T target;

    private View view2131363497;

    private View view2131362706;

    public HomeSearchResultInputDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.etSearchDialogInputHomeSearchResult = finder.findRequiredViewAsType(source, R.id.et_search_dialog_input_home_search_result, "field 'etSearchDialogInputHomeSearchResult'", EditText.class);
        // The view is looked up untyped first so the same reference can be stored and given a
        // listener; castView then checks that it is a TextView.
        view = finder.findRequiredView(source, R.id.tv_search_dialog_input_home_search_result, "field 'tvSearchDialogInputHomeSearchResult' and method 'onViewClicked'");
        target.tvSearchDialogInputHomeSearchResult = finder.castView(view, R.id.tv_search_dialog_input_home_search_result, "field 'tvSearchDialogInputHomeSearchResult'", TextView.class);
        view2131363497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search_dialog_input_home_search_result, "field 'ivSearchDialogInputHomeSearchResult' and method 'onViewClicked'");
        target.ivSearchDialogInputHomeSearchResult = finder.castView(view, R.id.iv_search_dialog_input_home_search_result, "field 'ivSearchDialogInputHomeSearchResult'", ImageView.class);
        view2131362706 = view;
        // Both listeners end in the same handler, which treats either id as a search trigger.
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

        target.etSearchDialogInputHomeSearchResult = null;
        target.tvSearchDialogInputHomeSearchResult = null;
        target.ivSearchDialogInputHomeSearchResult = null;

        // Detaching the listeners drops their hold on target, which each anonymous listener
        // captured.
        view2131363497.setOnClickListener(null);
        view2131363497 = null;
        view2131362706.setOnClickListener(null);
        view2131362706 = null;

        this.target = null;
    }
}
