/*
 * Fills the three injectable fields of a CameraOptionAct from providers for the presenter, the
 * dialog manager and the option list. The constructor and create only store the providers.
 * injectMembers calls each provider once, in that order, and passes each value to a static setter
 * that assigns the field directly. Because the setters are public and static, one field can be set
 * without touching the others.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import com.belrorel.tinyscope.adapter.recycler.CameraOptionRvAdapter;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CameraOptionAct_MembersInjector implements MembersInjector<CameraOptionAct> {
  private final Provider<ComContract.Presenter> comPresenterProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<List<CameraOptionRvAdapter.Option>> optionListProvider;

  /**
   * Providers are kept rather than values, so no dependency is built until injectMembers runs.
   */
  public CameraOptionAct_MembersInjector(Provider<ComContract.Presenter> comPresenterProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<CameraOptionRvAdapter.Option>> optionListProvider) {
    this.comPresenterProvider = comPresenterProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.optionListProvider = optionListProvider;
  }

  public static MembersInjector<CameraOptionAct> create(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<List<CameraOptionRvAdapter.Option>> optionListProvider) {
    return new CameraOptionAct_MembersInjector(
        comPresenterProvider, dialogManagerProvider, optionListProvider);
  }

  @Override
  public void injectMembers(CameraOptionAct instance) {
    // get() runs on every injection, so whether two activities share a presenter depends on how
    // its provider is scoped.
    injectComPresenter(instance, comPresenterProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectOptionList(instance, optionListProvider.get());
  }

  public static void injectComPresenter(CameraOptionAct instance, ComContract.Presenter comPresenter) {
    // This is a direct field write, so comPresenter in CameraOptionAct must not be private.
    instance.comPresenter = comPresenter;
  }

  public static void injectDialogManager(CameraOptionAct instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectOptionList(CameraOptionAct instance,
      List<CameraOptionRvAdapter.Option> optionList) {
    instance.optionList = optionList;
  }
}
