/*
 * Dagger factory for the selected work list. get() calls the static method, which calls
 * FmHomeModule.providerSelectionWorkList, so each request gets a new empty list.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.net.models.community.NWorkBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmHomeModule_ProviderSelectionWorkListFactory implements Factory<List<NWorkBean>> {
  private final FmHomeModule module;

  public FmHomeModule_ProviderSelectionWorkListFactory(FmHomeModule module) {
    this.module = module;
  }

  @Override
  public List<NWorkBean> get() {
    return providerSelectionWorkList(module);
  }

  public static FmHomeModule_ProviderSelectionWorkListFactory create(FmHomeModule module) {
    return new FmHomeModule_ProviderSelectionWorkListFactory(module);
  }

  // Throws NullPointerException with this message if the module method returns null rather than
  // injecting it.
  public static List<NWorkBean> providerSelectionWorkList(FmHomeModule module) {
    return Preconditions.checkNotNull(module.providerSelectionWorkList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
