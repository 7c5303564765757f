/*
 * Dagger factory for the official selection list. get() calls the static method, which calls
 * FmHomeModule.providerOfficialSelectionList and rejects null, so every request receives its own
 * new empty list.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.net.models.home.NSelectionBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmHomeModule_ProviderOfficialSelectionListFactory implements Factory<List<NSelectionBean>> {
  private final FmHomeModule module;

  public FmHomeModule_ProviderOfficialSelectionListFactory(FmHomeModule module) {
    this.module = module;
  }

  @Override
  public List<NSelectionBean> get() {
    return providerOfficialSelectionList(module);
  }

  public static FmHomeModule_ProviderOfficialSelectionListFactory create(FmHomeModule module) {
    return new FmHomeModule_ProviderOfficialSelectionListFactory(module);
  }

  // Preconditions.checkNotNull throws NullPointerException with this message when the module
  // returns null.
  public static List<NSelectionBean> providerOfficialSelectionList(FmHomeModule module) {
    return Preconditions.checkNotNull(module.providerOfficialSelectionList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
