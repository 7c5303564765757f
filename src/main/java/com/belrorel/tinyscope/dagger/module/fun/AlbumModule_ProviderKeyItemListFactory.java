/*
 * Adapts AlbumModule.providerKeyItemList to Dagger's Factory interface: get() passes the stored
 * module to the static helper, which calls the provider and throws a NullPointerException with the
 * quoted message if it returned null. Nothing is cached, so every get() hands out a new empty
 * list.
 */
package com.belrorel.tinyscope.dagger.module.fun;

import com.belrorel.tinyscope.models.singleton.StorageMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AlbumModule_ProviderKeyItemListFactory implements Factory<List<StorageMedia.KeyItem>> {
  private final AlbumModule module;

  public AlbumModule_ProviderKeyItemListFactory(AlbumModule module) {
    this.module = module;
  }

  @Override
  public List<StorageMedia.KeyItem> get() {
    return providerKeyItemList(module);
  }

  public static AlbumModule_ProviderKeyItemListFactory create(AlbumModule module) {
    return new AlbumModule_ProviderKeyItemListFactory(module);
  }

  public static List<StorageMedia.KeyItem> providerKeyItemList(AlbumModule instance) {
    return Preconditions.checkNotNull(instance.providerKeyItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
