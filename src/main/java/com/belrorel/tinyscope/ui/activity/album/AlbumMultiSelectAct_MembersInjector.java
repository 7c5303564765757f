/*
 * Fills the injectable fields of an AlbumMultiSelectAct from ten providers. The constructor, or
 * the static create method, stores one provider per field. injectMembers then calls get() on each
 * provider in a fixed order and passes each result to a static setter that writes the field
 * directly, so those fields must be visible from this package. The static setters can also be
 * called one at a time to set a single field without the other providers. mediaListProvider and
 * selectedMediaListProvider have the same type, so only their position in the argument list tells
 * them apart.
 */
package com.belrorel.tinyscope.ui.activity.album;

import android.app.Activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.fun.album.AlbumContract;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class AlbumMultiSelectAct_MembersInjector implements MembersInjector<AlbumMultiSelectAct> {
  private final Provider<AlbumContract.Presenter> albumPresenterProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  /**
   * Supplies the map from a string key to a list of media. The activity receives this object
   * itself, not a copy made here.
   */
  private final Provider<Map<String, List<StorageMedia.Media>>> mediaMapProvider;

  private final Provider<List<StorageMedia.Media>> mediaListProvider;

  /**
   * Has the same type as mediaListProvider. Passing these two in the wrong order still compiles,
   * but the activity would then receive the two lists swapped.
   */
  private final Provider<List<StorageMedia.Media>> selectedMediaListProvider;

  private final Provider<List<StorageMedia.KeyItem>> keyItemListProvider;

  private final Provider<SharePreferenceManager> sharePreferenceManagerProvider;

  /**
   * The parameter order must match the field each provider feeds. No argument is checked for null,
   * so a null provider only fails later, when injectMembers calls get() on it.
   */
  public AlbumMultiSelectAct_MembersInjector(
      Provider<AlbumContract.Presenter> albumPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<Map<String, List<StorageMedia.Media>>> mediaMapProvider,
      Provider<List<StorageMedia.Media>> mediaListProvider,
      Provider<List<StorageMedia.Media>> selectedMediaListProvider,
      Provider<List<StorageMedia.KeyItem>> keyItemListProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerProvider) {
    this.albumPresenterProvider = albumPresenterProvider;
    this.activityProvider = activityProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.mediaMapProvider = mediaMapProvider;
    this.mediaListProvider = mediaListProvider;
    this.selectedMediaListProvider = selectedMediaListProvider;
    this.keyItemListProvider = keyItemListProvider;
    this.sharePreferenceManagerProvider = sharePreferenceManagerProvider;
  }

  /**
   * Builds the injector through the constructor and returns it as the MembersInjector interface,
   * so callers only see injectMembers.
   */
  public static MembersInjector<AlbumMultiSelectAct> create(
      Provider<AlbumContract.Presenter> albumPresenterProvider,
      Provider<Activity> activityProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<Map<String, List<StorageMedia.Media>>> mediaMapProvider,
      Provider<List<StorageMedia.Media>> mediaListProvider,
      Provider<List<StorageMedia.Media>> selectedMediaListProvider,
      Provider<List<StorageMedia.KeyItem>> keyItemListProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerProvider) {
    return new AlbumMultiSelectAct_MembersInjector(albumPresenterProvider, activityProvider, intentManagerProvider, dialogManagerProvider, statisticsManagerProvider, mediaMapProvider, mediaListProvider, selectedMediaListProvider, keyItemListProvider, sharePreferenceManagerProvider);
  }

  @Override
  public void injectMembers(AlbumMultiSelectAct instance) {
    // Each provider's get() is called once per injectMembers call. Whether repeated injections
    // share one object or get a fresh one depends on the provider, not on this class.
    injectAlbumPresenter(instance, albumPresenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
    injectMediaMap(instance, mediaMapProvider.get());
    injectMediaList(instance, mediaListProvider.get());
    injectSelectedMediaList(instance, selectedMediaListProvider.get());
    injectKeyItemList(instance, keyItemListProvider.get());
    injectSharePreferenceManager(instance, sharePreferenceManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check. A null argument simply leaves the field null.
   */
  public static void injectAlbumPresenter(AlbumMultiSelectAct instance,
      AlbumContract.Presenter albumPresenter) {
    instance.albumPresenter = albumPresenter;
  }

  public static void injectActivity(AlbumMultiSelectAct instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectIntentManager(AlbumMultiSelectAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(AlbumMultiSelectAct instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectStatisticsManager(AlbumMultiSelectAct instance,
      StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }

  public static void injectMediaMap(AlbumMultiSelectAct instance,
      Map<String, List<StorageMedia.Media>> mediaMap) {
    instance.mediaMap = mediaMap;
  }

  public static void injectMediaList(AlbumMultiSelectAct instance,
      List<StorageMedia.Media> mediaList) {
    instance.mediaList = mediaList;
  }

  /**
   * Sets the list of chosen media that the activity keeps separately from mediaList.
   */
  public static void injectSelectedMediaList(AlbumMultiSelectAct instance,
      List<StorageMedia.Media> selectedMediaList) {
    instance.selectedMediaList = selectedMediaList;
  }

  public static void injectKeyItemList(AlbumMultiSelectAct instance,
      List<StorageMedia.KeyItem> keyItemList) {
    instance.keyItemList = keyItemList;
  }

  public static void injectSharePreferenceManager(AlbumMultiSelectAct instance,
      SharePreferenceManager sharePreferenceManager) {
    instance.sharePreferenceManager = sharePreferenceManager;
  }
}
