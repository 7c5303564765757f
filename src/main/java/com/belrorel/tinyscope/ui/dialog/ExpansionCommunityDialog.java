/*
 * Shows a full-width action sheet at the bottom of the screen. isMine chooses between an owner
 * group and a normal group of actions. In the normal group, isBlack labels the blacklist entry as
 * add or remove. ButterKnife fills the view fields in onCreate and sends each clickable item to
 * onViewClicked, which closes the sheet and calls the matching OnClickListener method.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

/**
 * description ：社区拓展对话框
 */
public class ExpansionCommunityDialog extends Dialog {

    LinearLayout itemShareWechatDialogExpansionBottom;
    LinearLayout itemShareWechatCircleDialogExpansionBottom;
    LinearLayout itemShareWeiboDialogExpansionBottom;
    LinearLayout itemShareQqDialogExpansionBottom;
    LinearLayout itemShareQqSpaceDialogExpansionBottom;
    LinearLayout itemReportProblemDialogExpansionBottom;
    ImageView ivBlacklistDialogExpansionBottom;
    TextView tvBlacklistDialogExpansionBottom;
    LinearLayout itemBlacklistDialogExpansionBottom;
    TextView tvCancelDialogExpansionBottom;
    LinearLayout itemNormalDialogExpansionBottom;
    LinearLayout itemRemoveDialogExpansionBottom;
    LinearLayout itemMineDialogExpansionBottom;

    private Context context;
    /**
     * Gets one callback per tapped action; it is not called for cancel or for a tap outside.
     */
    private ExpansionCommunityDialog.OnClickListener listener;
    /**
     * Both flags are read only in onCreate, so the layout is fixed when the sheet is first
     * created.
     */
    private boolean isMine = false;
    private boolean isBlack = false;

    /**
     * onBlacklist fires for both add and remove; the dialog passes nothing, so the caller must
     * tell them apart from its own state.
     */
    public interface OnClickListener {
        void onShareWechat();

        void onShareWechatCircle();

        void onShareWeibo();

        void onShareQQ();

        void onShareQQSpace();

        void onRemove();

        void onReportProblem();

        void onBlacklist();
    }

    public ExpansionCommunityDialog(Context context, boolean isMine, boolean isBlack, ExpansionCommunityDialog.OnClickListener onClickListener) {
        super(context, R.style.ActionSheetDialogTheme);
        this.context = context;
        this.isMine = isMine;
        this.isBlack = isBlack;
        this.listener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_expansion_community);
        ButterKnife.bind(this);
        // A tap outside closes the sheet without calling the listener.
        setCanceledOnTouchOutside(true);
        //加载window布局大小
        Window window = getWindow();
        // Zero decor padding lets the MATCH_PARENT width below reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            /*调整屏幕大小*/
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        //初始化UI
        if (isMine) {
            itemMineDialogExpansionBottom.setVisibility(View.VISIBLE);
            itemNormalDialogExpansionBottom.setVisibility(View.GONE);
        } else {
            itemMineDialogExpansionBottom.setVisibility(View.GONE);
            itemNormalDialogExpansionBottom.setVisibility(View.VISIBLE);
            // isBlack matters only in this not-mine branch; when isMine is set it has no visible
            // effect.
            if (isBlack) {
                ivBlacklistDialogExpansionBottom.setImageDrawable(IApp.getResDrawable(R.drawable.ic_blacklist_remove));
                tvBlacklistDialogExpansionBottom.setText(IApp.getResString(R.string.text_blacklist_remove));
            } else {
                ivBlacklistDialogExpansionBottom.setImageDrawable(IApp.getResDrawable(R.drawable.ic_blacklist_add));
                tvBlacklistDialogExpansionBottom.setText(IApp.getResString(R.string.text_blacklist));
            }
        }
    }

    public void onViewClicked(View view) {
        // Dismisses before dispatching, so the sheet is closed even if the callback opens another
        // screen or throws. Cancel and any unlisted id fall to default and only close it.
        this.dismiss();
        switch (view.getId()) {
            case R.id.item_share_wechat_dialog_expansion_bottom:
                listener.onShareWechat();
                break;
            case R.id.item_share_wechat_circle_dialog_expansion_bottom:
                listener.onShareWechatCircle();
                break;
            case R.id.item_share_weibo_dialog_expansion_bottom:
                listener.onShareWeibo();
                break;
            case R.id.item_share_qq_dialog_expansion_bottom:
                listener.onShareQQ();
                break;
            case R.id.item_share_qq_space_dialog_expansion_bottom:
                listener.onShareQQSpace();
                break;
            case R.id.item_report_problem_dialog_expansion_bottom:
                listener.onReportProblem();
                break;
            case R.id.item_blacklist_dialog_expansion_bottom:
                listener.onBlacklist();
                break;
            case R.id.item_remove_dialog_expansion_bottom:
                listener.onRemove();
                break;
            default:
                break;
        }
    }
}
