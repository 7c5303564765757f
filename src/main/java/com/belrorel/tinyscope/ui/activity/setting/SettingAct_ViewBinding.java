/*
 * Connects SettingAct to its layout. The constructor looks up each required view in the source,
 * stores it in the activity's field, and gives thirteen clickable views a debounced listener that
 * forwards to onViewClicked. unbind() reverses this by nulling the activity's view fields, then
 * the listeners, then the target, so it works only once. The constructor must run before any of
 * the activity's view fields are read.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

/**
 * Generic in T, so a subclass of SettingAct can be bound with the same code. The fields it writes
 * must not be private.
 */
public class SettingAct_ViewBinding<T extends SettingAct> implements Unbinder {
  /**
   * Null after unbind(), and that null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Holds each view that got a listener. They are kept here because two of them have no field on
   * the activity, and unbind() must still detach them.
   */
  private View view2131296510;

  private View view2131296529;

  private View view2131296552;

  private View view2131296445;

  private View view2131296536;

  private View view2131296548;

  private View view2131296535;

  private View view2131296447;

  private View view2131296588;

  private View view2131296532;

  private View view2131296531;

  private View view2131296528;

  private View view2131296593;

  /**
   * Views are looked up in source, which the Finder interprets. The text argument names the field
   * or method and appears in the error if the view is absent.
   */
  public SettingAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null. If the layout lacks any of these ids,
    // binding stops at the first missing view and leaves the target partly filled.
    view = finder.findRequiredView(source, R.id.iv_back_activity_setting, "field 'ivBackActivitySetting' and method 'onViewClicked'");
    // castView checks the found view against the field type. Changing the layout element's class
    // without changing the field makes binding fail here.
    target.ivBackActivitySetting = finder.castView(view, R.id.iv_back_activity_setting, "field 'ivBackActivitySetting'", ImageView.class);
    view2131296510 = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has re-enabled
    // clicks after the previous one. Fast double taps on these rows therefore trigger at most one
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id, and every listener
        // below does the same.
        target.onViewClicked(p0);
      }
    });
    // Each row repeats the same steps: find, cast, remember, listen. Only the id, the field and
    // the field type change.
    view = finder.findRequiredView(source, R.id.item_language_setting_activity_setting, "field 'itemLanguageSettingActivitySetting' and method 'onViewClicked'");
    target.itemLanguageSettingActivitySetting = finder.castView(view, R.id.item_language_setting_activity_setting, "field 'itemLanguageSettingActivitySetting'", RelativeLayout.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_help_activity_setting, "field 'itemHelpActivitySetting' and method 'onViewClicked'");
    target.itemHelpActivitySetting = finder.castView(view, R.id.item_help_activity_setting, "field 'itemHelpActivitySetting'", RelativeLayout.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_blacklist_setting_activity_setting, "field 'itemBlacklistSettingActivitySetting' and method 'onViewClicked'");
    target.itemBlacklistSettingActivitySetting = finder.castView(view, R.id.item_blacklist_setting_activity_setting, "field 'itemBlacklistSettingActivitySetting'", RelativeLayout.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text-only views get no listener, so they are found and cast in one call and kept in no view
    // field here.
    target.tvVersionNameActivitySetting = finder.findRequiredViewAsType(source, R.id.tv_version_name_activity_setting, "field 'tvVersionNameActivitySetting'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_check_update_activity_setting, "field 'itemCheckUpdateActivitySetting' and method 'onViewClicked'");
    target.itemCheckUpdateActivitySetting = finder.castView(view, R.id.item_check_update_activity_setting, "field 'itemCheckUpdateActivitySetting'", RelativeLayout.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_feedback_activity_setting, "field 'itemFeedbackActivitySetting' and method 'onViewClicked'");
    target.itemFeedbackActivitySetting = finder.castView(view, R.id.item_feedback_activity_setting, "field 'itemFeedbackActivitySetting'", RelativeLayout.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_otg_activity_setting, "field 'itemOtgActivitySetting' and method 'onViewClicked'");
    target.itemOtgActivitySetting = finder.castView(view, R.id.item_otg_activity_setting, "field 'itemOtgActivitySetting'", RelativeLayout.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCacheSizeActivitySetting = finder.findRequiredViewAsType(source, R.id.tv_cache_size_activity_setting, "field 'tvCacheSizeActivitySetting'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_clean_cache_activity_setting, "field 'itemCleanCacheActivitySetting' and method 'onViewClicked'");
    target.itemCleanCacheActivitySetting = finder.castView(view, R.id.item_clean_cache_activity_setting, "field 'itemCleanCacheActivitySetting'", RelativeLayout.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout_activity_setting, "field 'tvLogoutActivitySetting' and method 'onViewClicked'");
    target.tvLogoutActivitySetting = finder.castView(view, R.id.tv_logout_activity_setting, "field 'tvLogoutActivitySetting'", TextView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_service_agreement_activity_setting, "field 'itemServiceAgreementActivitySetting' and method 'onViewClicked'");
    target.itemServiceAgreementActivitySetting = finder.castView(view, R.id.item_service_agreement_activity_setting, "field 'itemServiceAgreementActivitySetting'", FrameLayout.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_privacy_policy_activity_setting, "field 'itemPrivacyPolicyActivitySetting' and method 'onViewClicked'");
    target.itemPrivacyPolicyActivitySetting = finder.castView(view, R.id.item_privacy_policy_activity_setting, "field 'itemPrivacyPolicyActivitySetting'", FrameLayout.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has no field on the activity, so only its listener is attached. The same holds for
    // the firmware row below.
    view = finder.findRequiredView(source, R.id.item_community_guidelines_activity_setting, "method 'onViewClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_firmware_activity_setting, "method 'onViewClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the activity from holding its views after unbind. Calling a
    // method on one of them afterwards throws NullPointerException.
    target.ivBackActivitySetting = null;
    target.itemLanguageSettingActivitySetting = null;
    target.itemHelpActivitySetting = null;
    target.itemBlacklistSettingActivitySetting = null;
    target.tvVersionNameActivitySetting = null;
    target.itemCheckUpdateActivitySetting = null;
    target.itemFeedbackActivitySetting = null;
    target.itemOtgActivitySetting = null;
    target.tvCacheSizeActivitySetting = null;
    target.itemCleanCacheActivitySetting = null;
    target.tvLogoutActivitySetting = null;
    target.itemServiceAgreementActivitySetting = null;
    target.itemPrivacyPolicyActivitySetting = null;

    // Removing each listener drops the reference from the view back to the target, so the views no
    // longer reach the activity through their listeners.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;

    // Cleared last, after every view reference, so a throw during the steps above leaves target
    // set.
    this.target = null;
  }
}
