/*
 * Fills the four injectable fields of a PhotoMultiPreviewAct from javax.inject providers. The
 * injector keeps one Provider per field and, on each injectMembers call, takes a value from each
 * provider in a fixed order (presenter, intent manager, dialog manager, shared-preference
 * manager). Each value goes to a static setter that writes straight into the activity's field. The
 * static setters can also be called alone to set a single field.
 */
package com.belrorel.tinyscope.ui.activity.album;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoMultiPreviewAct_MembersInjector implements MembersInjector<PhotoMultiPreviewAct> {
  private final Provider<PreviewContract.Presenter> previewPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<SharePreferenceManager> sharePreferenceManagerProvider;

  /**
   * Only stores the providers; none of them is asked for a value until injectMembers runs.
   */
  public PhotoMultiPreviewAct_MembersInjector(
      Provider<PreviewContract.Presenter> previewPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerProvider) {
    this.previewPresenterProvider = previewPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.sharePreferenceManagerProvider = sharePreferenceManagerProvider;
  }

  /**
   * Static factory that forwards the four providers to the constructor unchanged and returns the
   * injector typed as a MembersInjector.
   */
  public static MembersInjector<PhotoMultiPreviewAct> create(
      Provider<PreviewContract.Presenter> previewPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerProvider) {
    return new PhotoMultiPreviewAct_MembersInjector(
        previewPresenterProvider, intentManagerProvider,
        dialogManagerProvider, sharePreferenceManagerProvider);
  }

  @Override
  public void injectMembers(PhotoMultiPreviewAct instance) {
    // get() is called again on every injectMembers call, so whether two activities share an
    // instance depends on how each provider is scoped.
    injectPreviewPresenter(instance, previewPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectSharePreferenceManager(instance, sharePreferenceManagerProvider.get());
  }

  public static void injectPreviewPresenter(PhotoMultiPreviewAct instance,
      PreviewContract.Presenter previewPresenter) {
    // Writes the field directly, so previewPresenter and the three other injected fields of
    // PhotoMultiPreviewAct cannot be private.
    instance.previewPresenter = previewPresenter;
  }

  public static void injectIntentManager(PhotoMultiPreviewAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(PhotoMultiPreviewAct instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectSharePreferenceManager(PhotoMultiPreviewAct instance,
      SharePreferenceManager sharePreferenceManager) {
    instance.sharePreferenceManager = sharePreferenceManager;
  }
}
