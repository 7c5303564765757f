/*
 * Supplies the MainActContract.ItemGroup list. get() calls ActMainModule through the static method
 * on each request, and the module builds a new ArrayList each time, so callers never share a list.
 */
package com.belrorel.tinyscope.dagger.module.act;

import com.belrorel.tinyscope.mvp.act.mainAct.MainActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ActMainModule_ProviderItemGroupListFactory implements Factory<List<MainActContract.ItemGroup>> {
  private final ActMainModule module;

  public ActMainModule_ProviderItemGroupListFactory(ActMainModule module) {
    this.module = module;
  }

  @Override
  public List<MainActContract.ItemGroup> get() {
    return providerItemGroupList(module);
  }

  public static  ActMainModule_ProviderItemGroupListFactory create(ActMainModule module) {
    return new  ActMainModule_ProviderItemGroupListFactory(module);
  }

  public static List<MainActContract.ItemGroup> providerItemGroupList(ActMainModule instance) {
    // A null return from the module throws a NullPointerException with this message before it can
    // reach a consumer.
    return Preconditions.checkNotNull(instance.providerItemGroupList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
