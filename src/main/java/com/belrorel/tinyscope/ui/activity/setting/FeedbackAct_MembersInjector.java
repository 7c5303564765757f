/*
 * Sets the four injected fields of a FeedbackAct: its feedback presenter, intent manager,
 * statistics manager and feedback list. Dagger builds the injector through create with one
 * Provider per field. injectMembers then asks each provider for a value and hands it to the
 * matching static inject method, which writes it straight into the activity's package-visible
 * field. The static methods can also be called on their own to set a single field without going
 * through a provider.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.fun.feedback.FeedbackContract;
import com.belrorel.tinyscope.net.models.user.NFeedbackBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * The four providers are fixed at construction, so every FeedbackAct injected by one instance
 * draws from the same sources.
 */
public final class FeedbackAct_MembersInjector implements MembersInjector<FeedbackAct> {
  private final Provider<FeedbackContract.Presenter> feedbackPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  private final Provider<List<NFeedbackBean>> feedbackListProvider;

  public FeedbackAct_MembersInjector(
      Provider<FeedbackContract.Presenter> feedbackPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<List<NFeedbackBean>> feedbackListProvider) {
    this.feedbackPresenterProvider = feedbackPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.feedbackListProvider = feedbackListProvider;
  }

  public static MembersInjector<FeedbackAct> create(
      Provider<FeedbackContract.Presenter> feedbackPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<List<NFeedbackBean>> feedbackListProvider) {
    // Returns the injector as the MembersInjector interface, so callers depend only on
    // injectMembers.
    return new FeedbackAct_MembersInjector(feedbackPresenterProvider, intentManagerProvider, statisticsManagerProvider, feedbackListProvider);
  }

  @Override
  public void injectMembers(FeedbackAct instance) {
    // get is called once per field on each injectMembers call. Each activity therefore receives
    // whatever its provider yields at that moment, in the order presenter, intent manager,
    // statistics manager, list.
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
    injectFeedbackList(instance, feedbackListProvider.get());
  }

  public static void injectFeedbackPresenter(FeedbackAct instance,
      FeedbackContract.Presenter feedbackPresenter) {
    // A direct field write with no null check, so a null from a provider is stored as is.
    instance.feedbackPresenter = feedbackPresenter;
  }

  public static void injectIntentManager(FeedbackAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectStatisticsManager(FeedbackAct instance,
      StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }

  public static void injectFeedbackList(FeedbackAct instance,
      List<NFeedbackBean> feedbackList) {
    instance.feedbackList = feedbackList;
  }
}
