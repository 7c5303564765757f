/*
 * Binds MessageFm's views with ButterKnife. The constructor finds each view by id in the source,
 * stores it in the fragment's field, and gives four of them click listeners that forward to
 * onViewClicked. unbind reverses this by clearing the fields and detaching those listeners, and
 * each binding can be released once.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFm_ViewBinding<T extends MessageFm> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also kept here so unbind can remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View ivMessagePrivateView;

  private View ivMessageLikeView;

  private View ivMessageCommentView;

  private View itemMessageOfficialView;

  @UiThread
  public MessageFm_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws when the id is missing from the layout or the view has the wrong
    // type, and the quoted field name appears in the message. A layout mismatch therefore fails at
    // bind time.
    target.itemHeaderFragmentMessage = finder.findRequiredViewAsType(source, R.id.item_header_fragment_message, "field 'itemHeaderFragmentMessage'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_message_private_fragment_message, "field 'ivMessagePrivateFragmentMessage' and method 'onViewClicked'");
    target.ivMessagePrivateFragmentMessage = finder.castView(view, R.id.iv_message_private_fragment_message, "field 'ivMessagePrivateFragmentMessage'", ImageView.class);
    ivMessagePrivateView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message_like_fragment_message, "field 'ivMessageLikeFragmentMessage' and method 'onViewClicked'");
    target.ivMessageLikeFragmentMessage = finder.castView(view, R.id.iv_message_like_fragment_message, "field 'ivMessageLikeFragmentMessage'", ImageView.class);
    ivMessageLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message_comment_fragment_message, "field 'ivMessageCommentFragmentMessage' and method 'onViewClicked'");
    target.ivMessageCommentFragmentMessage = finder.castView(view, R.id.iv_message_comment_fragment_message, "field 'ivMessageCommentFragmentMessage'", ImageView.class);
    ivMessageCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMessageOfficialFragmentMessage = finder.findRequiredViewAsType(source, R.id.iv_message_official_fragment_message, "field 'ivMessageOfficialFragmentMessage'", ImageView.class);
    target.tvContentMessageOfficialFragmentMessage = finder.findRequiredViewAsType(source, R.id.tv_content_message_official_fragment_message, "field 'tvContentMessageOfficialFragmentMessage'", TextView.class);
    // The official row is wired the same way; its id is the one onViewClicked checks before
    // opening the login-gated feedback screen.
    view = finder.findRequiredView(source, R.id.item_message_official_fragment_message, "field 'itemMessageOfficialFragmentMessage' and method 'onViewClicked'");
    target.itemMessageOfficialFragmentMessage = finder.castView(view, R.id.item_message_official_fragment_message, "field 'itemMessageOfficialFragmentMessage'", LinearLayout.class);
    itemMessageOfficialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvFragmentMessage = finder.findRequiredViewAsType(source, R.id.rv_fragment_message, "field 'rvFragmentMessage'", RecyclerView.class);
    target.srlFragmentMessage = finder.findRequiredViewAsType(source, R.id.srl_fragment_message, "field 'srlFragmentMessage'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemHeaderFragmentMessage = null;
    target.ivMessagePrivateFragmentMessage = null;
    target.ivMessageLikeFragmentMessage = null;
    target.ivMessageCommentFragmentMessage = null;
    target.ivMessageOfficialFragmentMessage = null;
    target.tvContentMessageOfficialFragmentMessage = null;
    target.itemMessageOfficialFragmentMessage = null;
    target.rvFragmentMessage = null;
    target.srlFragmentMessage = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // anonymous listeners that reference the fragment.
    ivMessagePrivateView.setOnClickListener(null);
    ivMessagePrivateView = null;
    ivMessageLikeView.setOnClickListener(null);
    ivMessageLikeView = null;
    ivMessageCommentView.setOnClickListener(null);
    ivMessageCommentView = null;
    itemMessageOfficialView.setOnClickListener(null);
    itemMessageOfficialView = null;

    this.target = null;
  }
}
