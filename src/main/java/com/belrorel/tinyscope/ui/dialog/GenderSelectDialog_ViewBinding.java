/*
 * Fills GenderSelectDialog's four view fields from its layout and routes clicks on the male and
 * female rows to the dialog's onViewClicked. Each tick image is bound as a plain typed view. Each
 * row is looked up, cast to FrameLayout and given a debouncing click listener, then remembered
 * privately so that unbind can detach it. unbind nulls the dialog's fields, removes the two
 * listeners and clears target, which makes a second call throw.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class GenderSelectDialog_ViewBinding<T extends GenderSelectDialog> implements Unbinder {
    protected T target;

    private View view2131362331;

    private View view2131362279;

    public GenderSelectDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType checks both that the view is present and that it is an ImageView,
        // and throws if either check fails.
        target.ivMaleTickDialogGenderSelect = finder.findRequiredViewAsType(source, R.id.iv_male_tick_dialog_gender_select, "field 'ivMaleTickDialogGenderSelect'", ImageView.class);
        view = finder.findRequiredView(source, R.id.item_male_dialog_gender_select, "field 'itemMaleDialogGenderSelect' and method 'onViewClicked'");
        target.itemMaleDialogGenderSelect = finder.castView(view, R.id.item_male_dialog_gender_select, "field 'itemMaleDialogGenderSelect'", FrameLayout.class);
        view2131362331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures target, so it keeps the dialog reachable until unbind
                // removes it.
                target.onViewClicked(p0);
            }
        });
        target.ivFemaleTickDialogGenderSelect = finder.findRequiredViewAsType(source, R.id.iv_female_tick_dialog_gender_select, "field 'ivFemaleTickDialogGenderSelect'", ImageView.class);
        view = finder.findRequiredView(source, R.id.item_female_dialog_gender_select, "field 'itemFemaleDialogGenderSelect' and method 'onViewClicked'");
        target.itemFemaleDialogGenderSelect = finder.castView(view, R.id.item_female_dialog_gender_select, "field 'itemFemaleDialogGenderSelect'", FrameLayout.class);
        view2131362279 = view;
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

        target.ivMaleTickDialogGenderSelect = null;
        target.itemMaleDialogGenderSelect = null;
        target.ivFemaleTickDialogGenderSelect = null;
        target.itemFemaleDialogGenderSelect = null;

        // Uses the privately kept references, because the dialog's own fields were already set to
        // null above.
        view2131362331.setOnClickListener(null);
        view2131362331 = null;
        view2131362279.setOnClickListener(null);
        view2131362279 = null;

        this.target = null;
    }
}
