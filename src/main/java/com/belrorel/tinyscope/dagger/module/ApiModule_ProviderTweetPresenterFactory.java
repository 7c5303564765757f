/*
 * Supplies the tweet presenter, which ApiModule builds from a tweet model and a user model. create
 * keeps the module and both providers. get asks each provider for a model and passes both to the
 * static method, which calls the module and checks the result for null.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.fun.tweet.TweetContract;
import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderTweetPresenterFactory implements Factory<TweetContract.Presenter> {
  private final ApiModule module;

  private final Provider<TweetContract.Model> tweetModelProvider;

  private final Provider<UserContract.Model> userModelProvider;

  public ApiModule_ProviderTweetPresenterFactory(ApiModule module,
      Provider<TweetContract.Model> tweetModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    this.module = module;
    this.tweetModelProvider = tweetModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public TweetContract.Presenter get() {
    // The tweet model is fetched before the user model because Java evaluates arguments left to
    // right; both are fetched again on every call.
    return providerTweetPresenter(module, tweetModelProvider.get(), userModelProvider.get());
  }

  public static ApiModule_ProviderTweetPresenterFactory create(ApiModule module,
      Provider<TweetContract.Model> tweetModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    return new ApiModule_ProviderTweetPresenterFactory(module, tweetModelProvider, userModelProvider);
  }

  public static TweetContract.Presenter providerTweetPresenter(ApiModule module,
      TweetContract.Model tweetModel, UserContract.Model userModel) {
    return Preconditions.checkNotNull(module.providerTweetPresenter(tweetModel, userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
