/*
 * Connects the eight rows of ExpansionTweetDialog's layout to the dialog. The constructor handles
 * the rows in a fixed order, each with the same three steps: look the view up by id in source,
 * store it in both the dialog's field and this binding, and attach a debounced listener that
 * forwards to onViewClicked. unbind undoes this by clearing the dialog's fields first, then
 * detaching and dropping each stored view, and it may run only once.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ExpansionTweetDialog_ViewBinding<T extends ExpansionTweetDialog> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the binding as cleared.
   */
  protected T target;

  /**
   * Each stored view mirrors one dialog field, so unbind can still reach it to remove the listener
   * after that field is nulled.
   */
  private View shareWechatView;

  private View shareWechatCircleView;

  private View shareWeiboView;

  private View shareQqView;

  private View shareQqSpaceView;

  private View pasteLinkView;

  private View reportProblemView;

  private View cancelView;

  public ExpansionTweetDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and the onViewClicked method in that failure message.
    view = finder.findRequiredView(source, R.id.item_share_wechat_dialog_expansion_recommend_bottom, "field 'itemShareWechatDialogExpansionRecommendBottom' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned, and fails with
    // the field name otherwise.
    target.itemShareWechatDialogExpansionRecommendBottom = finder.castView(view, R.id.item_share_wechat_dialog_expansion_recommend_bottom, "field 'itemShareWechatDialogExpansionRecommendBottom'", LinearLayout.class);
    shareWechatView = view;
    // Debouncing ignores clicks arriving too soon after one already handled, so a quick double tap
    // reaches onViewClicked and the share callback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_share_wechat_circle_dialog_expansion_recommend_bottom, "field 'itemShareWechatCircleDialogExpansionRecommendBottom' and method 'onViewClicked'");
    target.itemShareWechatCircleDialogExpansionRecommendBottom = finder.castView(view, R.id.item_share_wechat_circle_dialog_expansion_recommend_bottom, "field 'itemShareWechatCircleDialogExpansionRecommendBottom'", LinearLayout.class);
    shareWechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_share_weibo_dialog_expansion_recommend_bottom, "field 'itemShareWeiboDialogExpansionRecommendBottom' and method 'onViewClicked'");
    target.itemShareWeiboDialogExpansionRecommendBottom = finder.castView(view, R.id.item_share_weibo_dialog_expansion_recommend_bottom, "field 'itemShareWeiboDialogExpansionRecommendBottom'", LinearLayout.class);
    shareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_share_qq_dialog_expansion_recommend_bottom, "field 'itemShareQqDialogExpansionRecommendBottom' and method 'onViewClicked'");
    target.itemShareQqDialogExpansionRecommendBottom = finder.castView(view, R.id.item_share_qq_dialog_expansion_recommend_bottom, "field 'itemShareQqDialogExpansionRecommendBottom'", LinearLayout.class);
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_share_qq_space_dialog_expansion_recommend_bottom, "field 'itemShareQqSpaceDialogExpansionRecommendBottom' and method 'onViewClicked'");
    target.itemShareQqSpaceDialogExpansionRecommendBottom = finder.castView(view, R.id.item_share_qq_space_dialog_expansion_recommend_bottom, "field 'itemShareQqSpaceDialogExpansionRecommendBottom'", LinearLayout.class);
    shareQqSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The paste-link row follows the same lookup and listener steps as the share rows; only its
    // id, field and stored view differ.
    view = finder.findRequiredView(source, R.id.item_paste_link_dialog_expansion_recommend_bottom, "field 'itemPasteLinkDialogExpansionRecommendBottom' and method 'onViewClicked'");
    target.itemPasteLinkDialogExpansionRecommendBottom = finder.castView(view, R.id.item_paste_link_dialog_expansion_recommend_bottom, "field 'itemPasteLinkDialogExpansionRecommendBottom'", LinearLayout.class);
    pasteLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The report-problem row is the last of the seven that onViewClicked maps to a callback.
    view = finder.findRequiredView(source, R.id.item_report_problem_dialog_expansion_recommend_bottom, "field 'itemReportProblemDialogExpansionRecommendBottom' and method 'onViewClicked'");
    target.itemReportProblemDialogExpansionRecommendBottom = finder.castView(view, R.id.item_report_problem_dialog_expansion_recommend_bottom, "field 'itemReportProblemDialogExpansionRecommendBottom'", LinearLayout.class);
    reportProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel row is a TextView, unlike the LinearLayout action rows; its clicks still go to
    // onViewClicked, which only dismisses for this id.
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog_expansion_bottom, "field 'tvCancelDialogExpansionBottom' and method 'onViewClicked'");
    target.tvCancelDialogExpansionBottom = finder.castView(view, R.id.tv_cancel_dialog_expansion_bottom, "field 'tvCancelDialogExpansionBottom'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time hits this check, since the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the dialog's fields releases its references to the views; any later use of these
    // fields would throw.
    target.itemShareWechatDialogExpansionRecommendBottom = null;
    target.itemShareWechatCircleDialogExpansionRecommendBottom = null;
    target.itemShareWeiboDialogExpansionRecommendBottom = null;
    target.itemShareQqDialogExpansionRecommendBottom = null;
    target.itemShareQqSpaceDialogExpansionRecommendBottom = null;
    target.itemPasteLinkDialogExpansionRecommendBottom = null;
    target.itemReportProblemDialogExpansionRecommendBottom = null;
    target.tvCancelDialogExpansionBottom = null;

    // Each listener is removed before the view reference is dropped, because after that the view
    // could no longer be reached.
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareWechatCircleView.setOnClickListener(null);
    shareWechatCircleView = null;
    shareWeiboView.setOnClickListener(null);
    shareWeiboView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareQqSpaceView.setOnClickListener(null);
    shareQqSpaceView = null;
    pasteLinkView.setOnClickListener(null);
    pasteLinkView = null;
    reportProblemView.setOnClickListener(null);
    reportProblemView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
