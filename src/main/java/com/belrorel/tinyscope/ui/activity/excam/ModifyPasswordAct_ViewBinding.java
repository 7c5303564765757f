/*
 * Looks up ModifyPasswordAct's views in the given source, stores them in the activity's fields and
 * routes clicks on the back icon and the submit text to onViewClicked. All binding happens in the
 * constructor. unbind later clears the fields and listeners, and can run only once.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ModifyPasswordAct_ViewBinding<T extends ModifyPasswordAct> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131362550;

    private View view2131363512;

    public ModifyPasswordAct_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks this id, and the quoted text names the field and
        // method in that error, so a layout missing the view fails at bind time rather than on
        // first use.
        view = finder.findRequiredView(source, R.id.iv_back_activity_modify_password, "field 'ivBackActivityModifyPassword' and method 'onViewClicked'");
        target.ivBackActivityModifyPassword = finder.castView(view, R.id.iv_back_activity_modify_password, "field 'ivBackActivityModifyPassword'", ImageView.class);
        view2131362550 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap on submit starts one version lookup, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and type-checked in a single call.
        target.etRePasswordActivityModifyPassword = finder.findRequiredViewAsType(source, R.id.et_re_password_activity_modify_password, "field 'etRePasswordActivityModifyPassword'", EditText.class);
        target.etPasswordActivityModifyPassword = finder.findRequiredViewAsType(source, R.id.et_password_activity_modify_password, "field 'etPasswordActivityModifyPassword'", EditText.class);
        view = finder.findRequiredView(source, R.id.tv_submit_activity_modify_password, "field 'tvSubmitActivityModifyPassword' and method 'onViewClicked'");
        target.tvSubmitActivityModifyPassword = finder.castView(view, R.id.tv_submit_activity_modify_password, "field 'tvSubmitActivityModifyPassword'", TextView.class);
        view2131363512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvErrorActivityModifyPassword = finder.findRequiredViewAsType(source, R.id.tv_error_activity_modify_password, "field 'tvErrorActivityModifyPassword'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBackActivityModifyPassword = null;
        target.etRePasswordActivityModifyPassword = null;
        target.etPasswordActivityModifyPassword = null;
        target.tvSubmitActivityModifyPassword = null;
        target.tvErrorActivityModifyPassword = null;

        // Each listener captures target; detaching them stops clicks after unbind from reaching
        // onViewClicked, whose fields are now null.
        view2131362550.setOnClickListener(null);
        view2131362550 = null;
        view2131363512.setOnClickListener(null);
        view2131363512 = null;

        this.target = null;
    }
}
