/*
 * Fills the view fields of a LanguageSettingAct and routes clicks on its back icon and three
 * language rows to onViewClicked; unbind undoes this. Each clickable view is found, cast, stored
 * in a private field and given a debouncing listener. The three tick icons are found and cast in
 * one step with no listener, since the activity only shows or hides them. unbind must run at most
 * once: after it nulls target, a further call throws IllegalStateException.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class LanguageSettingAct_ViewBinding<T extends LanguageSettingAct> implements Unbinder {
  /**
   * Cleared at the end of unbind; null marks the bindings as released.
   */
  protected T target;

  /**
   * Held so unbind can take the listener off this view; the three fields below serve the same
   * purpose for the language rows.
   */
  private View view2131362536;

  private View view2131362410;

  private View view2131362267;

  private View view2131362316;

  public LanguageSettingAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description text names the field and method, so a required view absent from source fails
    // with a message pointing at them.
    view = finder.findRequiredView(source, R.id.iv_back_activity_language_setting, "field 'ivBackActivityLanguageSetting' and method 'onViewClicked'");
    target.ivBackActivityLanguageSetting = finder.castView(view, R.id.iv_back_activity_language_setting, "field 'ivBackActivityLanguageSetting'", ImageView.class);
    view2131362536 = view;
    // Every listener in this class forwards to the same onViewClicked, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain typed lookup: the tick gets no listener, so nothing needs to be remembered for
    // unbind.
    target.ivTickSimpleChineseActivityLanguageSetting = finder.findRequiredViewAsType(source, R.id.iv_tick_simple_chinese_activity_language_setting, "field 'ivTickSimpleChineseActivityLanguageSetting'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_simple_chinese_activity_language_setting, "field 'itemSimpleChineseActivityLanguageSetting' and method 'onViewClicked'");
    target.itemSimpleChineseActivityLanguageSetting = finder.castView(view, R.id.item_simple_chinese_activity_language_setting, "field 'itemSimpleChineseActivityLanguageSetting'", RelativeLayout.class);
    view2131362410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTickEnglishActivityLanguageSetting = finder.findRequiredViewAsType(source, R.id.iv_tick_english_activity_language_setting, "field 'ivTickEnglishActivityLanguageSetting'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_english_activity_language_setting, "field 'itemEnglishActivityLanguageSetting' and method 'onViewClicked'");
    target.itemEnglishActivityLanguageSetting = finder.castView(view, R.id.item_english_activity_language_setting, "field 'itemEnglishActivityLanguageSetting'", RelativeLayout.class);
    view2131362267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTickJapaneseActivityLanguageSetting = finder.findRequiredViewAsType(source, R.id.iv_tick_japanese_activity_language_setting, "field 'ivTickJapaneseActivityLanguageSetting'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_japanese_activity_language_setting, "field 'itemJapaneseActivityLanguageSetting' and method 'onViewClicked'");
    target.itemJapaneseActivityLanguageSetting = finder.castView(view, R.id.item_japanese_activity_language_setting, "field 'itemJapaneseActivityLanguageSetting'", RelativeLayout.class);
    view2131362316 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields ends its references to these views.
    target.ivBackActivityLanguageSetting = null;
    target.ivTickSimpleChineseActivityLanguageSetting = null;
    target.itemSimpleChineseActivityLanguageSetting = null;
    target.ivTickEnglishActivityLanguageSetting = null;
    target.itemEnglishActivityLanguageSetting = null;
    target.ivTickJapaneseActivityLanguageSetting = null;
    target.itemJapaneseActivityLanguageSetting = null;

    // Detaching each listener also ends the anonymous listener's hold on target.
    view2131362536.setOnClickListener(null);
    view2131362536 = null;
    view2131362410.setOnClickListener(null);
    view2131362410 = null;
    view2131362267.setOnClickListener(null);
    view2131362267 = null;
    view2131362316.setOnClickListener(null);
    view2131362316 = null;

    this.target = null;
  }
}
