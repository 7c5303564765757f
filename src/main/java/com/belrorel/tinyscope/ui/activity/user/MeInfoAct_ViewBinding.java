/*
 * Connects MeInfoAct to its layout through ButterKnife. The constructor looks up each view by id
 * in source, casts it into the activity's matching field, and gives the back icon, the six rows
 * and the save text a listener that forwards to onViewClicked. Those eight clickable views are
 * also kept in private fields so unbind can detach their listeners. Lookups run in layout order
 * and stop at the first missing view. unbind nulls the fourteen activity fields, removes the
 * listeners and drops its own references, and it may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T lets a subclass of MeInfoAct be bound by the same code; target is the instance whose fields
 * are set here and cleared in unbind.
 */
public class MeInfoAct_ViewBinding<T extends MeInfoAct> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View itemAvatarView;

  private View itemNickNameView;

  private View itemGenderView;

  private View itemBirthdayView;

  private View itemProfessionView;

  private View itemDescriptionView;

  /**
   * Kept only so unbind can remove its click listener; the activity has no field for the save
   * view.
   */
  private View saveView;

  public MeInfoAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // absent, so a layout without this view fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.iv_back_activity_me_info, "field 'ivBackActivityMeInfo' and method 'onViewClicked'");
    // castView throws an IllegalStateException if the found view is not an ImageView.
    target.ivBackActivityMeInfo = finder.castView(view, R.id.iv_back_activity_me_info, "field 'ivBackActivityMeInfo'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open two dialogs or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and
    // attaches no listener.
    target.ivAvatarActivityMeInfo = finder.findRequiredViewAsType(source, R.id.iv_avatar_activity_me_info, "field 'ivAvatarActivityMeInfo'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_avatar_activity_me_info, "field 'itemAvatarActivityMeInfo' and method 'onViewClicked'");
    target.itemAvatarActivityMeInfo = finder.castView(view, R.id.item_avatar_activity_me_info, "field 'itemAvatarActivityMeInfo'", FrameLayout.class);
    itemAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickNameActivityMeInfo = finder.findRequiredViewAsType(source, R.id.tv_nick_name_activity_me_info, "field 'tvNickNameActivityMeInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_nick_name_activity_me_info, "field 'itemNickNameActivityMeInfo' and method 'onViewClicked'");
    target.itemNickNameActivityMeInfo = finder.castView(view, R.id.item_nick_name_activity_me_info, "field 'itemNickNameActivityMeInfo'", FrameLayout.class);
    itemNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGenderActivityMeInfo = finder.findRequiredViewAsType(source, R.id.tv_gender_activity_me_info, "field 'tvGenderActivityMeInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_gender_activity_me_info, "field 'itemGenderActivityMeInfo' and method 'onViewClicked'");
    target.itemGenderActivityMeInfo = finder.castView(view, R.id.item_gender_activity_me_info, "field 'itemGenderActivityMeInfo'", FrameLayout.class);
    itemGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthdayActivityMeInfo = finder.findRequiredViewAsType(source, R.id.tv_birthday_activity_me_info, "field 'tvBirthdayActivityMeInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_birthday_activity_me_info, "field 'itemBirthdayActivityMeInfo' and method 'onViewClicked'");
    target.itemBirthdayActivityMeInfo = finder.castView(view, R.id.item_birthday_activity_me_info, "field 'itemBirthdayActivityMeInfo'", FrameLayout.class);
    itemBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProfessionActivityMeInfo = finder.findRequiredViewAsType(source, R.id.tv_profession_activity_me_info, "field 'tvProfessionActivityMeInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_profession_activity_me_info, "field 'itemProfessionActivityMeInfo' and method 'onViewClicked'");
    target.itemProfessionActivityMeInfo = finder.castView(view, R.id.item_profession_activity_me_info, "field 'itemProfessionActivityMeInfo'", FrameLayout.class);
    itemProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescriptionActivityMeInfo = finder.findRequiredViewAsType(source, R.id.tv_description_activity_me_info, "field 'tvDescriptionActivityMeInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_description_activity_me_info, "field 'itemDescriptionActivityMeInfo' and method 'onViewClicked'");
    target.itemDescriptionActivityMeInfo = finder.castView(view, R.id.item_description_activity_me_info, "field 'itemDescriptionActivityMeInfo'", FrameLayout.class);
    itemDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlActivityMeInfo = finder.findRequiredViewAsType(source, R.id.srl_activity_me_info, "field 'srlActivityMeInfo'", SmartRefreshLayout.class);
    // The save text is looked up only for its click, so its description names just the method and
    // no activity field receives it.
    view = finder.findRequiredView(source, R.id.tv_save_activity_me_info, "method 'onViewClicked'");
    saveView = view;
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
    // target is nulled at the end of this method, so a second unbind throws here instead of
    // touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, code in MeInfoAct that touches these fields gets null, which showLoading and
    // dismissLoading catch.
    target.ivBackActivityMeInfo = null;
    target.ivAvatarActivityMeInfo = null;
    target.itemAvatarActivityMeInfo = null;
    target.tvNickNameActivityMeInfo = null;
    target.itemNickNameActivityMeInfo = null;
    target.tvGenderActivityMeInfo = null;
    target.itemGenderActivityMeInfo = null;
    target.tvBirthdayActivityMeInfo = null;
    target.itemBirthdayActivityMeInfo = null;
    target.tvProfessionActivityMeInfo = null;
    target.itemProfessionActivityMeInfo = null;
    target.tvDescriptionActivityMeInfo = null;
    target.itemDescriptionActivityMeInfo = null;
    target.srlActivityMeInfo = null;

    // Each listener holds the target through its enclosing scope, so the listeners are removed
    // before the views are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    itemAvatarView.setOnClickListener(null);
    itemAvatarView = null;
    itemNickNameView.setOnClickListener(null);
    itemNickNameView = null;
    itemGenderView.setOnClickListener(null);
    itemGenderView = null;
    itemBirthdayView.setOnClickListener(null);
    itemBirthdayView = null;
    itemProfessionView.setOnClickListener(null);
    itemProfessionView = null;
    itemDescriptionView.setOnClickListener(null);
    itemDescriptionView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
