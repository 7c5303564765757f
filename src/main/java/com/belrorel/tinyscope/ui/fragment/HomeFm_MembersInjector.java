/*
 * Fills the four @Inject fields of a HomeFm from Dagger providers. injectMembers asks each
 * provider for a value and hands it to a static setter that assigns the field directly. The static
 * setters can also be called on their own with a ready value.
 */
package com.belrorel.tinyscope.ui.fragment;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.models.singleton.BannerBean;
import com.belrorel.tinyscope.mvp.fm.homeFm.HomeFmContract;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call gets its values at that moment.
 * Whether those are new or shared objects is decided by the bindings behind the providers.
 */
public final class HomeFm_MembersInjector implements MembersInjector<HomeFm> {
  private final Provider<HomeFmContract.Presenter> homeFmPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<List<BannerBean>> bannerListProvider;

  public HomeFm_MembersInjector(
      Provider<HomeFmContract.Presenter> homeFmPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<BannerBean>> bannerListProvider) {
    this.homeFmPresenterProvider = homeFmPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.bannerListProvider = bannerListProvider;
  }

  /**
   * Factory form of the constructor; it only wraps the four providers and calls none of them.
   */
  public static MembersInjector<HomeFm> create(
      Provider<HomeFmContract.Presenter> homeFmPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<BannerBean>> bannerListProvider) {
    return new HomeFm_MembersInjector(
        homeFmPresenterProvider, intentManagerProvider, dialogManagerProvider, bannerListProvider);
  }

  @Override
  public void injectMembers(HomeFm instance) {
    // The presenter, intent manager, dialog manager and banner list are fetched and assigned in
    // that order, so a provider that throws leaves the later fields unset.
    injectHomeFmPresenter(instance, homeFmPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectBannerList(instance, bannerListProvider.get());
  }

  public static void injectHomeFmPresenter(HomeFm instance, HomeFmContract.Presenter homeFmPresenter) {
    instance.homeFmPresenter = homeFmPresenter;
  }

  public static void injectIntentManager(HomeFm instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(HomeFm instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectBannerList(HomeFm instance, List<BannerBean> bannerList) {
    instance.bannerList = bannerList;
  }
}
