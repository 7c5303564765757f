/*
 * Fills the five injectable fields of a PhotoMultiShowAct from javax.inject providers. Each
 * injectMembers call asks every provider for a value in a fixed order: presenter, intent manager,
 * dialog manager, UCrop manager, shared-preference manager. Each value goes to a static setter
 * that assigns the activity's field directly. The static setters can also set a single field
 * without the others. Unlike the multi-preview injector, this one also supplies the UcropManager
 * that PhotoMultiShowAct uses for cropping.
 */
package com.belrorel.tinyscope.ui.activity.album;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.UcropManager;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoMultiShowAct_MembersInjector implements MembersInjector<PhotoMultiShowAct> {
  private final Provider<PreviewContract.Presenter> previewPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<UcropManager> ucropManagerProvider;

  private final Provider<SharePreferenceManager> sharePreferenceManagerProvider;

  /**
   * Only stores the five providers; no value is fetched until injectMembers runs.
   */
  public PhotoMultiShowAct_MembersInjector(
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

  /**
   * Static factory that forwards the providers to the constructor in the same order and returns
   * the injector typed as a MembersInjector.
   */
  public static MembersInjector<PhotoMultiShowAct> create(
      Provider<PreviewContract.Presenter> previewPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<UcropManager> ucropManagerProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerProvider) {
    return new PhotoMultiShowAct_MembersInjector(
        previewPresenterProvider, intentManagerProvider,
        dialogManagerProvider, ucropManagerProvider,
        sharePreferenceManagerProvider);
  }

  @Override
  public void injectMembers(PhotoMultiShowAct instance) {
    // Each call fetches new values from every provider, so sharing instances across activities
    // depends on each provider's scope.
    injectPreviewPresenter(instance, previewPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectUcropManager(instance, ucropManagerProvider.get());
    injectSharePreferenceManager(instance, sharePreferenceManagerProvider.get());
  }

  public static void injectPreviewPresenter(PhotoMultiShowAct instance,
      PreviewContract.Presenter previewPresenter) {
    // Direct field writes mean PhotoMultiShowAct's @Inject fields must not be private.
    instance.previewPresenter = previewPresenter;
  }

  public static void injectIntentManager(PhotoMultiShowAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(PhotoMultiShowAct instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectUcropManager(PhotoMultiShowAct instance, UcropManager ucropManager) {
    // Sets the manager that edit and the crop branch of onActivityResult call.
    instance.ucropManager = ucropManager;
  }

  public static void injectSharePreferenceManager(PhotoMultiShowAct instance,
      SharePreferenceManager sharePreferenceManager) {
    // Sets the manager whose guidelines-agreed check gates upload in onViewClicked.
    instance.sharePreferenceManager = sharePreferenceManager;
  }
}
