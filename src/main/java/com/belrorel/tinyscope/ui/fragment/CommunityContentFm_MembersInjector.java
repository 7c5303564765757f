/*
 * Fills the dependency fields of a CommunityContentFm from eleven providers given to the
 * constructor or to create. injectMembers calls get() on each provider once, in declaration order,
 * and hands each result to a static inject method for that field. Those static methods can also be
 * called on their own to set a single field. The fields are assigned directly rather than through
 * setters, so they must be reachable from this package.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.ShareManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract: a component hands it a fragment that already
 * exists, and this class fills only its fields. It never constructs the fragment itself.
 */
public final class CommunityContentFm_MembersInjector implements MembersInjector<CommunityContentFm> {
  private final Provider<Activity> activityProvider;

  private final Provider<CommunityContract.Presenter> communityPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<SharePreferenceManager> spProvider;

  /**
   * Supplies the list object itself, not items for it. Whether that list is shared with other
   * holders depends on how the provider is bound, not on this class.
   */
  private final Provider<List<NWorkBean>> workListProvider;

  /**
   * There is one provider per RecyclerView layout manager type. All three are resolved and stored
   * on every injection, whichever one the fragment later uses.
   */
  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<GridLayoutManager> gridLayoutManagerProvider;

  private final Provider<StaggeredGridLayoutManager> staggeredGridLayoutManagerProvider;

  /**
   * Only stores the providers and never calls them here. Nothing is resolved until injectMembers
   * runs, so building the injector touches none of the dependencies.
   */
  public CommunityContentFm_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<CommunityContract.Presenter> communityPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<SharePreferenceManager> spProvider,
      Provider<List<NWorkBean>> workListProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<GridLayoutManager> gridLayoutManagerProvider,
      Provider<StaggeredGridLayoutManager> staggeredGridLayoutManagerProvider) {
    this.activityProvider = activityProvider;
    this.communityPresenterProvider = communityPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.spProvider = spProvider;
    this.workListProvider = workListProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.gridLayoutManagerProvider = gridLayoutManagerProvider;
    this.staggeredGridLayoutManagerProvider = staggeredGridLayoutManagerProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface. It passes the
   * eleven providers through in the constructor's order.
   */
  public static MembersInjector<CommunityContentFm> create(
      Provider<Activity> activityProvider,
      Provider<CommunityContract.Presenter> communityPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<SharePreferenceManager> spProvider,
      Provider<List<NWorkBean>> workListProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<GridLayoutManager> gridLayoutManagerProvider,
      Provider<StaggeredGridLayoutManager> staggeredGridLayoutManagerProvider) {
    return new CommunityContentFm_MembersInjector(activityProvider, communityPresenterProvider, intentManagerProvider, dialogManagerProvider, statisticsManagerProvider, shareManagerProvider, spProvider, workListProvider, linearLayoutManagerProvider, gridLayoutManagerProvider, staggeredGridLayoutManagerProvider);
  }

  @Override
  public void injectMembers(CommunityContentFm instance) {
    // Every provider is asked once per call, so injecting two fragments calls each get() twice.
    // Whether the two fragments receive the same objects depends on each provider's scope.
    injectActivity(instance, activityProvider.get());
    injectCommunityPresenter(instance, communityPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
    injectShareManager(instance, shareManagerProvider.get());
    injectSp(instance, spProvider.get());
    injectWorkList(instance, workListProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectGridLayoutManager(instance, gridLayoutManagerProvider.get());
    injectStaggeredGridLayoutManager(instance, staggeredGridLayoutManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check. Passing null stores null, and a second call
   * overwrites the earlier value.
   */
  public static void injectActivity(CommunityContentFm instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectCommunityPresenter(CommunityContentFm instance,
      CommunityContract.Presenter communityPresenter) {
    instance.communityPresenter = communityPresenter;
  }

  public static void injectIntentManager(CommunityContentFm instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(CommunityContentFm instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectStatisticsManager(CommunityContentFm instance,
      StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }

  public static void injectShareManager(CommunityContentFm instance,
      ShareManager shareManager) {
    instance.shareManager = shareManager;
  }

  public static void injectSp(CommunityContentFm instance, SharePreferenceManager sp) {
    instance.sp = sp;
  }

  public static void injectWorkList(CommunityContentFm instance, List<NWorkBean> workList) {
    instance.workList = workList;
  }

  public static void injectLinearLayoutManager(CommunityContentFm instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectGridLayoutManager(CommunityContentFm instance,
      GridLayoutManager gridLayoutManager) {
    instance.gridLayoutManager = gridLayoutManager;
  }

  public static void injectStaggeredGridLayoutManager(CommunityContentFm instance,
      StaggeredGridLayoutManager staggeredGridLayoutManager) {
    instance.staggeredGridLayoutManager = staggeredGridLayoutManager;
  }
}
