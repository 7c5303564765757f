/*
 * Connects the activity's @BindView fields and onViewClicked to views in its layout. The
 * constructor finds each required view through the Finder and casts it to its field's type. For
 * the nine clickable views, it also keeps the view in a private field and sets a debouncing
 * listener that forwards to onViewClicked. unbind does the reverse: it nulls every bound field,
 * removes each stored listener and drops the target, so a second unbind throws.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

/**
 * The type parameter T lets the binding keep the target as its exact type, so the listeners can
 * call onViewClicked on it.
 */
public class MeInfoRegisterAct_ViewBinding<T extends MeInfoRegisterAct> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; unbind checks it to refuse a second
   * call.
   */
  protected T target;

  /**
   * Keeps the back view so unbind can remove its listener; each of the other eight view fields
   * does the same for one clickable view.
   */
  private View view2131362544;

  private View view2131362195;

  private View view2131362342;

  private View view2131362291;

  private View view2131362198;

  private View view2131362369;

  private View view2131362255;

  private View view2131363492;

  private View view2131363508;

  public MeInfoRegisterAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the id is missing from the layout,
    // so a missing view fails at bind time instead of at first click.
    view = finder.findRequiredView(source, R.id.iv_back_activity_me_info_register, "field 'ivBackActivityMeInfoRegister' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before assigning the field.
    target.ivBackActivityMeInfoRegister = finder.castView(view, R.id.iv_back_activity_me_info_register, "field 'ivBackActivityMeInfoRegister'", ImageView.class);
    view2131362544 = view;
    // The debouncing listener ignores a repeat click until its reset runs, so a fast double tap
    // reaches onViewClicked only once and opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar image is only looked up and cast; it gets no listener because the click is taken
    // by the avatar row around it.
    target.ivAvatarActivityMeInfoRegister = finder.findRequiredViewAsType(source, R.id.iv_avatar_activity_me_info_register, "field 'ivAvatarActivityMeInfoRegister'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_avatar_activity_me_info_register, "field 'itemAvatarActivityMeInfoRegister' and method 'onViewClicked'");
    target.itemAvatarActivityMeInfoRegister = finder.castView(view, R.id.item_avatar_activity_me_info_register, "field 'itemAvatarActivityMeInfoRegister'", FrameLayout.class);
    view2131362195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickNameActivityMeInfoRegister = finder.findRequiredViewAsType(source, R.id.tv_nick_name_activity_me_info_register, "field 'tvNickNameActivityMeInfoRegister'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_nick_name_activity_me_info_register, "field 'itemNickNameActivityMeInfoRegister' and method 'onViewClicked'");
    target.itemNickNameActivityMeInfoRegister = finder.castView(view, R.id.item_nick_name_activity_me_info_register, "field 'itemNickNameActivityMeInfoRegister'", FrameLayout.class);
    view2131362342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGenderActivityMeInfoRegister = finder.findRequiredViewAsType(source, R.id.tv_gender_activity_me_info_register, "field 'tvGenderActivityMeInfoRegister'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_gender_activity_me_info_register, "field 'itemGenderActivityMeInfoRegister' and method 'onViewClicked'");
    target.itemGenderActivityMeInfoRegister = finder.castView(view, R.id.item_gender_activity_me_info_register, "field 'itemGenderActivityMeInfoRegister'", FrameLayout.class);
    view2131362291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthdayActivityMeInfoRegister = finder.findRequiredViewAsType(source, R.id.tv_birthday_activity_me_info_register, "field 'tvBirthdayActivityMeInfoRegister'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_birthday_activity_me_info_register, "field 'itemBirthdayActivityMeInfoRegister' and method 'onViewClicked'");
    target.itemBirthdayActivityMeInfoRegister = finder.castView(view, R.id.item_birthday_activity_me_info_register, "field 'itemBirthdayActivityMeInfoRegister'", FrameLayout.class);
    view2131362198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProfessionActivityMeInfoRegister = finder.findRequiredViewAsType(source, R.id.tv_profession_activity_me_info_register, "field 'tvProfessionActivityMeInfoRegister'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_profession_activity_me_info_register, "field 'itemProfessionActivityMeInfoRegister' and method 'onViewClicked'");
    target.itemProfessionActivityMeInfoRegister = finder.castView(view, R.id.item_profession_activity_me_info_register, "field 'itemProfessionActivityMeInfoRegister'", FrameLayout.class);
    view2131362369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescriptionActivityMeInfoRegister = finder.findRequiredViewAsType(source, R.id.tv_description_activity_me_info_register, "field 'tvDescriptionActivityMeInfoRegister'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_description_activity_me_info_register, "field 'itemDescriptionActivityMeInfoRegister' and method 'onViewClicked'");
    target.itemDescriptionActivityMeInfoRegister = finder.castView(view, R.id.item_description_activity_me_info_register, "field 'itemDescriptionActivityMeInfoRegister'", FrameLayout.class);
    view2131362255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and skip are TextViews but take clicks like the rows, through the same onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_save_activity_me_info_register, "field 'tvSaveActivityMeInfoRegister' and method 'onViewClicked'");
    target.tvSaveActivityMeInfoRegister = finder.castView(view, R.id.tv_save_activity_me_info_register, "field 'tvSaveActivityMeInfoRegister'", TextView.class);
    view2131363492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_skip_activity_me_info_register, "field 'tvSkipActivityMeInfoRegister' and method 'onViewClicked'");
    target.tvSkipActivityMeInfoRegister = finder.castView(view, R.id.tv_skip_activity_me_info_register, "field 'tvSkipActivityMeInfoRegister'", TextView.class);
    view2131363508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error label is bound last and gets no listener; the activity only shows or hides it.
    target.tvErrorActivityMeInfoRegister = finder.findRequiredViewAsType(source, R.id.tv_error_activity_me_info_register, "field 'tvErrorActivityMeInfoRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be freed with the layout even while the activity object is
    // still referenced.
    target.ivBackActivityMeInfoRegister = null;
    target.ivAvatarActivityMeInfoRegister = null;
    target.itemAvatarActivityMeInfoRegister = null;
    target.tvNickNameActivityMeInfoRegister = null;
    target.itemNickNameActivityMeInfoRegister = null;
    target.tvGenderActivityMeInfoRegister = null;
    target.itemGenderActivityMeInfoRegister = null;
    target.tvBirthdayActivityMeInfoRegister = null;
    target.itemBirthdayActivityMeInfoRegister = null;
    target.tvProfessionActivityMeInfoRegister = null;
    target.itemProfessionActivityMeInfoRegister = null;
    target.tvDescriptionActivityMeInfoRegister = null;
    target.itemDescriptionActivityMeInfoRegister = null;
    target.tvSaveActivityMeInfoRegister = null;
    target.tvSkipActivityMeInfoRegister = null;
    target.tvErrorActivityMeInfoRegister = null;

    // Each listener holds the target, so removing it breaks the view's link to the activity before
    // the stored view is dropped.
    view2131362544.setOnClickListener(null);
    view2131362544 = null;
    view2131362195.setOnClickListener(null);
    view2131362195 = null;
    view2131362342.setOnClickListener(null);
    view2131362342 = null;
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
    view2131362198.setOnClickListener(null);
    view2131362198 = null;
    view2131362369.setOnClickListener(null);
    view2131362369 = null;
    view2131362255.setOnClickListener(null);
    view2131362255 = null;
    view2131363492.setOnClickListener(null);
    view2131363492 = null;
    view2131363508.setOnClickListener(null);
    view2131363508 = null;

    // Clearing the target marks this binding as used up for the check at the top of unbind.
    this.target = null;
  }
}
