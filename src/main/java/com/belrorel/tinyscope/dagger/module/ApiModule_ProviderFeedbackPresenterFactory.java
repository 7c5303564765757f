/*
 * Supplies a FeedbackContract.Presenter by passing a model from the stored Provider into
 * ApiModule.providerFeedbackPresenter and rejecting a null result. The static proxy performs the
 * same call for a caller that already holds the module and model.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.feedback.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderFeedbackPresenterFactory
    implements Factory<FeedbackContract.Presenter> {
  private final ApiModule module;

  /**
   * Asked for a model on every get(), before the module method runs.
   */
  private final Provider<FeedbackContract.Model> feedbackModelProvider;

  public ApiModule_ProviderFeedbackPresenterFactory(
      ApiModule module, Provider<FeedbackContract.Model> feedbackModelProvider) {
    this.module = module;
    this.feedbackModelProvider = feedbackModelProvider;
  }

  @Override
  public FeedbackContract.Presenter get() {
    // A null presenter throws NullPointerException carrying this message; a null model from the
    // provider is not checked here.
    return Preconditions.checkNotNull(
        module.providerFeedbackPresenter(feedbackModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderFeedbackPresenterFactory create(
      ApiModule module, Provider<FeedbackContract.Model> feedbackModelProvider) {
    return new ApiModule_ProviderFeedbackPresenterFactory(module, feedbackModelProvider);
  }

  /** Proxies {@link ApiModule#providerFeedbackPresenter(FeedbackContract.Model)}. */
  public static FeedbackContract.Presenter providerFeedbackPresenter(
      ApiModule instance, FeedbackContract.Model model) {
    return Preconditions.checkNotNull(
        instance.providerFeedbackPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
