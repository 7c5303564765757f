/*
 * Fills the dependency fields of a TweetDetailAct from eleven providers: a presenter, the host
 * Activity, four manager objects, four lists and a UI group list. The constructor or the static
 * create factory captures the providers once. Each injectMembers call then asks every provider for
 * a value with get() and passes it to the matching static inject method. That method writes one
 * field of the instance directly. The static inject methods can also be called on their own to set
 * a single field.
 */
package com.belrorel.tinyscope.ui.activity.tweet;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.ShareManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.fun.tweet.TweetContract;
import com.belrorel.tinyscope.net.models.tweet.NTweetCommentBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetLikeBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetSectionsBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class TweetDetailAct_MembersInjector implements MembersInjector<TweetDetailAct> {
  /**
   * Each provider field is set once in the constructor and read only in injectMembers. A value is
   * requested on every injection, so whether two injections share an object depends on how that
   * provider is bound.
   */
  private final Provider<TweetContract.Presenter> tweetPresenterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  /**
   * The tag, section, like and comment lists come from separate providers, so each list field of
   * the activity gets whatever instance its own provider returns, told apart here only by element
   * type.
   */
  private final Provider<List<String>> tagListProvider;

  private final Provider<List<NTweetSectionsBean>> sectionsListProvider;

  private final Provider<List<NTweetLikeBean>> likeListProvider;

  private final Provider<List<NTweetCommentBean>> commentListProvider;

  private final Provider<TweetContract.UiGroupList> uiGroupListProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   * The parameter order must match create and the field each provider feeds.
   */
  public TweetDetailAct_MembersInjector(
      Provider<TweetContract.Presenter> tweetPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<List<String>> tagListProvider,
      Provider<List<NTweetSectionsBean>> sectionsListProvider,
      Provider<List<NTweetLikeBean>> likeListProvider,
      Provider<List<NTweetCommentBean>> commentListProvider,
      Provider<TweetContract.UiGroupList> uiGroupListProvider) {
    this.tweetPresenterProvider = tweetPresenterProvider;
    this.activityProvider = activityProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.tagListProvider = tagListProvider;
    this.sectionsListProvider = sectionsListProvider;
    this.likeListProvider = likeListProvider;
    this.commentListProvider = commentListProvider;
    this.uiGroupListProvider = uiGroupListProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor and adding
   * nothing else. The two lists must be changed together when a dependency is added.
   */
  public static MembersInjector<TweetDetailAct> create(
      Provider<TweetContract.Presenter> tweetPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<List<String>> tagListProvider,
      Provider<List<NTweetSectionsBean>> sectionsListProvider,
      Provider<List<NTweetLikeBean>> likeListProvider,
      Provider<List<NTweetCommentBean>> commentListProvider,
      Provider<TweetContract.UiGroupList> uiGroupListProvider) {
    return new TweetDetailAct_MembersInjector(
        tweetPresenterProvider,
        activityProvider,
        intentManagerProvider,
        dialogManagerProvider,
        shareManagerProvider,
        statisticsManagerProvider,
        tagListProvider,
        sectionsListProvider,
        likeListProvider,
        commentListProvider,
        uiGroupListProvider);
  }

  @Override
  public void injectMembers(TweetDetailAct instance) {
    // Calls get() on the providers in declaration order and assigns each result at once. If one
    // provider throws, the fields assigned before it keep their new values and the rest keep their
    // old ones, since nothing is rolled back.
    injectTweetPresenter(instance, tweetPresenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectShareManager(instance, shareManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
    injectTagList(instance, tagListProvider.get());
    injectSectionsList(instance, sectionsListProvider.get());
    injectLikeList(instance, likeListProvider.get());
    injectCommentList(instance, commentListProvider.get());
    injectUiGroupList(instance, uiGroupListProvider.get());
  }

  /**
   * Each static inject method writes one field with no null check, so a null value is stored as
   * given. The field must stay visible from this package; making it private would break these
   * direct assignments.
   */
  public static void injectTweetPresenter(TweetDetailAct instance,
      TweetContract.Presenter tweetPresenter) {
    instance.tweetPresenter = tweetPresenter;
  }

  public static void injectActivity(TweetDetailAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectIntentManager(TweetDetailAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(TweetDetailAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectShareManager(TweetDetailAct instance, ShareManager shareManager) {
    instance.shareManager = shareManager;
  }

  public static void injectStatisticsManager(TweetDetailAct instance,
      StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }

  public static void injectTagList(TweetDetailAct instance, List<String> tagList) {
    instance.tagList = tagList;
  }

  public static void injectSectionsList(TweetDetailAct instance,
      List<NTweetSectionsBean> sectionsList) {
    instance.sectionsList = sectionsList;
  }

  public static void injectLikeList(TweetDetailAct instance, List<NTweetLikeBean> likeList) {
    instance.likeList = likeList;
  }

  public static void injectCommentList(TweetDetailAct instance,
      List<NTweetCommentBean> commentList) {
    instance.commentList = commentList;
  }

  public static void injectUiGroupList(TweetDetailAct instance,
      TweetContract.UiGroupList uiGroupList) {
    instance.uiGroupList = uiGroupList;
  }
}
