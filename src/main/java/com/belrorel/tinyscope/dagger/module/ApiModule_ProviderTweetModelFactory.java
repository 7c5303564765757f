/*
 * Supplies the tweet model from ApiModule; the factory's only state is the module, and get simply
 * forwards to the static method.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.tweet.TweetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderTweetModelFactory implements Factory<TweetContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderTweetModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public TweetContract.Model get() {
    return providerTweetModel(module);
  }

  public static ApiModule_ProviderTweetModelFactory create(ApiModule module) {
    return new ApiModule_ProviderTweetModelFactory(module);
  }

  public static TweetContract.Model providerTweetModel(ApiModule module) {
    // A null tweet model from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(module.providerTweetModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
