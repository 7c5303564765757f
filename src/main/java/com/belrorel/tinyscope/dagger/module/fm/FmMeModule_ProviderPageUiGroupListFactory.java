/*
 * Dagger factory for the page UI group list. get() routes through the static method to
 * FmMeModule.providerPageUiGroupList, so each request receives a separate new empty list.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.mvp.fm.meFm.MeFmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmMeModule_ProviderPageUiGroupListFactory implements Factory<List<MeFmContract.PageUiGroup>> {
  private final FmMeModule module;

  public FmMeModule_ProviderPageUiGroupListFactory(FmMeModule module) {
    this.module = module;
  }

  @Override
  public List<MeFmContract.PageUiGroup> get() {
    return providerPageUiGroupList(module);
  }

  public static FmMeModule_ProviderPageUiGroupListFactory create(FmMeModule module) {
    return new FmMeModule_ProviderPageUiGroupListFactory(module);
  }

  // Preconditions.checkNotNull rejects a null from the module by throwing NullPointerException
  // with this message.
  public static List<MeFmContract.PageUiGroup> providerPageUiGroupList(FmMeModule module) {
    return Preconditions.checkNotNull(module.providerPageUiGroupList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
