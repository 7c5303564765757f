/*
 * Shows a bottom action sheet for a visitor with a blacklist row and a report row. onCreate
 * chooses the blacklist row's icon and label once, from the flag given to the constructor.
 * onViewClicked dismisses the sheet before forwarding a tap on either row to the callback.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

public class ExpansionVisitorDialog extends Dialog {
    ImageView ivBlacklistDialogExpansionVisitor;
    TextView tvBlacklistDialogExpansionVisitor;
    LinearLayout itemBlacklistDialogExpansionVisitor;
    LinearLayout itemReportProblemDialogExpansionVisitor;
    TextView tvCancelDialogExpansionVisitor;
    private Context context;
    private ExpansionVisitorDialog.OnClickListener listener;
    private boolean isBlacklisted;


    public ExpansionVisitorDialog(Context context, boolean isBlacklisted, ExpansionVisitorDialog.OnClickListener listener) {
        super(context, R.style.ActionSheetDialogTheme);
        this.context = context;
        this.isBlacklisted = isBlacklisted;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_expansion_visitor);
        // Must follow setContentView and come before the flag branch below, which writes to the
        // bound icon and label fields.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Matching the parent's width, wrapping the content's height and using bottom gravity,
        // with no decor padding, pin the sheet across the screen's bottom edge.
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        // The flag is applied only here, once per onCreate; true shows ic_blacklist_remove with
        // text_blacklist_remove, and false shows ic_blacklist_add with text_blacklist.
        if (isBlacklisted) {
            ivBlacklistDialogExpansionVisitor.setImageDrawable(IApp.getResDrawable(R.drawable.ic_blacklist_remove));
            tvBlacklistDialogExpansionVisitor.setText(IApp.getResString(R.string.text_blacklist_remove));
        } else {
            ivBlacklistDialogExpansionVisitor.setImageDrawable(IApp.getResDrawable(R.drawable.ic_blacklist_add));
            tvBlacklistDialogExpansionVisitor.setText(IApp.getResString(R.string.text_blacklist));
        }
    }


    public void onViewClicked(View view) {
        this.dismiss();
        // Only the two action rows have cases, and any other id only dismisses. onBlacklist fires
        // in both flag states and receives no argument, so the caller must already know whether
        // the tap means add or remove.
        switch (view.getId()) {
            case R.id.item_blacklist_dialog_expansion_visitor:
                listener.onBlacklist();
                break;
            case R.id.item_report_problem_dialog_expansion_visitor:
                listener.reportProblem();
                break;

        }
    }

    public interface OnClickListener {
        void reportProblem();

        void onBlacklist();

    }
}
