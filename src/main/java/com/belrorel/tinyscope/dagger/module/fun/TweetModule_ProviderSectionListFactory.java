/*
 * Provider for TweetModule's section list: get and the static providerSectionList both call the
 * module and check the result, and create wraps one module instance for the graph.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.net.models.tweet.NTweetSectionsBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * Each get() calls the module again, so every injection gets a new instance.
 */
public final class TweetModule_ProviderSectionListFactory implements Factory<List<NTweetSectionsBean>> {
  private final TweetModule module;

  public TweetModule_ProviderSectionListFactory(TweetModule module) {
    this.module = module;
  }

  @Override
  public List<NTweetSectionsBean> get() {
    return providerSectionList(module);
  }

  public static TweetModule_ProviderSectionListFactory create(TweetModule module) {
    return new TweetModule_ProviderSectionListFactory(module);
  }

  public static List<NTweetSectionsBean> providerSectionList(TweetModule instance) {
    // A null from the module throws a NullPointerException with this message, because the binding
    // is not marked nullable.
    return Preconditions.checkNotNull(instance.providerSectionList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
