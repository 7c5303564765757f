/*
 * Supplies the unqualified List<String> binding by delegating each get() to the module's
 * providerTagSelectList method. It holds only the module, because the method needs nothing else.
 */
package com.belrorel.tinyscope.dagger.module.act;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ActMediaUploadModule_ProviderTagSelectListFactory implements Factory<List<String>> {
  private final ActMediaUploadModule module;

  public ActMediaUploadModule_ProviderTagSelectListFactory(ActMediaUploadModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    // The module builds a new empty list on every call, so a list is never shared between callers.
    return providerTagSelectList(module);
  }

  public static ActMediaUploadModule_ProviderTagSelectListFactory create(
      ActMediaUploadModule module) {
    return new ActMediaUploadModule_ProviderTagSelectListFactory(module);
  }

  public static List<String> providerTagSelectList(ActMediaUploadModule instance) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.providerTagSelectList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
