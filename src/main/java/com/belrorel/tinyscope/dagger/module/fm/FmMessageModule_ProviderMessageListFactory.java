/*
 * Dagger factory for the message list. get() calls the static method, which calls
 * FmMessageModule.providerMessageList, so each request gets a new empty list.
 */
package com.belrorel.tinyscope.dagger.module.fm;

import com.belrorel.tinyscope.net.models.message.NMessageBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FmMessageModule_ProviderMessageListFactory implements Factory<List<NMessageBean>> {
  private final FmMessageModule module;

  public FmMessageModule_ProviderMessageListFactory(FmMessageModule module) {
    this.module = module;
  }

  @Override
  public List<NMessageBean> get() {
    return providerMessageList(module);
  }

  public static FmMessageModule_ProviderMessageListFactory create(FmMessageModule module) {
    return new FmMessageModule_ProviderMessageListFactory(module);
  }

  // Throws NullPointerException with this message if the module method returns null instead of a
  // list.
  public static List<NMessageBean> providerMessageList(FmMessageModule module) {
    return Preconditions.checkNotNull(module.providerMessageList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
