/*
 * Fills the injected fields of an AlbumSelectAct from eight Dagger providers. create or the
 * constructor stores the providers. injectMembers then calls get() on each provider in a fixed
 * order and passes each value to a matching static inject method, which writes one field of the
 * instance. The static methods can also be called alone to set a single field. They assign the
 * fields directly, so those fields must not be private and this class has to stay in
 * AlbumSelectAct's package.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.fun.album.AlbumContract;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class AlbumSelectAct_MembersInjector implements MembersInjector<AlbumSelectAct> {
  /**
   * Every injectMembers call asks each provider for a value. Whether two activities share one
   * object, such as the media lists below, therefore depends on how the provider is scoped, not on
   * this class.
   */
  private final Provider<AlbumContract.Presenter> albumPresenterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  private final Provider<Map<String, List<StorageMedia.Media>>> mediaMapProvider;

  private final Provider<List<StorageMedia.Media>> mediaListProvider;

  private final Provider<List<StorageMedia.KeyItem>> keyItemListProvider;

  /**
   * Keeps the providers exactly as passed, with no null check. A null provider only fails later,
   * when injectMembers calls get() on it.
   */
  public AlbumSelectAct_MembersInjector(Provider<AlbumContract.Presenter> albumPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<Map<String, List<StorageMedia.Media>>> mediaMapProvider,
      Provider<List<StorageMedia.Media>> mediaListProvider,
      Provider<List<StorageMedia.KeyItem>> keyItemListProvider) {
    this.albumPresenterProvider = albumPresenterProvider;
    this.activityProvider = activityProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.mediaMapProvider = mediaMapProvider;
    this.mediaListProvider = mediaListProvider;
    this.keyItemListProvider = keyItemListProvider;
  }

  /**
   * Static factory that only forwards to the constructor, with the same parameter order.
   */
  public static MembersInjector<AlbumSelectAct> create(
      Provider<AlbumContract.Presenter> albumPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<Map<String, List<StorageMedia.Media>>> mediaMapProvider,
      Provider<List<StorageMedia.Media>> mediaListProvider,
      Provider<List<StorageMedia.KeyItem>> keyItemListProvider) {
    return new AlbumSelectAct_MembersInjector(albumPresenterProvider, activityProvider, intentManagerProvider, dialogManagerProvider, statisticsManagerProvider, mediaMapProvider, mediaListProvider, keyItemListProvider);
  }

  @Override
  public void injectMembers(AlbumSelectAct instance) {
    // Each value is fetched and assigned in turn, the presenter first and the key item list last.
    injectAlbumPresenter(instance, albumPresenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
    injectMediaMap(instance, mediaMapProvider.get());
    injectMediaList(instance, mediaListProvider.get());
    injectKeyItemList(instance, keyItemListProvider.get());
  }

  public static void injectAlbumPresenter(AlbumSelectAct instance,
      AlbumContract.Presenter albumPresenter) {
    instance.albumPresenter = albumPresenter;
  }

  public static void injectActivity(AlbumSelectAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectIntentManager(AlbumSelectAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(AlbumSelectAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectStatisticsManager(AlbumSelectAct instance,
      StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }

  /**
   * Stores the reference itself, with no copy and no null check. If the provider hands out one
   * shared map, changes made through the activity are seen by its other holders.
   */
  public static void injectMediaMap(AlbumSelectAct instance,
      Map<String, List<StorageMedia.Media>> mediaMap) {
    instance.mediaMap = mediaMap;
  }

  public static void injectMediaList(AlbumSelectAct instance,
      List<StorageMedia.Media> mediaList) {
    instance.mediaList = mediaList;
  }

  public static void injectKeyItemList(AlbumSelectAct instance,
      List<StorageMedia.KeyItem> keyItemList) {
    instance.keyItemList = keyItemList;
  }
}
