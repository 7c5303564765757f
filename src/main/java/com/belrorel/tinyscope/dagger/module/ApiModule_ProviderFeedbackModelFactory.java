/*
 * Returns the FeedbackContract.Model built by ApiModule and takes no other dependency. get() and
 * the static proxy both delegate to providerFeedbackModel and throw if it yields null.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.feedback.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderFeedbackModelFactory
    implements Factory<FeedbackContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderFeedbackModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.Model get() {
    // The module is called on every get(), so this factory keeps no instance of its own between
    // calls.
    return Preconditions.checkNotNull(
        module.providerFeedbackModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProviderFeedbackModelFactory create(ApiModule module) {
    return new ApiModule_ProviderFeedbackModelFactory(module);
  }

  /** Proxies {@link ApiModule#providerFeedbackModel()}. */
  public static FeedbackContract.Model providerFeedbackModel(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.providerFeedbackModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
