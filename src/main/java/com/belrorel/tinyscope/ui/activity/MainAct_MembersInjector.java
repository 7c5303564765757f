/*
 * Sets the dependencies of a MainAct by writing straight into its injectable fields, each value
 * taken from a Provider. The constructor and the create factory only store the eight providers,
 * and nothing is fetched until injectMembers runs. That method calls get() on every provider once
 * per call and hands each result to the matching static inject method. The static methods can also
 * be called alone to set one field with a value obtained elsewhere, bypassing the providers. The
 * assignments go straight to the fields with no setter, so those fields must be reachable from
 * this package.
 */
package com.belrorel.tinyscope.ui.activity;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.act.mainAct.MainActContract;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * One instance serves any number of MainAct objects, because it holds only providers and no
 * per-activity state.
 */
public final class MainAct_MembersInjector implements MembersInjector<MainAct> {
  private final Provider<MainActContract.Presenter> actPresenterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  private final Provider<SharePreferenceManager> spProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<UltraViewPagerAdapter> mainVpAdapterProvider;

  private final Provider<List<MainActContract.ItemGroup>> itemGroupListProvider;

  /**
   * Keeps the providers as given and calls no get() here, so building the injector creates none of
   * the dependencies.
   */
  public MainAct_MembersInjector(
      Provider<MainActContract.Presenter> actPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<SharePreferenceManager> spProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<UltraViewPagerAdapter> mainVpAdapterProvider,
      Provider<List<MainActContract.ItemGroup>> itemGroupListProvider) {
    this.actPresenterProvider = actPresenterProvider;
    this.activityProvider = activityProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.spProvider = spProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.mainVpAdapterProvider = mainVpAdapterProvider;
    this.itemGroupListProvider = itemGroupListProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor, returned under
   * the MembersInjector<MainAct> interface.
   */
  public static MembersInjector<MainAct> create(
      Provider<MainActContract.Presenter> actPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<SharePreferenceManager> spProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<UltraViewPagerAdapter> mainVpAdapterProvider,
      Provider<List<MainActContract.ItemGroup>> itemGroupListProvider) {
    return new MainAct_MembersInjector(actPresenterProvider, activityProvider, intentManagerProvider, statisticsManagerProvider, spProvider, dialogManagerProvider, mainVpAdapterProvider, itemGroupListProvider);
  }

  @Override
  public void injectMembers(MainAct instance) {
    // Fields are filled in a fixed order, presenter first and item-group list last. Every provider
    // is asked again on each injectMembers call, so injecting the same activity twice overwrites
    // every field with whatever the providers return the second time.
    injectActPresenter(instance, actPresenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
    injectSp(instance, spProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectMainVpAdapter(instance, mainVpAdapterProvider.get());
    injectItemGroupList(instance, itemGroupListProvider.get());
  }

  public static void injectActPresenter(MainAct instance,
      MainActContract.Presenter actPresenter) {
    // Plain field assignment with no check, so a null argument leaves the field null.
    instance.actPresenter = actPresenter;
  }

  public static void injectActivity(MainAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectIntentManager(MainAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectStatisticsManager(MainAct instance,
      StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }

  public static void injectSp(MainAct instance, SharePreferenceManager sp) {
    instance.sp = sp;
  }

  public static void injectDialogManager(MainAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectMainVpAdapter(MainAct instance,
      UltraViewPagerAdapter mainVpAdapter) {
    instance.mainVpAdapter = mainVpAdapter;
  }

  public static void injectItemGroupList(MainAct instance,
      List<MainActContract.ItemGroup> itemGroupList) {
    // The list reference is assigned as is, without copying.
    instance.itemGroupList = itemGroupList;
  }
}
