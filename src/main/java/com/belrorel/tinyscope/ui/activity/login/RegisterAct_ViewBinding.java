/*
 * Binds the register screen's views to fields of a RegisterAct and routes clicks on three of them
 * to its onViewClicked. The constructor looks up each view by id in the source, casts it to its
 * widget type and stores it on the target. The back icon, the send-verification text and the
 * register text also get a debouncing click listener and are kept in private fields. unbind undoes
 * all of this, so it must come after the constructor and can run only once.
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

public class RegisterAct_ViewBinding<T extends RegisterAct> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  private View ivBackActivityRegisterView;

  private View tvSendVerificationView;

  private View tvRegisterView;

  public RegisterAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string if the id is absent,
    // so every listed view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back_activity_register, "field 'ivBackActivityRegister' and method 'onViewClicked'");
    target.ivBackActivityRegister = finder.castView(view, R.id.iv_back_activity_register, "field 'ivBackActivityRegister'", ImageView.class);
    ivBackActivityRegisterView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has
    // finished dispatching, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields need no listener, so each is looked up and cast in one call and no
    // reference is kept here.
    target.etMobileActivityRegister = finder.findRequiredViewAsType(source, R.id.et_mobile_activity_register, "field 'etMobileActivityRegister'", EditText.class);
    target.etVerificationActivityRegister = finder.findRequiredViewAsType(source, R.id.et_verification_activity_register, "field 'etVerificationActivityRegister'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_send_verification_activity_register, "field 'tvSendVerificationActivityRegister' and method 'onViewClicked'");
    target.tvSendVerificationActivityRegister = finder.castView(view, R.id.tv_send_verification_activity_register, "field 'tvSendVerificationActivityRegister'", TextView.class);
    tvSendVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordActivityRegister = finder.findRequiredViewAsType(source, R.id.et_password_activity_register, "field 'etPasswordActivityRegister'", EditText.class);
    target.etPasswordAgainActivityRegister = finder.findRequiredViewAsType(source, R.id.et_password_again_activity_register, "field 'etPasswordAgainActivityRegister'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_register_activity_register, "field 'tvRegisterActivityRegister' and method 'onViewClicked'");
    target.tvRegisterActivityRegister = finder.castView(view, R.id.tv_register_activity_register, "field 'tvRegisterActivityRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvErrorActivityRegister = finder.findRequiredViewAsType(source, R.id.tv_error_activity_register, "field 'tvErrorActivityRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityRegister = null;
    target.etMobileActivityRegister = null;
    target.etVerificationActivityRegister = null;
    target.tvSendVerificationActivityRegister = null;
    target.etPasswordActivityRegister = null;
    target.etPasswordAgainActivityRegister = null;
    target.tvRegisterActivityRegister = null;
    target.tvErrorActivityRegister = null;

    // Listeners are detached through the kept view references so the views stop holding the
    // anonymous listeners, which capture target.
    ivBackActivityRegisterView.setOnClickListener(null);
    ivBackActivityRegisterView = null;
    tvSendVerificationView.setOnClickListener(null);
    tvSendVerificationView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    this.target = null;
  }
}
