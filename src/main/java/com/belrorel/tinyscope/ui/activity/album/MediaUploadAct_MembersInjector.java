/*
 * Fills the eight injected fields of a MediaUploadAct from Dagger providers. The constructor, or
 * create, stores one Provider per field. injectMembers then calls get() on each provider in a
 * fixed order and hands each result to a matching static inject method, which writes the activity
 * field directly. Those static methods can also be called alone to set a single field. Because the
 * fields are written directly, they must be visible from this package.
 */
package com.belrorel.tinyscope.ui.activity.album;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.models.TagItem;
import com.belrorel.tinyscope.mvp.act.mediaUploadAct.MediaUploadActContract;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MediaUploadAct_MembersInjector
    implements MembersInjector<MediaUploadAct> {
  /**
   * Each provider supplies the value for the activity field of the same name, and its get() runs
   * once per injectMembers call.
   */
  private final Provider<MediaUploadActContract.Presenter> actPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<List<String>> tagSelectListProvider;

  /**
   * The default and custom tag providers have the same type, so they are told apart only by
   * parameter position. Swapping them in create or the constructor would compile and silently swap
   * the two lists.
   */
  private final Provider<List<TagItem>> tagDefaultListProvider;

  private final Provider<List<TagItem>> tagCustomListProvider;

  private final Provider<BuglyManager> buglyManagerProvider;

  private final Provider<SharePreferenceManager> sharePreferenceManagerProvider;

  /**
   * Keeps the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public MediaUploadAct_MembersInjector(
      Provider<MediaUploadActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<String>> tagSelectListProvider,
      Provider<List<TagItem>> tagDefaultListProvider,
      Provider<List<TagItem>> tagCustomListProvider,
      Provider<BuglyManager> buglyManagerProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerProvider) {
    this.actPresenterProvider = actPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.tagSelectListProvider = tagSelectListProvider;
    this.tagDefaultListProvider = tagDefaultListProvider;
    this.tagCustomListProvider = tagCustomListProvider;
    this.buglyManagerProvider = buglyManagerProvider;
    this.sharePreferenceManagerProvider = sharePreferenceManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<MediaUploadAct> create(
      Provider<MediaUploadActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<String>> tagSelectListProvider,
      Provider<List<TagItem>> tagDefaultListProvider,
      Provider<List<TagItem>> tagCustomListProvider,
      Provider<BuglyManager> buglyManagerProvider,
      Provider<SharePreferenceManager> sharePreferenceManagerProvider) {
    return new MediaUploadAct_MembersInjector(
        actPresenterProvider,
        intentManagerProvider,
        dialogManagerProvider,
        tagSelectListProvider,
        tagDefaultListProvider,
        tagCustomListProvider,
        buglyManagerProvider,
        sharePreferenceManagerProvider);
  }

  /**
   * Each get() is called at this point, so whether the activity receives a shared or a fresh
   * object depends on the binding's scope in the component. If one provider throws, the fields
   * before it stay set and the ones after it stay unset.
   */
  @Override
  public void injectMembers(MediaUploadAct instance) {
    injectActPresenter(instance, actPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectTagSelectList(instance, tagSelectListProvider.get());
    injectTagDefaultList(instance, tagDefaultListProvider.get());
    injectTagCustomList(instance, tagCustomListProvider.get());
    injectBuglyManager(instance, buglyManagerProvider.get());
    injectSharePreferenceManager(instance, sharePreferenceManagerProvider.get());
  }

  /**
   * Plain assignment with no null check: a null argument leaves the field null, and a second call
   * overwrites the earlier value.
   */
  public static void injectActPresenter(MediaUploadAct instance,
      MediaUploadActContract.Presenter actPresenter) {
    instance.actPresenter = actPresenter;
  }

  public static void injectIntentManager(MediaUploadAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(MediaUploadAct instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  /**
   * The selected tags are plain strings, while the two lists below hold TagItem objects.
   */
  public static void injectTagSelectList(MediaUploadAct instance, List<String> tagSelectList) {
    instance.tagSelectList = tagSelectList;
  }

  public static void injectTagDefaultList(MediaUploadAct instance,
      List<TagItem> tagDefaultList) {
    instance.tagDefaultList = tagDefaultList;
  }

  public static void injectTagCustomList(MediaUploadAct instance, List<TagItem> tagCustomList) {
    instance.tagCustomList = tagCustomList;
  }

  public static void injectBuglyManager(MediaUploadAct instance, BuglyManager buglyManager) {
    instance.buglyManager = buglyManager;
  }

  public static void injectSharePreferenceManager(MediaUploadAct instance,
      SharePreferenceManager sharePreferenceManager) {
    instance.sharePreferenceManager = sharePreferenceManager;
  }
}
