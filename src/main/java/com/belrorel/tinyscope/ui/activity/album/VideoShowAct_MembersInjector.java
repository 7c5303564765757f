/*
 * Fills the five injected fields of VideoShowAct from Dagger providers. injectMembers calls get
 * once on each provider and assigns the results in field order, so what arrives depends on each
 * provider's scope. The static inject methods each set one field directly, with no provider
 * involved.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoShowAct_MembersInjector implements MembersInjector<VideoShowAct> {
  private final Provider<PreviewContract.Presenter> previewPresenterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<SharePreferenceManager> sharePreferenceManagerProvider;

  /**
   * Keeps the five providers for later injectMembers calls, in the same order as the parameters.
   */
  public VideoShowAct_MembersInjector(
      Provider<PreviewContract.Presenter> previewPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerProvider) {
    this.previewPresenterProvider = previewPresenterProvider;
    this.activityProvider = activityProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.sharePreferenceManagerProvider = sharePreferenceManagerProvider;
  }

  /**
   * Static factory used by the component, with the same argument order as the constructor.
   */
  public static MembersInjector<VideoShowAct> create(
      Provider<PreviewContract.Presenter> previewPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerProvider) {
    return new VideoShowAct_MembersInjector(
        previewPresenterProvider,
        activityProvider,
        intentManagerProvider,
        dialogManagerProvider,
        sharePreferenceManagerProvider);
  }

  @Override
  public void injectMembers(VideoShowAct instance) {
    // Writes straight into the package-visible fields, which is why those fields are not private.
    instance.previewPresenter = previewPresenterProvider.get();
    instance.activity = activityProvider.get();
    instance.intentManager = intentManagerProvider.get();
    instance.dialogManager = dialogManagerProvider.get();
    instance.sharePreferenceManager = sharePreferenceManagerProvider.get();
  }

  /**
   * Sets only the presenter, leaving the other fields as they are.
   */
  public static void injectPreviewPresenter(
      VideoShowAct instance, PreviewContract.Presenter previewPresenter) {
    instance.previewPresenter = previewPresenter;
  }

  public static void injectActivity(VideoShowAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectIntentManager(
      VideoShowAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(VideoShowAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectSharePreferenceManager(
      VideoShowAct instance, SharePreferenceManager sharePreferenceManager) {
    instance.sharePreferenceManager = sharePreferenceManager;
  }
}
