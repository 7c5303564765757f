/*
 * Assigns the four @Inject fields of PhotoRemoteMultiShowAct from Dagger Providers. The
 * constructor, or create, stores one Provider per field. injectMembers then calls get on each
 * provider once per activity and passes the value to the matching static inject method, in the
 * order presenter, intent manager, dialog manager, ucrop manager.
 */
package com.belrorel.tinyscope.ui.activity.album;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.UcropManager;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one instance can inject any number of activities.
 */
public final class PhotoRemoteMultiShowAct_MembersInjector implements MembersInjector<PhotoRemoteMultiShowAct> {
  private final Provider<PreviewContract.Presenter> previewPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<UcropManager> ucropManagerProvider;

  public PhotoRemoteMultiShowAct_MembersInjector(
      Provider<PreviewContract.Presenter> previewPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<UcropManager> ucropManagerProvider) {
    this.previewPresenterProvider = previewPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.ucropManagerProvider = ucropManagerProvider;
  }

  /**
   * Static factory that only calls the constructor with the same four providers.
   */
  public static MembersInjector<PhotoRemoteMultiShowAct> create(
      Provider<PreviewContract.Presenter> previewPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<UcropManager> ucropManagerProvider) {
    return new PhotoRemoteMultiShowAct_MembersInjector(previewPresenterProvider, intentManagerProvider, dialogManagerProvider, ucropManagerProvider);
  }

  @Override
  public void injectMembers(PhotoRemoteMultiShowAct instance) {
    // If a provider throws, injection stops partway and the fields after it stay null.
    injectPreviewPresenter(instance, previewPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectUcropManager(instance, ucropManagerProvider.get());
  }

  public static void injectPreviewPresenter(PhotoRemoteMultiShowAct instance,
      PreviewContract.Presenter previewPresenter) {
    instance.previewPresenter = previewPresenter;
  }

  public static void injectIntentManager(PhotoRemoteMultiShowAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(PhotoRemoteMultiShowAct instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectUcropManager(PhotoRemoteMultiShowAct instance,
      UcropManager ucropManager) {
    instance.ucropManager = ucropManager;
  }
}
