/*
 * Shows a bottom action sheet for a community item: the viewer's own item offers only remove, and
 * any other item offers report and a blacklist toggle. onCreate inflates and binds the rows, sizes
 * the window and applies the two flags. onViewClicked is reached through the click listeners the
 * binding attaches; it dismisses the sheet and forwards the tapped row to the callback.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

public class ExpansionCommunityForeignDialog extends Dialog {
    TextView tvReportDialogExpansionBottom;
    TextView tvBlacklistDialogExpansionBottom;
    TextView tvRemoveDialogExpansionBottom;
    TextView tvCancelDialogExpansionBottom;
    private Context context;
    private OnClickListener listener;
    private boolean isMine;
    private boolean isBlack;


    public ExpansionCommunityForeignDialog(Context context, boolean isMine, boolean isBlack, OnClickListener listener) {
        super(context, R.style.ActionSheetDialogTheme);
        this.context = context;
        this.isMine = isMine;
        this.isBlack = isBlack;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_expansion_community_foreign);
        // Fills the TextView fields from the inflated layout, so it must follow setContentView and
        // come before the visibility calls below, which would otherwise hit null fields.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full width, content height and bottom gravity, together with the zero decor padding
        // above, make the sheet span the screen edge to edge along its bottom.
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        // isBlack is read only when isMine is false; e.g. isMine false and isBlack true shows
        // report plus the blacklist row labelled with text_blacklist_remove.
        if (isMine) {
            tvRemoveDialogExpansionBottom.setVisibility(View.VISIBLE);
            tvBlacklistDialogExpansionBottom.setVisibility(View.GONE);
            tvReportDialogExpansionBottom.setVisibility(View.GONE);
        } else {
            tvRemoveDialogExpansionBottom.setVisibility(View.GONE);
            tvBlacklistDialogExpansionBottom.setVisibility(View.VISIBLE);
            tvReportDialogExpansionBottom.setVisibility(View.VISIBLE);
            if (isBlack) {
                tvBlacklistDialogExpansionBottom.setText(IApp.getResString(R.string.text_blacklist_remove));
            } else {
                tvBlacklistDialogExpansionBottom.setText(IApp.getResString(R.string.text_blacklist));
            }
        }
    }

    public void onViewClicked(View view) {
        this.dismiss();
        // Dismissal comes first, so each callback runs with the sheet already closed; the cancel
        // row, or any id without a case, only dismisses.
        switch (view.getId()) {
            case R.id.tv_report_dialog_expansion_bottom:
                listener.onReportProblem();
                break;
            case R.id.tv_blacklist_dialog_expansion_bottom:
                listener.onBlacklist();
                break;
            case R.id.tv_remove_dialog_expansion_bottom:
                listener.onRemove();
                break;

        }
    }

    public interface OnClickListener {
        void onReportProblem();

        void onBlacklist();

        void onRemove();

    }
}
