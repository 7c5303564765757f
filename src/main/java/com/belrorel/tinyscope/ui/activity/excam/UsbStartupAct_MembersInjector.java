/*
 * Copies five dependencies into a UsbStartupAct. The constructor and create only keep the
 * providers. Each injectMembers call asks every provider for a value once, in field order, and
 * hands it to a static setter that assigns the field directly.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.mvp.act.usbStartupAct.UsbStartupActContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsbStartupAct_MembersInjector implements MembersInjector<UsbStartupAct> {
  private final Provider<UsbStartupActContract.Presenter> actPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SharePreferenceManager> spProvider;

  /**
   * Providers are stored, not called, so nothing is resolved until injectMembers runs.
   */
  public UsbStartupAct_MembersInjector(
      Provider<UsbStartupActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<Activity> activityProvider,
      Provider<SharePreferenceManager> spProvider) {
    this.actPresenterProvider = actPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.activityProvider = activityProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<UsbStartupAct> create(
      Provider<UsbStartupActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<Activity> activityProvider,
      Provider<SharePreferenceManager> spProvider) {
    return new UsbStartupAct_MembersInjector(actPresenterProvider, intentManagerProvider, dialogManagerProvider, activityProvider, spProvider);
  }

  /**
   * get() is called anew on each injection, so whether two activities share an instance depends on
   * each provider, not on this class.
   */
  @Override
  public void injectMembers(UsbStartupAct instance) {
    injectActPresenter(instance, actPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectSp(instance, spProvider.get());
  }

  /**
   * Direct assignment works only because the target field is package-private and this class sits
   * in the same package; making the field private would break it.
   */
  public static void injectActPresenter(UsbStartupAct instance,
      UsbStartupActContract.Presenter actPresenter) {
    instance.actPresenter = actPresenter;
  }

  public static void injectIntentManager(UsbStartupAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(UsbStartupAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  /**
   * The Activity is whatever the provider returns; nothing here ties it to the instance being
   * injected.
   */
  public static void injectActivity(UsbStartupAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectSp(UsbStartupAct instance, SharePreferenceManager sp) {
    instance.sp = sp;
  }
}
