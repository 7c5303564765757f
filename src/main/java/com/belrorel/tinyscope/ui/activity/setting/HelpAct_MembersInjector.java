/*
 * Sets the intent manager and statistics manager fields of a HelpAct from two Dagger providers.
 * injectMembers takes one value from each and writes it through the static inject methods, which
 * can also set one field alone.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.StatisticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAct_MembersInjector implements MembersInjector<HelpAct> {
  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  /**
   * Providers are stored as given and first used in injectMembers.
   */
  public HelpAct_MembersInjector(Provider<ActivityIntentManager> intentManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider) {
    this.intentManagerProvider = intentManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
  }

  public static MembersInjector<HelpAct> create(
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider) {
    return new HelpAct_MembersInjector(intentManagerProvider, statisticsManagerProvider);
  }

  @Override
  public void injectMembers(HelpAct instance) {
    // Intent manager first, then statistics manager; both must be set before HelpAct.initView,
    // which uses the statistics manager.
    injectIntentManager(instance, intentManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
  }

  public static void injectIntentManager(HelpAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectStatisticsManager(HelpAct instance,
      StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }
}
