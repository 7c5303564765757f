/*
 * Finds ModifyWifiChannelAct's views in the given source, stores them in the activity's fields and
 * routes clicks on the back icon and the submit text to onViewClicked. Everything is bound in the
 * constructor, and unbind reverses it once.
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

public class ModifyWifiChannelAct_ViewBinding<T extends ModifyWifiChannelAct> implements Unbinder {
    protected T target;

    /**
     * The two clickable views, kept so unbind can detach their listeners.
     */
    private View view2131362549;

    private View view2131363511;

    public ModifyWifiChannelAct_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method if the layout lacks
        // this id, so a missing view is caught at bind time.
        view = finder.findRequiredView(source, R.id.iv_back_activity_modify_channel, "field 'ivBackActivityModifyChannel' and method 'onViewClicked'");
        target.ivBackActivityModifyChannel = finder.castView(view, R.id.iv_back_activity_modify_channel, "field 'ivBackActivityModifyChannel'", ImageView.class);
        view2131362549 = view;
        // Debouncing drops a second tap that arrives before the first is handled, so a quick
        // double tap opens the confirmation dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The channel input and the error view have no click handling, so they are only found and
        // type-checked.
        target.etChannelActivityModifyChannel = finder.findRequiredViewAsType(source, R.id.et_channel_activity_modify_channel, "field 'etChannelActivityModifyChannel'", EditText.class);
        target.tvErrorActivityModifyChannel = finder.findRequiredViewAsType(source, R.id.tv_error_activity_modify_channel, "field 'tvErrorActivityModifyChannel'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_submit_activity_modify_channel, "field 'tvSubmitActivityModifyChannel' and method 'onViewClicked'");
        target.tvSubmitActivityModifyChannel = finder.castView(view, R.id.tv_submit_activity_modify_channel, "field 'tvSubmitActivityModifyChannel'", TextView.class);
        view2131363511 = view;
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
        // Calling unbind twice throws, because the first call ends by nulling target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBackActivityModifyChannel = null;
        target.etChannelActivityModifyChannel = null;
        target.tvErrorActivityModifyChannel = null;
        target.tvSubmitActivityModifyChannel = null;

        // Detaching the listeners stops clicks after unbind from reaching onViewClicked, whose
        // view fields are now null.
        view2131362549.setOnClickListener(null);
        view2131362549 = null;
        view2131363511.setOnClickListener(null);
        view2131363511 = null;

        this.target = null;
    }
}
