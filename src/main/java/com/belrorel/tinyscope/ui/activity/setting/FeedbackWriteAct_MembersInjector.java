/*
 * Sets the presenter, intent manager and selected-media list fields of a FeedbackWriteAct. Dagger
 * supplies one Provider per field through create. injectMembers pulls a value from each provider
 * and stores it through the static inject methods, which write the package-visible fields directly
 * and can also be used alone.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.fun.feedback.FeedbackContract;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class FeedbackWriteAct_MembersInjector implements MembersInjector<FeedbackWriteAct> {
  private final Provider<FeedbackContract.Presenter> feedbackPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  /**
   * Supplies the list FeedbackWriteAct treats as its working selection and mutates in place,
   * adding the placeholder tile and pictures.
   */
  private final Provider<ArrayList<StorageMedia.Media>> selectMediaListProvider;

  public FeedbackWriteAct_MembersInjector(
      Provider<FeedbackContract.Presenter> feedbackPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<ArrayList<StorageMedia.Media>> selectMediaListProvider) {
    this.feedbackPresenterProvider = feedbackPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.selectMediaListProvider = selectMediaListProvider;
  }

  public static MembersInjector<FeedbackWriteAct> create(
      Provider<FeedbackContract.Presenter> feedbackPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<ArrayList<StorageMedia.Media>> selectMediaListProvider) {
    // Returned as the MembersInjector interface so callers use only injectMembers.
    return new FeedbackWriteAct_MembersInjector(feedbackPresenterProvider, intentManagerProvider, selectMediaListProvider);
  }

  @Override
  public void injectMembers(FeedbackWriteAct instance) {
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    // The list is fetched on each injection, and the activity keeps and mutates that list object.
    injectSelectMediaList(instance, selectMediaListProvider.get());
  }

  public static void injectFeedbackPresenter(FeedbackWriteAct instance,
      FeedbackContract.Presenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }

  public static void injectIntentManager(FeedbackWriteAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectSelectMediaList(FeedbackWriteAct instance,
      ArrayList<StorageMedia.Media> selectMediaList) {
    // Stored without a null check; the activity calls add on it in initView, so a null here would
    // fail there.
    instance.selectMediaList = selectMediaList;
  }
}
