/*
 * Dagger members injector that fills the four injected fields of BlacklistSettingAct from
 * providers supplied at construction. injectMembers fetches one value from each provider and
 * assigns it, and the static inject methods allow each field to be set on its own.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.net.models.user.NBlacklistBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Only the field assignments live here; which presenter, managers and list are supplied is decided
 * by whatever component passes these providers in.
 */
public final class BlacklistSettingAct_MembersInjector implements MembersInjector<BlacklistSettingAct> {
  private final Provider<ComContract.Presenter> comPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  /**
   * Supplies the list the activity later shares with its adapter; whether each get returns a new
   * list or a shared one depends on the provider.
   */
  private final Provider<List<NBlacklistBean>> blacklistProvider;

  public BlacklistSettingAct_MembersInjector(Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<NBlacklistBean>> blacklistProvider) {
    this.comPresenterProvider = comPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.blacklistProvider = blacklistProvider;
  }

  public static MembersInjector<BlacklistSettingAct> create(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<NBlacklistBean>> blacklistProvider) {
    return new BlacklistSettingAct_MembersInjector(comPresenterProvider, intentManagerProvider, dialogManagerProvider, blacklistProvider);
  }

  /**
   * Calls get on every provider on each injection, so injecting the same activity twice replaces
   * all four fields with freshly provided values.
   */
  @Override
  public void injectMembers(BlacklistSettingAct instance) {
    injectComPresenter(instance, comPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectBlacklist(instance, blacklistProvider.get());
  }

  /**
   * These static setters write the package-visible fields directly, which is why this class must
   * sit in the activity's package.
   */
  public static void injectComPresenter(BlacklistSettingAct instance,
      ComContract.Presenter comPresenter) {
    instance.comPresenter = comPresenter;
  }

  public static void injectIntentManager(BlacklistSettingAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(BlacklistSettingAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectBlacklist(BlacklistSettingAct instance, List<NBlacklistBean> blacklist) {
    instance.blacklist = blacklist;
  }
}
