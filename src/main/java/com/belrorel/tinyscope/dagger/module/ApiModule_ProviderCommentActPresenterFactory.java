/*
 * Dagger Factory for CommentActContract.Presenter, the widest presenter here, with four model
 * inputs: comment, community, tweet and user. Each get resolves all four from their Providers and
 * forwards them to ApiModule.providerCommentActPresenter, then null-checks the presenter that
 * comes back. Nothing is cached in this factory, so reuse of any model across presenters is
 * decided by each Provider's scope. The community and tweet models come from other contract
 * packages, which ties this presenter to those bindings.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.commentAct.CommentActContract;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.mvp.fun.tweet.TweetContract;
import com.belrorel.tinyscope.mvp.user.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProviderCommentActPresenterFactory implements Factory<CommentActContract.Presenter> {
  private final ApiModule module;

  /**
   * Supplies the comment model, passed first to the module method.
   */
  private final Provider<CommentActContract.Model> commentModelProvider;

  private final Provider<CommunityContract.Model> communityModelProvider;

  private final Provider<TweetContract.Model> tweetModelProvider;

  /**
   * The same user binding is also passed to the com and card presenter factories.
   */
  private final Provider<UserContract.Model> userModelProvider;

  public ApiModule_ProviderCommentActPresenterFactory(ApiModule module,
      Provider<CommentActContract.Model> commentModelProvider,
      Provider<CommunityContract.Model> communityModelProvider,
      Provider<TweetContract.Model> tweetModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    this.module = module;
    this.commentModelProvider = commentModelProvider;
    this.communityModelProvider = communityModelProvider;
    this.tweetModelProvider = tweetModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public CommentActContract.Presenter get() {
    // Arguments are evaluated left to right: comment, community, tweet, then user. If an earlier
    // Provider throws, the later ones are not called and no presenter is built.
    return providerCommentActPresenter(module, commentModelProvider.get(), communityModelProvider.get(), tweetModelProvider.get(), userModelProvider.get());
  }

  public static ApiModule_ProviderCommentActPresenterFactory create(ApiModule module,
      Provider<CommentActContract.Model> commentModelProvider,
      Provider<CommunityContract.Model> communityModelProvider,
      Provider<TweetContract.Model> tweetModelProvider,
      Provider<UserContract.Model> userModelProvider) {
    return new ApiModule_ProviderCommentActPresenterFactory(module, commentModelProvider, communityModelProvider, tweetModelProvider, userModelProvider);
  }

  public static CommentActContract.Presenter providerCommentActPresenter(ApiModule instance,
      CommentActContract.Model commentModel, CommunityContract.Model communityModel,
      TweetContract.Model tweetModel, UserContract.Model userModel) {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providerCommentActPresenter(commentModel, communityModel, tweetModel, userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
