/*
 * Attaches the views of a comment screen to fields of a CommentAct and sends clicks on six of them
 * to its onViewClicked method, then undoes both in unbind. The constructor looks up each view by
 * resource id through the Finder and casts it to the field's type. For clickable views it also
 * keeps the view in a private field so that unbind can remove its listener later. unbind works
 * once per instance; a second call throws because target is cleared at its end.
 */
package com.belrorel.tinyscope.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentAct_ViewBinding<T extends CommentAct> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * These six fields hold only the views that got a click listener, so unbind can detach those
   * listeners; the target never sees these fields.
   */
  private View view2131362518;

  private View view2131362474;

  private View view2131363410;

  private View view2131362652;

  private View view2131363499;

  private View view2131363507;

  /**
   * Each lookup is required: if a view is missing or has the wrong type, the Finder fails here,
   * and the description string only feeds that error message.
   */
  public CommentAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and castView in two steps because the same View is
    // needed for the field, the listener and the private reference; plain fields use
    // findRequiredViewAsType in one step.
    view = finder.findRequiredView(source, R.id.iv_back_activity_comment, "field 'ivBackActivityComment' and method 'onViewClicked'");
    target.ivBackActivityComment = finder.castView(view, R.id.iv_back_activity_comment, "field 'ivBackActivityComment'", ImageView.class);
    view2131362518 = view;
    // The listener captures target, so the view keeps the screen reachable until unbind clears it;
    // the debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked must tell
        // them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleActivityComment = finder.findRequiredViewAsType(source, R.id.tv_title_activity_comment, "field 'tvTitleActivityComment'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_avatar_activity_comment, "field 'ivAvatarActivityComment' and method 'onViewClicked'");
    target.ivAvatarActivityComment = finder.castView(view, R.id.iv_avatar_activity_comment, "field 'ivAvatarActivityComment'", ImageView.class);
    view2131362474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick_name_activity_comment, "field 'tvNickNameActivityComment' and method 'onViewClicked'");
    target.tvNickNameActivityComment = finder.castView(view, R.id.tv_nick_name_activity_comment, "field 'tvNickNameActivityComment'", TextView.class);
    view2131363410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateActivityComment = finder.findRequiredViewAsType(source, R.id.tv_date_activity_comment, "field 'tvDateActivityComment'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_like_activity_comment, "field 'ivLikeActivityComment' and method 'onViewClicked'");
    target.ivLikeActivityComment = finder.castView(view, R.id.iv_like_activity_comment, "field 'ivLikeActivityComment'", ImageView.class);
    view2131362652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLikeCountActivityComment = finder.findRequiredViewAsType(source, R.id.tv_like_count_activity_comment, "field 'tvLikeCountActivityComment'", TextView.class);
    target.tvContentActivityComment = finder.findRequiredViewAsType(source, R.id.tv_content_activity_comment, "field 'tvContentActivityComment'", TextView.class);
    target.rvCommentChildActivityComment = finder.findRequiredViewAsType(source, R.id.rv_comment_child_activity_comment, "field 'rvCommentChildActivityComment'", RecyclerView.class);
    target.srlActivityComment = finder.findRequiredViewAsType(source, R.id.srl_activity_comment, "field 'srlActivityComment'", SmartRefreshLayout.class);
    target.etInputActivityComment = finder.findRequiredViewAsType(source, R.id.et_input_activity_comment, "field 'etInputActivityComment'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_send_comment_activity_comment, "field 'tvSendCommentActivityComment' and method 'onViewClicked'");
    target.tvSendCommentActivityComment = finder.castView(view, R.id.tv_send_comment_activity_comment, "field 'tvSendCommentActivityComment'", TextView.class);
    view2131363499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_source_activity_comment, "field 'tvShowSourceActivityComment' and method 'onViewClicked'");
    target.tvShowSourceActivityComment = finder.castView(view, R.id.tv_show_source_activity_comment, "field 'tvShowSourceActivityComment'", TextView.class);
    view2131363507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading view gets no listener, so unbind only nulls its field.
    target.xlvActivityComment = finder.findRequiredViewAsType(source, R.id.xlv_activity_comment, "field 'xlvActivityComment'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every bound field drops the target's references to the views, so nothing is left
    // pointing at them after the screen is gone.
    target.ivBackActivityComment = null;
    target.tvTitleActivityComment = null;
    target.ivAvatarActivityComment = null;
    target.tvNickNameActivityComment = null;
    target.tvDateActivityComment = null;
    target.ivLikeActivityComment = null;
    target.tvLikeCountActivityComment = null;
    target.tvContentActivityComment = null;
    target.rvCommentChildActivityComment = null;
    target.srlActivityComment = null;
    target.etInputActivityComment = null;
    target.tvSendCommentActivityComment = null;
    target.tvShowSourceActivityComment = null;
    target.xlvActivityComment = null;

    // These six references are all non-null here, because the constructor either sets every one or
    // fails; removing each listener stops clicks from reaching a target that has been unbound.
    view2131362518.setOnClickListener(null);
    view2131362518 = null;
    view2131362474.setOnClickListener(null);
    view2131362474 = null;
    view2131363410.setOnClickListener(null);
    view2131363410 = null;
    view2131362652.setOnClickListener(null);
    view2131362652 = null;
    view2131363499.setOnClickListener(null);
    view2131363499 = null;
    view2131363507.setOnClickListener(null);
    view2131363507 = null;

    // Cleared last, so that a second call trips the guard instead of dereferencing the views that
    // were already nulled.
    this.target = null;
  }
}
