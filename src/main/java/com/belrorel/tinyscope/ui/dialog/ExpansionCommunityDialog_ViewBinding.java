/*
 * Connects an ExpansionCommunityDialog to its layout. The constructor fills all thirteen view
 * fields from the source. Nine of them, the share, report, blacklist, cancel and remove entries,
 * also get a debouncing click listener that passes the tapped view to the dialog's onViewClicked,
 * which picks the action by view id. Each of those nine views is also kept in a private field so
 * unbind can detach its listener after the dialog's own fields are nulled. unbind may run only
 * once per binding.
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

public class ExpansionCommunityDialog_ViewBinding<T extends ExpansionCommunityDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the view behind itemShareWechatDialogExpansionBottom; this field and the eight below are
   * read only by unbind.
   */
  private View view2131362404;

  /**
   * Each of these fields pairs with one listener set in the constructor and is nulled in unbind
   * right after that listener is removed.
   */
  private View view2131362402;

  private View view2131362406;

  private View view2131362398;

  private View view2131362400;

  private View view2131362376;

  private View view2131362199;

  private View view2131363212;

  private View view2131362375;

  /**
   * target is final so the anonymous listeners can reach it; they keep calling the same dialog
   * until unbind removes them.
   */
  public ExpansionCommunityDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // failed; castView then checks that the view is a LinearLayout.
    view = finder.findRequiredView(source, R.id.item_share_wechat_dialog_expansion_bottom, "field 'itemShareWechatDialogExpansionBottom' and method 'onViewClicked'");
    target.itemShareWechatDialogExpansionBottom = finder.castView(view, R.id.item_share_wechat_dialog_expansion_bottom, "field 'itemShareWechatDialogExpansionBottom'", LinearLayout.class);
    view2131362404 = view;
    // The listeners are identical and all forward to onViewClicked; the id of v, not which
    // listener fired, decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_share_wechat_circle_dialog_expansion_bottom, "field 'itemShareWechatCircleDialogExpansionBottom' and method 'onViewClicked'");
    target.itemShareWechatCircleDialogExpansionBottom = finder.castView(view, R.id.item_share_wechat_circle_dialog_expansion_bottom, "field 'itemShareWechatCircleDialogExpansionBottom'", LinearLayout.class);
    view2131362402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_share_weibo_dialog_expansion_bottom, "field 'itemShareWeiboDialogExpansionBottom' and method 'onViewClicked'");
    target.itemShareWeiboDialogExpansionBottom = finder.castView(view, R.id.item_share_weibo_dialog_expansion_bottom, "field 'itemShareWeiboDialogExpansionBottom'", LinearLayout.class);
    view2131362406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_share_qq_dialog_expansion_bottom, "field 'itemShareQqDialogExpansionBottom' and method 'onViewClicked'");
    target.itemShareQqDialogExpansionBottom = finder.castView(view, R.id.item_share_qq_dialog_expansion_bottom, "field 'itemShareQqDialogExpansionBottom'", LinearLayout.class);
    view2131362398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_share_qq_space_dialog_expansion_bottom, "field 'itemShareQqSpaceDialogExpansionBottom' and method 'onViewClicked'");
    target.itemShareQqSpaceDialogExpansionBottom = finder.castView(view, R.id.item_share_qq_space_dialog_expansion_bottom, "field 'itemShareQqSpaceDialogExpansionBottom'", LinearLayout.class);
    view2131362400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The report item ends in onReportProblem through the id switch in onViewClicked.
    view = finder.findRequiredView(source, R.id.item_report_problem_dialog_expansion_bottom, "field 'itemReportProblemDialogExpansionBottom' and method 'onViewClicked'");
    target.itemReportProblemDialogExpansionBottom = finder.castView(view, R.id.item_report_problem_dialog_expansion_bottom, "field 'itemReportProblemDialogExpansionBottom'", LinearLayout.class);
    view2131362376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The blacklist icon and text get no listener; onCreate sets them to add or remove according
    // to isBlack.
    target.ivBlacklistDialogExpansionBottom = finder.findRequiredViewAsType(source, R.id.iv_blacklist_dialog_expansion_bottom, "field 'ivBlacklistDialogExpansionBottom'", ImageView.class);
    target.tvBlacklistDialogExpansionBottom = finder.findRequiredViewAsType(source, R.id.tv_blacklist_dialog_expansion_bottom, "field 'tvBlacklistDialogExpansionBottom'", TextView.class);
    // The row itself takes the tap and carries the blacklist id that onViewClicked matches to
    // onBlacklist.
    view = finder.findRequiredView(source, R.id.item_blacklist_dialog_expansion_bottom, "field 'itemBlacklistDialogExpansionBottom' and method 'onViewClicked'");
    target.itemBlacklistDialogExpansionBottom = finder.castView(view, R.id.item_blacklist_dialog_expansion_bottom, "field 'itemBlacklistDialogExpansionBottom'", LinearLayout.class);
    view2131362199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel is wired like the others, but onViewClicked has no case for its id, so a tap only
    // dismisses.
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_expansion_bottom, "field 'tvCancelDialogExpansionBottom' and method 'onViewClicked'");
    target.tvCancelDialogExpansionBottom = finder.castView(view, R.id.tv_cancel_dialog_expansion_bottom, "field 'tvCancelDialogExpansionBottom'", TextView.class);
    view2131363212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The normal and mine groups are bound only so onCreate can toggle their visibility; they take
    // no taps themselves.
    target.itemNormalDialogExpansionBottom = finder.findRequiredViewAsType(source, R.id.item_normal_dialog_expansion_bottom, "field 'itemNormalDialogExpansionBottom'", LinearLayout.class);
    // The remove item ends in onRemove through onViewClicked.
    view = finder.findRequiredView(source, R.id.item_remove_dialog_expansion_bottom, "field 'itemRemoveDialogExpansionBottom' and method 'onViewClicked'");
    target.itemRemoveDialogExpansionBottom = finder.castView(view, R.id.item_remove_dialog_expansion_bottom, "field 'itemRemoveDialogExpansionBottom'", LinearLayout.class);
    view2131362375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemMineDialogExpansionBottom = finder.findRequiredViewAsType(source, R.id.item_mine_dialog_expansion_bottom, "field 'itemMineDialogExpansionBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the dialog's references to all thirteen views.
    target.itemShareWechatDialogExpansionBottom = null;
    target.itemShareWechatCircleDialogExpansionBottom = null;
    target.itemShareWeiboDialogExpansionBottom = null;
    target.itemShareQqDialogExpansionBottom = null;
    target.itemShareQqSpaceDialogExpansionBottom = null;
    target.itemReportProblemDialogExpansionBottom = null;
    target.ivBlacklistDialogExpansionBottom = null;
    target.tvBlacklistDialogExpansionBottom = null;
    target.itemBlacklistDialogExpansionBottom = null;
    target.tvCancelDialogExpansionBottom = null;
    target.itemNormalDialogExpansionBottom = null;
    target.itemRemoveDialogExpansionBottom = null;
    target.itemMineDialogExpansionBottom = null;

    // Detaching each listener stops later taps from reaching the dialog through this binding; the
    // field is cleared afterwards.
    view2131362404.setOnClickListener(null);
    view2131362404 = null;
    view2131362402.setOnClickListener(null);
    view2131362402 = null;
    view2131362406.setOnClickListener(null);
    view2131362406 = null;
    view2131362398.setOnClickListener(null);
    view2131362398 = null;
    view2131362400.setOnClickListener(null);
    view2131362400 = null;
    view2131362376.setOnClickListener(null);
    view2131362376 = null;
    view2131362199.setOnClickListener(null);
    view2131362199 = null;
    view2131363212.setOnClickListener(null);
    view2131363212 = null;
    view2131362375.setOnClickListener(null);
    view2131362375 = null;

    // Clearing target last makes it the marker checked at the top of unbind.
    this.target = null;
  }
}
