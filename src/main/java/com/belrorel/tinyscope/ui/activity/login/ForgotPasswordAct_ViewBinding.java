/*
 * Looks up each view of the forgot-password layout from source and assigns it to the matching
 * field of the activity. Clicks on the back icon, the send-code text and the submit text are
 * routed to onViewClicked. Those three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind then clears every view field and the target, and it may run only
 * once.
 */
package com.belrorel.tinyscope.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ForgotPasswordAct_ViewBinding<T extends ForgotPasswordAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  private View ivBackListenerView;

  private View tvSendVerificationListenerView;

  private View tvLoginListenerView;

  public ForgotPasswordAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error. castView then checks that the view really is an
    // ImageView.
    view = finder.findRequiredView(source, R.id.iv_back_activity_forgot_password, "field 'ivBackActivityForgotPassword' and method 'onViewClicked'");
    target.ivBackActivityForgotPassword = finder.castView(view, R.id.iv_back_activity_forgot_password, "field 'ivBackActivityForgotPassword'", ImageView.class);
    ivBackListenerView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched and
    // re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.etMobileActivityForgotPassword = finder.findRequiredViewAsType(source, R.id.et_mobile_activity_forgot_password, "field 'etMobileActivityForgotPassword'", EditText.class);
    target.etVerificationActivityForgotPassword = finder.findRequiredViewAsType(source, R.id.et_verification_activity_forgot_password, "field 'etVerificationActivityForgotPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_send_verification_activity_forgot_password, "field 'tvSendVerificationActivityForgotPassword' and method 'onViewClicked'");
    target.tvSendVerificationActivityForgotPassword = finder.castView(view, R.id.tv_send_verification_activity_forgot_password, "field 'tvSendVerificationActivityForgotPassword'", TextView.class);
    tvSendVerificationListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordActivityForgotPassword = finder.findRequiredViewAsType(source, R.id.et_password_activity_forgot_password, "field 'etPasswordActivityForgotPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_login_activity_forgot_password, "field 'tvLoginActivityForgotPassword' and method 'onViewClicked'");
    target.tvLoginActivityForgotPassword = finder.castView(view, R.id.tv_login_activity_forgot_password, "field 'tvLoginActivityForgotPassword'", TextView.class);
    tvLoginListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvErrorActivityForgotPassword = finder.findRequiredViewAsType(source, R.id.tv_error_activity_forgot_password, "field 'tvErrorActivityForgotPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before the null listener fields below would throw a less clear
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityForgotPassword = null;
    target.etMobileActivityForgotPassword = null;
    target.etVerificationActivityForgotPassword = null;
    target.tvSendVerificationActivityForgotPassword = null;
    target.etPasswordActivityForgotPassword = null;
    target.tvLoginActivityForgotPassword = null;
    target.tvErrorActivityForgotPassword = null;

    // Detaching the listeners keeps a click after unbind from reaching onViewClicked while its
    // view fields are already null.
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
    tvSendVerificationListenerView.setOnClickListener(null);
    tvSendVerificationListenerView = null;
    tvLoginListenerView.setOnClickListener(null);
    tvLoginListenerView = null;

    this.target = null;
  }
}
