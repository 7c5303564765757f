/*
 * Fills the five injected fields of PhotoShowAct from Dagger providers. The providers are captured
 * once, through the constructor or create. injectMembers then takes one instance from each and
 * assigns it with the static inject methods, in the order presenter, intent manager, dialog
 * manager, crop manager, preference manager. The static setters can also be called on their own to
 * set a single field.
 */
package com.belrorel.tinyscope.ui.activity.album;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.UcropManager;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoShowAct_MembersInjector implements MembersInjector<PhotoShowAct> {
  private final Provider<PreviewContract.Presenter> previewPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<UcropManager> ucropManagerProvider;

  private final Provider<SharePreferenceManager> sharePreferenceManagerProvider;

  public PhotoShowAct_MembersInjector(
      Provider<PreviewContract.Presenter> previewPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<UcropManager> ucropManagerProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerProvider) {
    this.previewPresenterProvider = previewPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.ucropManagerProvider = ucropManagerProvider;
    this.sharePreferenceManagerProvider = sharePreferenceManagerProvider;
  }

  public static MembersInjector<PhotoShowAct> create(
      Provider<PreviewContract.Presenter> previewPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<UcropManager> ucropManagerProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerProvider) {
    return new PhotoShowAct_MembersInjector(
        previewPresenterProvider,
        intentManagerProvider,
        dialogManagerProvider,
        ucropManagerProvider,
        sharePreferenceManagerProvider);
  }

  @Override
  public void injectMembers(PhotoShowAct instance) {
    // get() is called on every injection, so whether instances are shared between activities
    // depends on each provider's scope.
    injectPreviewPresenter(instance, previewPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectUcropManager(instance, ucropManagerProvider.get());
    injectSharePreferenceManager(instance, sharePreferenceManagerProvider.get());
  }

  public static void injectPreviewPresenter(
      PhotoShowAct instance, PreviewContract.Presenter previewPresenter) {
    // Direct field access works because the field is package-private and this class is in the same
    // package.
    instance.previewPresenter = previewPresenter;
  }

  public static void injectIntentManager(
      PhotoShowAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(
      PhotoShowAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectUcropManager(
      PhotoShowAct instance, UcropManager ucropManager) {
    instance.ucropManager = ucropManager;
  }

  public static void injectSharePreferenceManager(
      PhotoShowAct instance, SharePreferenceManager sharePreferenceManager) {
    instance.sharePreferenceManager = sharePreferenceManager;
  }
}
