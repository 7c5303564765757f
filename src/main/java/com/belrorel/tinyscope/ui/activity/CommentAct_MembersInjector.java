/*
 * Fills CommentAct's four injected fields from Providers. The constructor and create keep one
 * Provider per field. injectMembers calls get on each in a fixed order (presenter, intent manager,
 * dialog manager, then reply list) and assigns the results through static setters that write the
 * package-visible fields directly.
 */
package com.belrorel.tinyscope.ui.activity;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.act.commentAct.CommentActContract;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailChildBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CommentAct_MembersInjector implements MembersInjector<CommentAct> {
  private final Provider<CommentActContract.Presenter> actPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  /**
   * The list this provider returns becomes the one that CommentAct's adapter and refresh logic
   * share, so it must be a mutable list.
   */
  private final Provider<List<NCommentDetailChildBean>> commentChildListProvider;

  public CommentAct_MembersInjector(Provider<CommentActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<NCommentDetailChildBean>> commentChildListProvider) {
    this.actPresenterProvider = actPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.commentChildListProvider = commentChildListProvider;
  }

  public static MembersInjector<CommentAct> create(
      Provider<CommentActContract.Presenter> actPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<NCommentDetailChildBean>> commentChildListProvider) {
    return new CommentAct_MembersInjector(
        actPresenterProvider,
        intentManagerProvider,
        dialogManagerProvider,
        commentChildListProvider);
  }

  @Override
  public void injectMembers(CommentAct instance) {
    // Each get runs on every injection, so the binding's scope in the component decides whether an
    // instance is new or shared.
    injectActPresenter(instance, actPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectCommentChildList(instance, commentChildListProvider.get());
  }

  /**
   * These static setters assign one field each and need no injector instance, so a caller can set
   * a field from a value it already holds.
   */
  public static void injectActPresenter(CommentAct instance,
      CommentActContract.Presenter actPresenter) {
    instance.actPresenter = actPresenter;
  }

  public static void injectIntentManager(CommentAct instance,
      ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }

  public static void injectDialogManager(CommentAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  /**
   * Assigns the list exactly as passed; CommentAct later clears and refills it in place instead of
   * replacing it.
   */
  public static void injectCommentChildList(CommentAct instance,
      List<NCommentDetailChildBean> commentChildList) {
    instance.commentChildList = commentChildList;
  }
}
