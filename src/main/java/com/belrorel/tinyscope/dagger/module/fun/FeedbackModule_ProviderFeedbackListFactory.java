/*
 * Routes Dagger's get() to FeedbackModule.providerFeedbackList through a static helper that throws
 * NullPointerException if the provider gives null. No instance is kept between calls, so each
 * request receives a separate empty list of NFeedbackBean.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.net.models.user.NFeedbackBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FeedbackModule_ProviderFeedbackListFactory implements Factory<List<NFeedbackBean>> {
  private final FeedbackModule module;

  public FeedbackModule_ProviderFeedbackListFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public List<NFeedbackBean> get() {
    return providerFeedbackList(module);
  }

  public static FeedbackModule_ProviderFeedbackListFactory create(FeedbackModule module) {
    return new FeedbackModule_ProviderFeedbackListFactory(module);
  }

  public static List<NFeedbackBean> providerFeedbackList(FeedbackModule instance) {
    return Preconditions.checkNotNull(instance.providerFeedbackList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
