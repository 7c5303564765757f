/*
 * Connects the views of a LoginAct to its fields and click handler, and later releases them. The
 * constructor looks up each required view in source through the Finder and writes it into the
 * matching field of target. For every clickable view it also keeps its own reference in a private
 * View field and attaches a debouncing listener that passes the click to target.onViewClicked.
 * unbind must run once after that: it nulls the target's fields, removes each listener so the
 * views stop pointing back at the activity, and finally clears target. Construct, then unbind
 * exactly once, is the only order the code supports.
 */
package com.belrorel.tinyscope.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

/**
 * T is bounded by LoginAct, so a subclass can be bound too. The constructor writes target's fields
 * directly, so those fields must stay non-private and reachable from this package.
 */
public class LoginAct_ViewBinding<T extends LoginAct> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind; unbind tests it to reject a
   * second call.
   */
  protected T target;

  /**
   * Each View field kept here belongs to exactly one view that got a click listener. unbind needs
   * these references to remove the listeners, because by then it has already nulled the target's
   * fields.
   */
  private View view2131362537;

  private View view2131363348;

  private View view2131363390;

  private View view2131363393;

  private View view2131363476;

  private View view2131362767;

  private View view2131362695;

  private View view2131362768;

  private View view2131362663;

  private View view2131362646;

  private View view2131362635;

  /**
   * source is the object the Finder searches. The first required view that is missing or has the
   * wrong type makes the Finder throw with the quoted description, and every field after that
   * point stays unbound.
   */
  public LoginAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every clickable view: the view is found untyped, cast for the target's field, and
    // then kept for unbind.
    View view;
    // The description names both the field and onViewClicked, so an error for a missing view
    // points at both of its uses.
    view = finder.findRequiredView(source, R.id.iv_back_activity_login, "field 'ivBackActivityLogin' and method 'onViewClicked'");
    target.ivBackActivityLogin = finder.castView(view, R.id.iv_back_activity_login, "field 'ivBackActivityLogin'", ImageView.class);
    view2131362537 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once. The anonymous class captures target, which is why
    // unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, so onViewClicked has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // The two input fields get no listener, so one typed lookup is enough and no reference is kept
    // for unbind.
    target.etMobileActivityLogin = finder.findRequiredViewAsType(source, R.id.et_mobile_activity_login, "field 'etMobileActivityLogin'", EditText.class);
    target.etPasswordActivityLogin = finder.findRequiredViewAsType(source, R.id.et_password_activity_login, "field 'etPasswordActivityLogin'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_forgot_password_activity_login, "field 'tvForgotPasswordActivityLogin' and method 'onViewClicked'");
    target.tvForgotPasswordActivityLogin = finder.castView(view, R.id.tv_forgot_password_activity_login, "field 'tvForgotPasswordActivityLogin'", TextView.class);
    view2131363348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_activity_login, "field 'tvLoginActivityLogin' and method 'onViewClicked'");
    target.tvLoginActivityLogin = finder.castView(view, R.id.tv_login_activity_login, "field 'tvLoginActivityLogin'", TextView.class);
    view2131363390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_verification_activity_login, "field 'tvLoginVerificationActivityLogin' and method 'onViewClicked'");
    target.tvLoginVerificationActivityLogin = finder.castView(view, R.id.tv_login_verification_activity_login, "field 'tvLoginVerificationActivityLogin'", TextView.class);
    view2131363393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_activity_login, "field 'tvRegisterActivityLogin' and method 'onViewClicked'");
    target.tvRegisterActivityLogin = finder.castView(view, R.id.tv_register_activity_login, "field 'tvRegisterActivityLogin'", TextView.class);
    view2131363476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechat_activity_login, "field 'ivWechatActivityLogin' and method 'onViewClicked'");
    target.ivWechatActivityLogin = finder.castView(view, R.id.iv_wechat_activity_login, "field 'ivWechatActivityLogin'", ImageView.class);
    view2131362767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qq_activity_login, "field 'ivQqActivityLogin' and method 'onViewClicked'");
    target.ivQqActivityLogin = finder.castView(view, R.id.iv_qq_activity_login, "field 'ivQqActivityLogin'", ImageView.class);
    view2131362695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weibo_activity_login, "field 'ivWeiboActivityLogin' and method 'onViewClicked'");
    target.ivWeiboActivityLogin = finder.castView(view, R.id.iv_weibo_activity_login, "field 'ivWeiboActivityLogin'", ImageView.class);
    view2131362768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This container only fills a field and gets no listener, so nothing is kept for unbind.
    target.itemLoginCnActivityLogin = finder.findRequiredViewAsType(source, R.id.item_login_cn_activity_login, "field 'itemLoginCnActivityLogin'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_line_activity_login, "field 'ivLineActivityLogin' and method 'onViewClicked'");
    target.ivLineActivityLogin = finder.castView(view, R.id.iv_line_activity_login, "field 'ivLineActivityLogin'", ImageView.class);
    view2131362663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_google_activity_login, "field 'ivGoogleActivityLogin' and method 'onViewClicked'");
    target.ivGoogleActivityLogin = finder.castView(view, R.id.iv_google_activity_login, "field 'ivGoogleActivityLogin'", ImageView.class);
    view2131362646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_facebook_activity_login, "field 'ivFacebookActivityLogin' and method 'onViewClicked'");
    target.ivFacebookActivityLogin = finder.castView(view, R.id.iv_facebook_activity_login, "field 'ivFacebookActivityLogin'", ImageView.class);
    view2131362635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup. If it succeeds, every field of target is set before the activity
    // uses any of them.
    target.itemLoginEnActivityLogin = finder.findRequiredViewAsType(source, R.id.item_login_en_activity_login, "field 'itemLoginEnActivityLogin'", LinearLayout.class);
  }

  /**
   * Nulls the target's fields first and then detaches the listeners through the separately kept
   * references.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, instead of dereferencing View fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityLogin = null;
    target.etMobileActivityLogin = null;
    target.etPasswordActivityLogin = null;
    target.tvForgotPasswordActivityLogin = null;
    target.tvLoginActivityLogin = null;
    target.tvLoginVerificationActivityLogin = null;
    target.tvRegisterActivityLogin = null;
    target.ivWechatActivityLogin = null;
    target.ivQqActivityLogin = null;
    target.ivWeiboActivityLogin = null;
    target.itemLoginCnActivityLogin = null;
    target.ivLineActivityLogin = null;
    target.ivGoogleActivityLogin = null;
    target.ivFacebookActivityLogin = null;
    target.itemLoginEnActivityLogin = null;

    // Setting the listener to null drops the anonymous listener and the target it captured, so a
    // view that outlives the activity no longer keeps it reachable.
    view2131362537.setOnClickListener(null);
    view2131362537 = null;
    view2131363348.setOnClickListener(null);
    view2131363348 = null;
    view2131363390.setOnClickListener(null);
    view2131363390 = null;
    view2131363393.setOnClickListener(null);
    view2131363393 = null;
    view2131363476.setOnClickListener(null);
    view2131363476 = null;
    view2131362767.setOnClickListener(null);
    view2131362767 = null;
    view2131362695.setOnClickListener(null);
    view2131362695 = null;
    view2131362768.setOnClickListener(null);
    view2131362768 = null;
    view2131362663.setOnClickListener(null);
    view2131362663 = null;
    view2131362646.setOnClickListener(null);
    view2131362646 = null;
    view2131362635.setOnClickListener(null);
    view2131362635 = null;

    // Cleared last, because this is the value the guard above checks.
    this.target = null;
  }
}
