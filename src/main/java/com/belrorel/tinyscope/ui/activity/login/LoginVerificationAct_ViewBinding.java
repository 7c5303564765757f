/*
 * Connects the views of the verification screen to a LoginVerificationAct and releases them again.
 * The constructor finds six required views in source and writes each into the activity's field.
 * For the back, send and login views it also keeps a private reference and sets a debouncing
 * listener that passes the click to onViewClicked. unbind must be called exactly once: it nulls
 * the activity's fields, removes the three listeners so they stop holding the activity, and then
 * clears target.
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

public class LoginVerificationAct_ViewBinding<T extends LoginVerificationAct> implements Unbinder {
  protected T target;

  /**
   * Only the three clickable views are kept here, because unbind still needs them after the
   * target's fields are nulled.
   */
  private View view2131362538;

  private View view2131363502;

  private View view2131363391;

  /**
   * Any missing or wrongly typed view makes the Finder throw, so the layout must contain all six
   * ids.
   */
  public LoginVerificationAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back_activity_login_verification, "field 'ivBackActivityLoginVerification' and method 'onViewClicked'");
    target.ivBackActivityLoginVerification = finder.castView(view, R.id.iv_back_activity_login_verification, "field 'ivBackActivityLoginVerification'", ImageView.class);
    view2131362538 = view;
    // Taps that arrive before the main thread re-enables the listener are dropped, so a burst of
    // taps produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input fields need no listener, so a single typed lookup is enough and nothing is kept.
    target.etMobileActivityLoginVerification = finder.findRequiredViewAsType(source, R.id.et_mobile_activity_login_verification, "field 'etMobileActivityLoginVerification'", EditText.class);
    target.etVerificationActivityLoginVerification = finder.findRequiredViewAsType(source, R.id.et_verification_activity_login_verification, "field 'etVerificationActivityLoginVerification'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_send_verification_activity_login_verification, "field 'tvSendVerificationActivityLoginVerification' and method 'onViewClicked'");
    target.tvSendVerificationActivityLoginVerification = finder.castView(view, R.id.tv_send_verification_activity_login_verification, "field 'tvSendVerificationActivityLoginVerification'", TextView.class);
    view2131363502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_activity_login_verification, "field 'tvLoginActivityLoginVerification' and method 'onViewClicked'");
    target.tvLoginActivityLoginVerification = finder.castView(view, R.id.tv_login_activity_login_verification, "field 'tvLoginActivityLoginVerification'", TextView.class);
    view2131363391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and with no listener. The activity's showLoading relies on this field, which is
    // null until this line runs.
    target.tvErrorActivityLoginVerification = finder.findRequiredViewAsType(source, R.id.tv_error_activity_login_verification, "field 'tvErrorActivityLoginVerification'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second call, which would otherwise reach the already nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityLoginVerification = null;
    target.etMobileActivityLoginVerification = null;
    target.etVerificationActivityLoginVerification = null;
    target.tvSendVerificationActivityLoginVerification = null;
    target.tvLoginActivityLoginVerification = null;
    target.tvErrorActivityLoginVerification = null;

    // Removing the listener drops the target it captured, so the activity can be collected even if
    // the view lives on.
    view2131362538.setOnClickListener(null);
    view2131362538 = null;
    view2131363502.setOnClickListener(null);
    view2131363502 = null;
    view2131363391.setOnClickListener(null);
    view2131363391 = null;

    this.target = null;
  }
}
