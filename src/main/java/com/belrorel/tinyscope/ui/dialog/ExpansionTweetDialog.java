/*
 * Shows a bottom action sheet of seven share and report rows for a post, plus a cancel row.
 * onCreate inflates the layout, binds the row fields and sizes the window. onViewClicked is
 * reached through the listeners the binding attaches to every row; it dismisses the sheet and maps
 * the tapped row's id to one of the seven callbacks.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class ExpansionTweetDialog extends Dialog {
    LinearLayout itemShareWechatDialogExpansionRecommendBottom;
    LinearLayout itemShareWechatCircleDialogExpansionRecommendBottom;
    LinearLayout itemShareWeiboDialogExpansionRecommendBottom;
    LinearLayout itemShareQqDialogExpansionRecommendBottom;
    LinearLayout itemShareQqSpaceDialogExpansionRecommendBottom;
    LinearLayout itemPasteLinkDialogExpansionRecommendBottom;
    LinearLayout itemReportProblemDialogExpansionRecommendBottom;
    TextView tvCancelDialogExpansionBottom;
    private Context context;
    /**
     * Called after dismissal for each of the seven action rows, with no null check, so it must be
     * set before any of them is tapped.
     */
    private OnClickListener listener;


    public ExpansionTweetDialog(Context context, OnClickListener listener) {
        super(context, R.style.ActionSheetDialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_expansion_recommend_bottom);
        // Must follow setContentView, since the row fields are looked up in the inflated content.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full width, content height and bottom gravity, with the zero decor padding above, anchor
        // the sheet along the screen's bottom edge.
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }


    public void onViewClicked(View view) {
        this.dismiss();
        // There is one case per callback. The cancel row shares its id with
        // ExpansionCommunityForeignDialog's layout but has no case here, so tapping it, or any
        // unmatched id, only dismisses.
        switch (view.getId()) {
            case R.id.item_share_wechat_dialog_expansion_recommend_bottom:
                listener.onShareWechat();
                break;
            case R.id.item_share_wechat_circle_dialog_expansion_recommend_bottom:
                listener.onShareWechatCircle();
                break;
            case R.id.item_share_weibo_dialog_expansion_recommend_bottom:
                listener.onShareWeibo();
                break;
            case R.id.item_share_qq_dialog_expansion_recommend_bottom:
                listener.onShareQQ();
                break;
            case R.id.item_share_qq_space_dialog_expansion_recommend_bottom:
                listener.onShareQQSpace();
                break;
            case R.id.item_paste_link_dialog_expansion_recommend_bottom:
                listener.onPasteLink();
                break;
            case R.id.item_report_problem_dialog_expansion_recommend_bottom:
                listener.onReportProblem();
                break;
        }
    }

    /**
     * Each method matches exactly one row id in onViewClicked; implementers receive no view or
     * position, only which action was chosen.
     */
    public interface OnClickListener {
        void onShareWechat();

        void onShareWechatCircle();

        void onShareWeibo();

        void onShareQQ();

        void onShareQQSpace();

        void onPasteLink();

        void onReportProblem();

    }
}
