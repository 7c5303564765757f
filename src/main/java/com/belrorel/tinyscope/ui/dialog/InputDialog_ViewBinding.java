/*
 * Binds InputDialog's title, text field and both buttons from its layout, and routes clicks on the
 * two buttons to the dialog's onViewClicked. The title and field are plain typed lookups. Each
 * button is found, cast to TextView, remembered here and given a debouncing listener. unbind nulls
 * the four fields, removes both listeners through the remembered views and clears target, so a
 * repeat call throws.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class InputDialog_ViewBinding<T extends InputDialog> implements Unbinder {
    protected T target;

    private View view2131363407;

    private View view2131363461;

    public InputDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.tvTitleDialogInput = finder.findRequiredViewAsType(source, R.id.tv_title_dialog_input, "field 'tvTitleDialogInput'", TextView.class);
        target.etInputDialogInput = finder.findRequiredViewAsType(source, R.id.et_input_dialog_input, "field 'etInputDialogInput'", EditText.class);
        // This description string appears in the exception thrown when the layout lacks the id.
        view = finder.findRequiredView(source, R.id.tv_negative_dialog_input, "field 'tvNegativeDialogInput' and method 'onViewClicked'");
        target.tvNegativeDialogInput = finder.castView(view, R.id.tv_negative_dialog_input, "field 'tvNegativeDialogInput'", TextView.class);
        view2131363407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_positive_dialog_input, "field 'tvPositiveDialogInput' and method 'onViewClicked'");
        target.tvPositiveDialogInput = finder.castView(view, R.id.tv_positive_dialog_input, "field 'tvPositiveDialogInput'", TextView.class);
        view2131363461 = view;
        // Negative and positive share one handler, which branches on the clicked view's id.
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

        target.tvTitleDialogInput = null;
        target.etInputDialogInput = null;
        target.tvNegativeDialogInput = null;
        target.tvPositiveDialogInput = null;

        // The dialog's fields are null by now, so only these private references can reach the
        // buttons.
        view2131363407.setOnClickListener(null);
        view2131363407 = null;
        view2131363461.setOnClickListener(null);
        view2131363461 = null;

        this.target = null;
    }
}
