/*
 * Injects the presenter and intent manager into the FAQ menu activity. injectMembers takes one
 * value from each provider and writes it to the matching field, presenter first. Each static
 * helper does exactly one field assignment.
 */
package com.belrorel.tinyscope.ui.activity.home;

import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.com.ComContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQAct_MembersInjector implements MembersInjector<FAQAct> {
  private final Provider<ComContract.Presenter> comPresenterProvider;

  private final Provider<ActivityIntentManager> intentManagerProvider;

  public FAQAct_MembersInjector(Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    this.comPresenterProvider = comPresenterProvider;
    this.intentManagerProvider = intentManagerProvider;
  }

  public static MembersInjector<FAQAct> create(
      Provider<ComContract.Presenter> comPresenterProvider,
      Provider<ActivityIntentManager> intentManagerProvider) {
    return new FAQAct_MembersInjector(comPresenterProvider, intentManagerProvider);
  }

  @Override
  public void injectMembers(FAQAct instance) {
    // A fresh get() happens per injection, so the provider's scope decides whether instances are
    // shared.
    injectComPresenter(instance, comPresenterProvider.get());
    injectIntentManager(instance, intentManagerProvider.get());
  }

  public static void injectComPresenter(FAQAct instance, ComContract.Presenter comPresenter) {
    instance.comPresenter = comPresenter;
  }

  public static void injectIntentManager(FAQAct instance, ActivityIntentManager intentManager) {
    instance.intentManager = intentManager;
  }
}
