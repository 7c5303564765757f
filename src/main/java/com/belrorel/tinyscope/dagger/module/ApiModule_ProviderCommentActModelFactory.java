/*
 * Dagger Factory that supplies CommentActContract.Model from ApiModule.providerCommentActModel.
 * The instance get routes through the static helper, so both paths null-check the module's return
 * value the same way.
 */
package com.belrorel.tinyscope.dagger.module;

import com.belrorel.tinyscope.mvp.act.commentAct.CommentActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderCommentActModelFactory implements Factory<CommentActContract.Model> {
  private final ApiModule module;

  public ApiModule_ProviderCommentActModelFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CommentActContract.Model get() {
    return providerCommentActModel(module);
  }

  public static ApiModule_ProviderCommentActModelFactory create(ApiModule module) {
    return new ApiModule_ProviderCommentActModelFactory(module);
  }

  public static CommentActContract.Model providerCommentActModel(ApiModule instance) {
    // Fails fast with a NullPointerException carrying this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.providerCommentActModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
